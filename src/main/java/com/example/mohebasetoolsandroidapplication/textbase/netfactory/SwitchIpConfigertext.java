/*
 * Sets IP switching off: the constructor sets the all-false flag and clears the all-true flag.
 * isSwitchIp is true only for a non-null task while all-false is clear and all-true is set.
 */
package com.example.mohebasetoolsandroidapplication.textbase.netfactory;

import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.SwitchIpTaskConfiger;

public class SwitchIpConfigertext  extends SwitchIpTaskConfiger{
	
	public SwitchIpConfigertext(){
		setAllFalse(true);
		setAllTrue(false);
	}

	@Override
	public boolean isSwitchIp(NetInterFace task) {
		return task!=null&&!isAllFalse()&&isAllTrue() ;
	}

}
