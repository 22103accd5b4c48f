/*
 * Network task for the TEXT request. doExecute posts the parameters, expecting a Textentity back,
 * and reports the outcome to the screen as CMD_NUPDATE messages that carry TEXT_GETSUCCED or
 * TEXT_GETFALSE. An invalid response first queues the server message as a long toast and then
 * queues the failure update. HttpExcepTion reports failure with no data.
 */
package com.example.mohebasetoolsandroidapplication.textbase.text.texttask;

import com.example.mohebasetoolsandroidapplication.textbase.text.textentity.Textentity;
import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseActivity;
import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;

import org.springframework.util.MultiValueMap;

public  class TextDoTask extends NetInterFace {
	
	/**
	 * These are the request-state codes that TextActivity.update switches on, sent in the
	 * message's arg1.
	 */
	public static final int TEXT_GETSUCCED = 1009;
	public static final int TEXT_GETFALSE = 1099;
	
	public TextDoTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams,Object path) {
		super(bact, postParams,path);
	}
	
	@Override
	public void doExecute() {
		System.out.println("doExecute()  doExecute()");
		ResponseEntity ss = postDataWithParam(getPost(Textentity.class));
		// A null response sends no message at all, so the screen gets no update in that case.
		if(ss != null){
			System.out.println("ss != nullss != nullss != null");
			Textentity response = (Textentity) ss.getObject();
			
			if (response.isVaild()) {
				sendCommend(response, LDKJBaseActivity.CMD_NUPDATE, TEXT_GETSUCCED);
			} else {
				// The toast is queued before the failure update, and the handler processes
				// messages in order, so the message shows before update runs.
				sendCommend(response.getMsg(), LDKJBaseActivity.CMD_SHOW_TOAST, 0);
				sendCommend(null, LDKJBaseActivity.CMD_NUPDATE, TEXT_GETFALSE);
			}
		}
	}
	

	@Override
	public void HttpExcepTion() {
		sendCommend(null, LDKJBaseActivity.CMD_NUPDATE, TEXT_GETFALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

}
