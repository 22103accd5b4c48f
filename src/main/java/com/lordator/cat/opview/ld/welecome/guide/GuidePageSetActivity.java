/*
 * Reuses the guide pages but hides login and register, and makes the start button only close this
 * screen.
 */
package com.lordator.cat.opview.ld.welecome.guide;

import android.os.Bundle;
import android.view.View;

public class GuidePageSetActivity extends GuidePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        login.setVisibility(View.GONE);
        registe.setVisibility(View.GONE);
    }

    @Override
    protected void goMainListener() {
        finish();
    }
}
