/*
 * Adds a clear button to a text field. A text watcher shows the delete icon as the right compound
 * drawable whenever the field has text, and onTouchEvent clears the text when a touch ends over
 * that icon.
 */
package com.lordator.cat.tools.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带删除按钮的输入框: while it holds text, a delete icon shows at its right end; tapping the icon
 * clears the text.
 */
public class EditTextWithDel extends EditText {

	private Drawable mDelete;

	public EditTextWithDel(Context context) {
		super(context);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mDelete = getResources().getDrawable(android.R.drawable.ic_input_delete);
		// The bounds must be set by hand because setCompoundDrawables draws each drawable with its
		// own bounds.
		mDelete.setBounds(0, 0, mDelete.getIntrinsicWidth(), mDelete.getIntrinsicHeight());
		addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				setDrawable();
			}
		});
		// Sets the icon for any text already present at construction.
		setDrawable();
	}

	private void setDrawable() {
		Drawable[] d = getCompoundDrawables();
		// Keeps the left, top and bottom drawables and replaces only the right one.
		setCompoundDrawables(d[0], d[1], length() > 0 ? mDelete : null, d[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hit test on release: with a width of 300, right padding of 10 and a 32 px icon, any x
		// above 258 clears the text and consumes the event.
		if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
				&& event.getX() > getWidth() - getPaddingRight() - mDelete.getIntrinsicWidth()) {
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
