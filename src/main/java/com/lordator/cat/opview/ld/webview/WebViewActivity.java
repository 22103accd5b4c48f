/*
 * Shows one web page inside the app. onCreate sets the header text from the "title" extra and
 * loads the "URI" extra into the WebView, leaving either untouched when it is absent. Links open
 * in the same WebView, and the back key steps back through its history before it closes the
 * screen.
 */
package com.lordator.cat.opview.ld.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;

/**
 * 应用内浏览器：打开extra URI的网页，标题为extra title
 */
public class WebViewActivity extends BaseActivity {

	private WebView webview;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_webview);
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			tv_title.setText(title);
		}
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		// 链接在本界面里打开
		webview.setWebViewClient(new WebViewClient());
		String uri = getIntent().getStringExtra("URI");
		if (uri != null) {
			webview.loadUrl(uri);
		}
	}

	/**
	 * Bound from the layout; closes the screen at once and skips any page history the back key
	 * would walk.
	 */
	public void onBack(View v) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键先后退网页，没有上一页时关闭
		if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
			webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
