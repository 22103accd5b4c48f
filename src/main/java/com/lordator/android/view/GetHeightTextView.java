/*
 * A TextView subclass that adds no behavior; its one constructor only forwards the context and XML
 * attributes.
 */
package com.lordator.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 优惠详情列表里的介绍文字。
 */
public class GetHeightTextView extends TextView {

    public GetHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
