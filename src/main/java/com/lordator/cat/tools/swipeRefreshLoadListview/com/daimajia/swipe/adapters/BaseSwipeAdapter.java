/*
 * Fixes the order in which swipe-list rows are built: a fresh row comes from generateView, a
 * recycled one is reused, and both go through fillValues before being returned.
 */
package com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe.SwipeLayout;
import com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe.interfaces.SwipeAdapterInterface;

/**
 * A list adapter of swipe rows: generateView makes a row, fillValues binds it. A reused row comes
 * back closed.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeAdapterInterface {

	public abstract View generateView(int position, ViewGroup parent);

	public abstract void fillValues(int position, View convertView);

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = generateView(position, parent);
		} else {
			// The swipe layout is found by the id the subclass gives for this position; a row left
			// open would otherwise still show open for its new item.
			View swipe = v.findViewById(getSwipeLayoutResourceId(position));
			// The instanceof check also skips rows where no view has that id.
			if (swipe instanceof SwipeLayout) {
				((SwipeLayout) swipe).close();
			}
		}
		fillValues(position, v);
		return v;
	}
}
