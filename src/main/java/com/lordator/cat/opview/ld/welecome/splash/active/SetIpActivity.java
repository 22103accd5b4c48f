/*
 * Lets the user point NetPhone's static host, port and api at a server, either typed into three
 * fields and confirmed in a dialog, or through preset click handlers. Each path then relaunches
 * WelecomeActivity. Before finishing, it clears the static WelecomeActivity.kaifa flag, so the new
 * welcome screen does not send control straight back here.
 */
package com.lordator.cat.opview.ld.welecome.splash.active;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.tools.activity.BaseActivity;

public class SetIpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setip);
		final EditText et1 = (EditText) findViewById(R.id.ip);
		final EditText et2 = (EditText) findViewById(R.id.host);
		final EditText et3 = (EditText) findViewById(R.id.api);
		Button submit = (Button) findViewById(R.id.submit);
		
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The host is stored exactly as typed, with no trimming or check, even when blank.
				NetPhone.host = et1.getText().toString();
				// A blank field keeps the previous port; non-numeric text is
				// rejected and no dialog is shown.
				if(et2.getText().toString().trim().length() > 0){
					try {
						NetPhone.port = Integer.parseInt(et2.getText().toString().trim());
					} catch (NumberFormatException e) {
						et2.setError("端口无效");
						return;
					}
				}
				// Values are written to NetPhone before the dialog appears, so pressing cancel
				// leaves them changed.
				NetPhone.api = et3.getText().toString();
				showDialog();

			}
		});
	}
	
	private void showDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
        // The confirmation text is the three getter results joined with no separator.
        builder.setMessage(NetPhone.getHost() + NetPhone.getPort() + NetPhone.getApi());  
        builder.setTitle("IP确认");  
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {  
            @Override  
            public void onClick(DialogInterface dialog, int which) {  
                startActivity(new Intent(SetIpActivity.this,  
                		WelecomeActivity.class));  
                dialog.dismiss();  
                WelecomeActivity.kaifa = false;
                finish();
            }  
        });  
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {  
            public void onClick(DialogInterface dialog,int which) {  
                dialog.dismiss();  
            }  
        });  
        builder.create().show();  
		
	}
	
	/**
	 * The preset handlers write NetPhone and relaunch at once, skipping the confirmation dialog.
	 */
	public void Zhengshioclick(View v){
		NetPhone.host = "server.example";
		NetPhone.port = 8002;
		NetPhone.api = "repastmanage";
		start();
	}
	
	/**
	 * Leaves NetPhone.port at whatever value it already holds.
	 */
	public void ceshioclick(View v){
		NetPhone.host = "server.example";
		NetPhone.api = "repastmanage";
		start();
	}
	
	public void LXLoclick(View v){
		NetPhone.host = "server.example";
		NetPhone.port = 8002;
		NetPhone.api = "repastmanage_v2";
		start();
	}
	
	public void JZYoclick(View v){
		NetPhone.host = "server.example";
		NetPhone.port = 8002;
		NetPhone.api = "repastmanage_v2";
		start();
	}
	
	
	/**
	 * Same ending as the dialog's confirm button: clear kaifa so the relaunched WelecomeActivity
	 * skips this screen, then finish so this screen leaves the back stack.
	 */
	private void start(){
        startActivity(new Intent(SetIpActivity.this,  
        		WelecomeActivity.class));  
        WelecomeActivity.kaifa = false;
        finish();
	}

}
