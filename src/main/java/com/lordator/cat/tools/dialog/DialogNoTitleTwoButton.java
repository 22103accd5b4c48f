/*
 * A dialog without a title that shows a phone number and offers to dial it or cancel. Confirming
 * opens the dialer with the number filled in. Both buttons close the dialog.
 */
package com.lordator.cat.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordator.cat.R;

/**
 * 无标题的dialog
 */
public class DialogNoTitleTwoButton extends Dialog {
	Context context;
	private Button btn_yes, btn_cancle;
	private String tel;
	private TextView tel_tview;

	/**
	 * The number is stored here and only shown and used once onCreate builds the views.
	 */
	public DialogNoTitleTwoButton(Context context, int theme, String tel) {
		super(context, theme);
		this.context = context;
		this.tel = tel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_notitle_twobutton);
		initViews();
	}

	private void initViews() {
		
		btn_yes = (Button) findViewById(R.id.confirm_tview);
		btn_cancle = (Button) findViewById(R.id.cancel_tview);
		tel_tview = (TextView) findViewById(R.id.tel_tview);
		tel_tview.setText(tel);
		btn_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		btn_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number prefilled and does not place the
				// call itself.
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+tel));
				// Starting an activity from a Context that is not an Activity requires
				// FLAG_ACTIVITY_NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				DialogNoTitleTwoButton.this.dismiss();
			}
		});
	}
}
