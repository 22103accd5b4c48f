package com.lordator.cat.opview.ld.webview.util;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class WebAppInterface {
    Context mContext;

    /** Instantiate the interface and set the context */
    public WebAppInterface(Context c) {
        // The context is held for this object's whole lifetime, so passing an Activity keeps it
        // alive.
        mContext = c;
    }

    /** Show a toast */
    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
}
