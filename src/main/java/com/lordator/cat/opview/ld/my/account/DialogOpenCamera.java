/*
 * Shows a dialog from the dialog_opencearm layout offering a camera choice and a photo choice,
 * each forwarded to a DialogOpenCameraListener, with a cancel button that only dismisses. The
 * title comes from title_str, a fixed default unless the three-argument constructor supplies one.
 * Views and click handlers are bound in onCreate, so they exist only once the dialog has been
 * created.
 */
package com.lordator.cat.opview.ld.my.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lordator.cat.R;

public class DialogOpenCamera extends Dialog {
	private String title_str = "修改头像";
	private Button btn_cancle;
	private ImageButton image_pic, image_camera;
	private TextView tv_opencamera, tv_openphotos;
	private Button title;
	/**
	 * Nullable and public; every handler checks it at click time, so with no listener set the
	 * choices do nothing and only cancel has an effect.
	 */
	public DialogOpenCameraListener mListener = null;
	Context mContext;

	public DialogOpenCamera(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	public DialogOpenCamera(Context context, int theme, String name) {
		super(context, theme);
		this.mContext = context;
		this.title_str = name;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_opencearm);
		initViews();
	}

	private void initViews() {

		btn_cancle = (Button) findViewById(R.id.btn_cancle);
		image_pic = (ImageButton) findViewById(R.id.image_pic);
		image_camera = (ImageButton) findViewById(R.id.image_camera);
		tv_opencamera = (TextView) findViewById(R.id.tv_opencamera);
		tv_openphotos = (TextView) findViewById(R.id.tv_openphotos);
		title = (Button) findViewById(R.id.title);

		// title_str is read once here, so it must be set before onCreate; later changes to the
		// field do not reach the button.
		title.setText(title_str);
		// The camera image and its text label both call oPenCameraListener, and the photo image
		// and label both call oPenPhotosListener, giving two tap targets per choice.
		image_camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mListener != null)
					mListener.oPenCameraListener(v);
			}

		});
		image_pic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mListener != null)
					mListener.oPenPhotosListener(v);
			}

		});
		tv_opencamera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mListener != null)
					mListener.oPenCameraListener(v);
			}

		});
		tv_openphotos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mListener != null)
					mListener.oPenPhotosListener(v);
			}

		});

		// Cancel closes the dialog without notifying the listener.
		btn_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dismiss();
			}
		});

	}

	public interface DialogOpenCameraListener {
		public void oPenCameraListener(View view);

		public void oPenPhotosListener(View view);

	}

	/**
	 * Can be called before or after showing, because handlers read mListener when clicked rather
	 * than when bound.
	 */
	public void setDialogOpenCameraListener(
			DialogOpenCameraListener mlistener) {
		this.mListener = mlistener;
	}
}
