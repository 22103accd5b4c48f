/*
 * A plain Switch subclass: its three constructors only pass their arguments to Switch, so it
 * behaves exactly like a Switch.
 */
package com.lordator.cat.opview.ld.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 设置页的开关按钮：一个带开/关文字的CompoundButton
 */
public class SwitchButton extends Switch {

	public SwitchButton(Context context) {
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
