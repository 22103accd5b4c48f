/*
 * An update notice dialog whose title is a fixed prefix followed by the given text, shown above
 * the given content. One visibility value passed at construction is applied to the cancel button,
 * the checkbox and the views element together. Clicks and checkbox changes are forwarded to an
 * optional UpdateOnclickListener, which must close the dialog itself and is told about every
 * dismiss.
 */
package com.lordator.cat.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lordator.cat.R;

public class UpdateDialog extends Dialog {

	private Button btn_yes,btn_cancle;
	private TextView tv_title,tv_content;
	private View views;
	private CheckBox sbtn;
	private CheckChange checkChange = new CheckChange();
	/**
	 * The GONE default is always replaced, because the only constructor assigns the caller's
	 * value.
	 */
	private int mVisible= android.view.View.GONE; 
	public UpdateOnclickListener mListener = null;
	Context context;
	private String title,content;

	public UpdateDialog(Context context, int theme,String title,String content,int mVisible) {
		super(context, theme);
		this.context = context;
		this.title = title;
		this.content = content;
		this.mVisible = mVisible;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatedialog);
		initViews();
	}

	private void initViews() {
		btn_yes = (Button)findViewById(R.id.btn_yes);
		views = (View)findViewById(R.id.views);
		btn_cancle = (Button) findViewById(R.id.btn_cancle);
		tv_title = (TextView)findViewById(R.id.uptv_title);
		tv_content = (TextView)findViewById(R.id.uptv_content);
		// The checkbox change listener is set before the visibility is applied, so it stays
		// attached even when the checkbox is hidden.
		sbtn = (CheckBox)findViewById(R.id.sbtn);
		sbtn.setOnCheckedChangeListener(checkChange);
		// The same value, such as View.GONE, hides the cancel button, checkbox and views together;
		// no control can be shown on its own.
		btn_cancle.setVisibility(mVisible);
		sbtn.setVisibility(mVisible);
		views.setVisibility(mVisible);
		// The null checks guard the case where the layout lacks these ids, leaving the text unset.
		if (tv_title!=null) {
			// The title text is appended after the fixed prefix, so a null title shows as the
			// prefix followed by "null".
			tv_title.setText("更新啦！  V"+title);
		}
		if (tv_content!=null) {
			tv_content.setText(content);
		}
		
		btn_cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener!=null) {
					mListener.BtnCancleOnClickListener(v);
				}
				
			}
		});
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mListener!=null) {
					mListener.BtnYesOnClickListener(arg0);
				}
			}

		});
	}
	@Override
	public void dismiss() {
		super.dismiss();
		if (mListener!=null) {
			mListener.dismiss();
		}
	}
	
	public void setUpdateOnClickListener(UpdateOnclickListener mListener){
		this.mListener=mListener;
	}
	
	/**
	 * An implementer must provide all four callbacks, including the checkbox one, even if the
	 * checkbox is hidden.
	 */
	public interface UpdateOnclickListener{
		public void BtnCancleOnClickListener(View v);
		public void BtnYesOnClickListener(View v);
		public void BtnNoGOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked);
		public void dismiss();
	}
	
	/**
	 * Forwards checkbox changes to the listener and drops them while no listener is set.
	 */
	private class CheckChange implements CompoundButton.OnCheckedChangeListener{
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (mListener!=null) {
				mListener.BtnNoGOnCheckedChangeListener(buttonView , isChecked);
			}
		}
	}
}
