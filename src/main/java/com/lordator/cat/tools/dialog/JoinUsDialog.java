/*
 * A dialog with a yes text view, an optional cancel button and an optional title. A null cancel
 * text hides the cancel button, and an empty or null title keeps the layout's own title text.
 * Clicks are only forwarded to the UpdateOnclickListener and do not close the dialog. Any dismiss
 * call notifies the listener after the dialog closes.
 */
package com.lordator.cat.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordator.cat.R;

public class JoinUsDialog extends Dialog {

	private Button btn_cancle;
	private TextView tv_content;
	private TextView uptv_title;
	/**
	 * Found as a TextView, not a Button, so the layout may use any TextView for the yes control.
	 */
	private TextView btn_yes;
	public UpdateOnclickListener mListener = null;
	Context context;
	private String no, yes, title;

	/**
	 * This constructor stores only the yes and no texts; the title stays null, so the layout's own
	 * title text is shown.
	 */
	public JoinUsDialog(Context context, int theme, String yes, String no,
			String content, String title) {
		super(context, theme);
		this.context = context;
		this.yes = yes;
		this.no = no;

	}

	public JoinUsDialog(Context context, int theme, String yes, String no,
			String title) {
		super(context, theme);
		this.context = context;
		this.yes = yes;
		this.no = no;
		this.title = title;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_join);
		initViews();
	}

	private void initViews() {
		btn_yes = (TextView) findViewById(R.id.btn_yes);
		btn_yes.setText(yes);
		btn_cancle = (Button) findViewById(R.id.btn_cancle);

		// Unlike IsPeroDialog, only the button is hidden here; no divider view is touched.
		if (no == null) {
			btn_cancle.setVisibility(View.GONE);
		} else {
			btn_cancle.setText(no);
		}
		uptv_title = (TextView) findViewById(R.id.dialog_title);

		// TextUtils.isEmpty covers both null and "", so either keeps the layout's default title.
		if (!TextUtils.isEmpty(title)) {
			uptv_title.setText(title);
		}

		btn_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.BtnCancleOnClickListener(v);
				}

			}
		});
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mListener != null) {
					mListener.BtnYesOnClickListener(arg0);
				}
			}

		});
	}

	/**
	 * The listener hears about every dismiss, including ones it triggers itself from a button
	 * callback.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		if (mListener != null) {
			mListener.dismiss();
		}
	}

	public void setUpdateOnClickListener(UpdateOnclickListener mListener) {
		this.mListener = mListener;
	}

	public interface UpdateOnclickListener {
		public void BtnCancleOnClickListener(View v);

		public void BtnYesOnClickListener(View v);

		public void dismiss();
	}
}
