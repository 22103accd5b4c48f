/*
 * A dialog with a single confirm button that reports the value "1" to an optional listener and
 * then closes. It also holds a set of string fields that initWidget fills from the intent field's
 * extras, turning missing extras into empty strings through isNull. The listener is given only at
 * construction.
 */
package com.lordator.cat.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lordator.cat.R;

import java.io.File;

public class DialogDeleteOrderErr extends Dialog {

	/**
	 * Stays null when the two-argument constructor is used, so the confirm click then only
	 * dismisses the dialog.
	 */
	private OnCustomDialogListener customDialogListener;

	private Intent intent;
	private File file;
	private String name;

	/**
	 * Receives a status string from the confirm button; the click handler passes "1".
	 */
	public interface OnCustomDialogListener {
		void back(String name);
	}

	public DialogDeleteOrderErr(Context context, int styes) {

		super(context, styes);
	}

	public DialogDeleteOrderErr(Context context, int styes,
			OnCustomDialogListener customDialogListener) {

		super(context, styes);
		this.customDialogListener = customDialogListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_delete_order);

		// The confirm_tview button is the only view given a listener, so only its clicks reach
		// clickListener.
		Button not = (Button) findViewById(R.id.confirm_tview);

		not.setOnClickListener(clickListener);
	}

	private String model_id = "";
	private String post_card_time = "";
	private String post_card_content = "";
	private String post_card_address = "";
	private String order_status = "";
	private String post_card_time_left = "";
	private String post_card_time_top = "";
	private String post_card_content_left = "";
	private String post_card_content_top = "";
	private String post_card_address_left = "";
	private String post_card_address_top = "";
	private String post_card_color = "";
	/**
	 * Each field is read from the matching extra and passed through isNull, so after this method
	 * returns no field is null. order_status ignores the intent and is always "1".
	 */
	public void initWidget() {
		model_id = intent.getStringExtra("id");
		model_id = isNull(model_id);
		post_card_time = intent.getStringExtra("post_card_time");
		post_card_time = isNull(post_card_time);
		post_card_content = intent.getStringExtra("post_card_content");
		post_card_content = isNull(post_card_content);
		post_card_address = intent.getStringExtra("post_card_address");
		post_card_address = isNull(post_card_address);
		order_status = "1";
		order_status = isNull(order_status);
		post_card_time_left = intent.getStringExtra("post_card_time_left");
		post_card_time_left = isNull(post_card_time_left);
		post_card_time_top = intent.getStringExtra("post_card_time_top");
		post_card_time_top = isNull(post_card_time_top);
		post_card_content_left = intent.getStringExtra("post_card_content_left");
		post_card_content_left = isNull(post_card_content_left);
		post_card_content_top = intent.getStringExtra("post_card_content_top");
		post_card_content_top = isNull(post_card_content_top);
		post_card_address_left = intent.getStringExtra("post_card_address_left");
		post_card_address_left = isNull(post_card_address_left);
		post_card_address_top = intent.getStringExtra("post_card_address_top");
		post_card_address_top = isNull(post_card_address_top);
		post_card_color = intent.getStringExtra("post_card_color");
		post_card_color = isNull(post_card_color);
	}

	/**
	 * Returns the argument unchanged unless it is null, in which case it returns an empty string.
	 */
	public String isNull(String str) {

		if (str == null) {
			str = "";
		}

		return str;
	}

	/**
	 * Any click that reaches this listener closes the dialog, because dismiss runs after the
	 * switch no matter which view was clicked.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.confirm_tview:

				if (customDialogListener != null) {
					// The listener is called before dismiss, so it runs while the dialog is still
					// showing.
					customDialogListener.back("1");
				}

				break;
			}
			DialogDeleteOrderErr.this.dismiss();
		}
	};

	public void widgetClick(View v) {
	}

	public void loginListener(View v) {
	}

}
