/*
 * Dialog that shows the given url text. The yes button dismisses it and starts an ACTION_VIEW
 * intent for the parsed url; the cancel button only dismisses it.
 */
package com.lordator.cat.opview.ld.scanningcode.mipca;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordator.cat.R;

/**
 * Shows a scanned code that is a web address, not a restaurant's, and offers to open it in the
 * browser.
 */
public class IsGoWebpage extends Dialog {

	private final String url;

	public IsGoWebpage(Context context, int theme, String url) {
		super(context, theme);
		this.url = url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.urlmessage);
		((TextView) findViewById(R.id.url_content)).setText(url);
		findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// Started through the dialog's context, so the system picks the app for the
				// address. If no app handles it, startActivity throws ActivityNotFoundException.
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
		findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
