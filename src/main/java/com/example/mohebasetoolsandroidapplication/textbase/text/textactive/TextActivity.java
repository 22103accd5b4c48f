/*
 * Demo screen showing a single TextView. Tapping it stores the device's setting IP on the
 * application's user and starts the TEXT request for a fixed city and coordinates through
 * BussinessTextAction. The base activity's handler calls update on the main thread with the
 * request-state code that TextDoTask sends, and the screen shows the entity's error code.
 */
package com.example.mohebasetoolsandroidapplication.textbase.text.textactive;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.textbase.auth.Usertext;
import com.example.mohebasetoolsandroidapplication.textbase.config.MyApplicationtext;
import com.example.mohebasetoolsandroidapplication.textbase.text.business.BussinessTextAction;
import com.example.mohebasetoolsandroidapplication.textbase.text.textactive.impl.TextActivityImpl;
import com.example.mohebasetoolsandroidapplication.textbase.text.textentity.Textentity;
import com.example.mohebasetoolsandroidapplication.textbase.text.texttask.TextDoTask;
import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseActivity;

public class TextActivity extends LDKJBaseActivity implements TextActivityImpl{

	
	private TextView text;
	private BussinessTextAction bta;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		text = new TextView(this);
		setContentView(text);
		
		// Passing this satisfies BussinessTextAction's cast to TextActivityImpl.
		this.bta = new BussinessTextAction(this);
		text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Requires the application to be MyApplicationtext and getUsers to return a
				 // Usertext; the user is changed and then set back on the application.
				 Usertext user = (Usertext) ((MyApplicationtext)getApplication()).getUsers();
				 user.setIp(com.lordator.cat.configer.NetPhone.getSettingIP());
				 ((MyApplicationtext)getApplication()).setUser(user);
				 // The city name and coordinates are fixed literals, so every tap sends the same
				 // query.
				 bta.loadContentView("大连市", "121.530202", "38.863203");
			}
		});
	}
	
	@Override
	public void update(Object data, int requestState) {
	    switch (requestState) {
           case TextDoTask.TEXT_GETSUCCED:
                   // TextDoTask sends its parsed Textentity with this code only when the response
                   // is valid.
                   Textentity entity = (Textentity) data;
                   text.setText(entity.getError_code()+"************************");
                   break;
           case TextDoTask.TEXT_GETFALSE:
                   // Both of TextDoTask's failure paths send null with this code, so this branch
                   // leaves the text unchanged for them.
                   Textentity entity_false = (Textentity) data;
                   // 失败时可能没有返回实体
                   if (entity_false != null) {
                       text.setText(entity_false.getError_code()+"************************");
                   }
                    break;
    }
	}
}
