/*
 * Puts this package's WheelAdapter onto the com.lee.wheel wheel. It wraps the adapter in a
 * BaseAdapter that draws each item as a centred 18sp grey TextView. The base class's
 * selection-change hook is relayed to the registered changing listeners.
 */
package com.lordator.cat.opview.ld.order.appointment.util.wheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts from a WheelAdapter, on the com.lee.wheel wheel. Changing listeners hear each
 * change of the current item, whether by the finger or by setCurrentItem.
 */
public class WheelView extends com.lee.wheel.widget.WheelView {

	private WheelAdapter adapter;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVisibleItems(int count) {
		// mVisibleItems belongs to the base wheel, and requestLayout applies the new count at the
		// next layout.
		mVisibleItems = count;
		requestLayout();
	}

	public void setAdapter(final WheelAdapter adapter) {
		this.adapter = adapter;
		// The argument is a BaseAdapter, not a WheelAdapter, so this calls the base class's
		// setAdapter and not this method again.
		setAdapter(new BaseAdapter() {
			public int getCount() {
				// A null adapter gives a count of 0, so no rows are asked for.
				return adapter == null ? 0 : adapter.getItemsCount();
			}

			public Object getItem(int position) {
				return adapter.getItem(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled view is reused as it is. Style is set only on creation, and the cast
				// assumes every convertView came from this method.
				TextView tv = (TextView) convertView;
				if (tv == null) {
					tv = new TextView(parent.getContext());
					tv.setGravity(Gravity.CENTER);
					tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
					tv.setTextColor(0xff333333);
				}
				tv.setText(adapter.getItem(position));
				return tv;
			}
		});
	}

	public int getCurrentItem() {
		return getSelectedItemPosition();
	}

	public void setCurrentItem(int index) {
		// An empty adapter or an index out of range is ignored, and the selection stays where it
		// was.
		if (adapter == null || adapter.getItemsCount() == 0 || index < 0
				|| index >= adapter.getItemsCount()) {
			return;
		}
		setSelection(index);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	protected void onSelectionChanged(int oldPosition, int newPosition) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldPosition, newPosition);
		}
	}
}
