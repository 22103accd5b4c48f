/*
 * Posts a logout request through NetInterFace and reports back with sendCommend, code 13 and state
 * LOGINOUT_SUCCED on every path: a network exception, a null response, and a reply that isVaild
 * accepts or rejects.
 */
package com.lordator.cat.opview.ld.my.account.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class LoginOutTask  extends NetInterFace{
	public static final int LOGINOUT_SUCCED = 22362;
	public static final int LOGINOUT_FALSE = 96962;
	
	public LoginOutTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> post, String path) {
		super(bact, post, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, LOGINOUT_SUCCED);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(GlobalResponse.class));
		if(ss!=null){
			GlobalResponse md=(GlobalResponse) ss.getObject();
			if(md.isVaild()){
				sendCommend(md, 13, LOGINOUT_SUCCED);
			}
			else {
				// A rejected reply first sends its message with code 6, then sends the same
				// completion state as a success, with null in place of the response.
				sendCommend(md.getMsg(), 6);
				sendCommend(null, 13, LOGINOUT_SUCCED);
			}
		}else{
			sendCommend(null, 13, LOGINOUT_SUCCED);
		}
	}

}
