/*
 * A confirm dialog with a content message, a yes button and an optional cancel button and title,
 * whose texts come from the constructor. A null cancel text hides the cancel button and its
 * divider, and a null title hides the title and the line under it. Button clicks are only
 * forwarded to the UpdateOnclickListener; they do not close the dialog, so the listener must call
 * dismiss, and each dismiss is reported back through the listener's dismiss.
 */
package com.lordator.cat.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordator.cat.R;

public class IsPeroDialog extends Dialog {

	private Button btn_yes, btn_cancle;
	private TextView tv_content;
	private TextView uptv_title;
	/**
	 * Stays null until setUpdateOnClickListener is called; while null, clicks on both buttons have
	 * no effect.
	 */
	public UpdateOnclickListener mListener = null;
	Context context;
	private String no, yes,content,title;
	private View orange_line ,view_v;

	public IsPeroDialog(Context context, int theme, String yes, String no,
			String content, String title) {
		super(context, theme);
		this.context = context;
		this.yes = yes;
		this.no = no;
		this.content = content;
		this.title = title;
	}
	/**
	 * Leaves title null, so initViews hides the title and the line under it.
	 */
	public IsPeroDialog(Context context, int theme, String yes, String no,
			String content) {
		super(context, theme);
		this.context = context;
		this.yes = yes;
		this.no = no;
		this.content = content;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_isprotishi);
		initViews();
	}

	private void initViews() {
		btn_yes = (Button) findViewById(R.id.btn_yes);
		btn_yes.setText(yes);
		btn_cancle = (Button) findViewById(R.id.btn_cancle);
		view_v = findViewById(R.id.view_v);
		// Passing null for the cancel text gives a single-button dialog; view_v is hidden together
		// with the button.
		if (no==null) {
			btn_cancle.setVisibility(View.GONE);
			view_v.setVisibility(View.GONE);
		}else {
			btn_cancle.setText(no);
		}
		
		tv_content = (TextView) findViewById(R.id.detv_content);
		tv_content.setText(content);
		uptv_title = (TextView) findViewById(R.id.uptv_title);
		orange_line = findViewById(R.id.orange_line);
		if (title==null) {
			uptv_title.setVisibility(View.GONE);
			orange_line.setVisibility(View.GONE);
		}
		// The title text is set even when the title view was hidden above.
		uptv_title.setText(title);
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
	 * Runs for every dismiss, whoever calls it, so the listener's dismiss fires after the dialog
	 * has closed.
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
