/*
 * Feeds a list with one text row per entry, taken from whichever list was set last: search hits
 * show their restaurant name, any other item shows its String.valueOf text. Rows reuse convertView
 * when one is given.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.adapter;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.SearchRestaurant;

/**
 * One line per restaurant name: the hits of a restaurant search, or the words searched before.
 */
public class SearchAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	/**
	 * Holds either list type, so getView checks each item's class. The setters do not call
	 * notifyDataSetChanged, so the caller must do that after a swap.
	 */
	private List<?> data;

	public SearchAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData_search(List<SearchRestaurant> list) {
		data = list;
	}

	public void setData_history(List<String> list) {
		data = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no row is asked for before data is set.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.auto_compleate_item, parent, false);
		}
		Object item = data.get(position);
		((TextView) convertView.findViewById(R.id.txtSearchKeyword)).setText(item instanceof SearchRestaurant
				? ((SearchRestaurant) item).getRestaurantName() : String.valueOf(item));
		return convertView;
	}
}
