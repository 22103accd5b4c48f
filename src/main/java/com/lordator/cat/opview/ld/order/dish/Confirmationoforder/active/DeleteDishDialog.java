/*
 * Confirmation dialog asking whether to delete a named dish. The yes and cancel buttons, and every
 * dismissal, are forwarded to a single UpdateOnclickListener. The dish name can be changed before
 * or after the views exist, so the dialog can be reused for later deletions.
 */
package com.lordator.cat.opview.ld.order.dish.Confirmationoforder.active;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordator.cat.R;

public class DeleteDishDialog extends Dialog
{
	Context context;
	private Button btn_yes;
	private Button btn_cancle;
	private String content;
	private TextView tv_content;

	public DeleteDishDialog(Context context, int theme, String content)
	{
		super(context, theme);
		this.context = context;
		// Kept so initViews can display it once onCreate inflates the layout.
		this.content = content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confir_deletetishi);
		initViews();
	}

	private void initViews()
	{
		btn_yes = (Button) findViewById(R.id.btn_yes);
		btn_cancle = (Button) findViewById(R.id.btn_cancle);
		tv_content = (TextView) findViewById(R.id.detv_content);
		if (tv_content != null)
		{
			tv_content.setText("是否要删除商品:" + content);
		}
		btn_cancle.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Without a listener the buttons do nothing, not even close the dialog.
				if (mListener != null)
					mListener.BtnCancleOnClickListener(v);
			}
		});
		btn_yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mListener != null)
					mListener.BtnYesOnClickListener(v);
			}
		});
	}

	public void setContent(String content)
	{
		// Before the dialog is first shown, tv_content is null; the text is kept and shown on
		// creation.
		this.content = content;
		if (tv_content != null)
		{
			tv_content.setText("是否要删除商品:" + content);
		}
	}

	@Override
	public void dismiss()
	{
		// Overridden so the listener hears of every dismissal, including those triggered from its
		// own button handlers.
		super.dismiss();
		if (mListener != null)
			mListener.dismiss();
	}

	/**
	 * Public and set by setUpdateOnClickListener. A listener set after show still receives later
	 * clicks and dismissals, because each handler reads this field when it runs.
	 */
	public UpdateOnclickListener mListener = null;

	public interface UpdateOnclickListener
	{

		public void BtnCancleOnClickListener(View v);

		public void BtnYesOnClickListener(View v);

		public void dismiss();

	}

	public void setUpdateOnClickListener(UpdateOnclickListener mListener)
	{
		this.mListener = mListener;
	}

}
