/*
 * Abstract policy that decides for each NetInterFace whether to switch IP, plus two flags
 * (isAllFalse starting true, isAllTrue starting false) that this class only stores.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.netfactory;

public abstract class SwitchIpTaskConfiger  
{	
	private boolean isAllFalse = true ;
	private boolean isAllTrue = false ;
	public abstract boolean isSwitchIp(NetInterFace object) ;

	public boolean isAllFalse() {
		return isAllFalse;
	}

	public void setAllFalse(boolean isNeed) {
		this.isAllFalse = isNeed;
	}

	public boolean isAllTrue() {
		return isAllTrue;
	}

	public void setAllTrue(boolean isAllTrue) {
		this.isAllTrue = isAllTrue;
	} 
	
}
