/*
 * Shows the app introduction as a remote page in a WebView, loaded once in onCreate; onBack
 * finishes the activity.
 */
package com.lordator.cat.opview.ld.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;

public class AppIntroduceActivity extends BaseActivity {
    private WebView webView;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_app_introduce);
                webView = (WebView) findViewById(R.id.webView);
                webView.loadUrl("http://api.app.example:80/repastmanage/html/my.html");
        }
        
        /**返回键*/
        public void onBack(View v){
            // onBack takes a View so that it can be bound from a layout onClick attribute.
            this.finish();
        }
        
}
