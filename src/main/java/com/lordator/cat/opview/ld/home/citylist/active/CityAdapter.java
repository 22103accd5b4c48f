/*
 * The constructor builds, once, a letter label for every row and a map from each label to its
 * first row. getView then uses these labels to show a header only where the label changes. Row 0
 * has its own layout and holder and shows the name set through setLngCityName. Two view types keep
 * recycled rows from mixing the two holder classes. Because the labels are fixed at construction,
 * changing the list afterwards would leave them out of step with its rows.
 */
package com.lordator.cat.opview.ld.home.citylist.active;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordator.cat.R;

/**
 * The city list: row 0 shows the located city, the other rows a city under its letter
 * (headChar; the hot cities have an empty one and go under 热门). getAlphaIndexer gives the first
 * row of each letter, getSections the letter of each row.
 */
public class CityAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<City> list;
	private final Map<String, Integer> alphaIndexer = new HashMap<String, Integer>();
	private final String[] sections;
	private final String hot;
	private String lngCityName;

	public CityAdapter(Context context, List<City> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.hot = context.getString(R.string.city_hot);
		// sections has one entry per row, row 0 included, so its indexes match adapter positions.
		sections = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			sections[i] = getAlpha(list.get(i).getHeadChar());
			// Only the first row of each label is kept, so the labels 热门, 热门, A, A, B give the map
			// 热门→0, A→2, B→4.
			if (!alphaIndexer.containsKey(sections[i])) {
				alphaIndexer.put(sections[i], i);
			}
		}
	}

	private String getAlpha(String headChar) {
		// A null or empty head char falls into the hot group. Any other is upper-cased, so "a" and
		// "A" share one header.
		return headChar == null || headChar.length() == 0 ? hot : headChar.toUpperCase();
	}

	public void setLngCityName(String lngCityName) {
		this.lngCityName = lngCityName;
	}

	public Map<String, Integer> getAlphaIndexer() {
		return alphaIndexer;
	}

	public String[] getSections() {
		return sections;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			TopViewHolder top;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.activity_city_frist_list_item, parent, false);
				top = new TopViewHolder();
				top.lngCity = (TextView) convertView.findViewById(R.id.lng_city);
				convertView.setTag(top);
			} else {
				top = (TopViewHolder) convertView.getTag();
			}
			top.lngCity.setText(lngCityName);
			return convertView;
		}
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_city_list_item, parent, false);
			holder = new ViewHolder();
			holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
			holder.name = (TextView) convertView.findViewById(R.id.city);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(list.get(position).getAreaName());
		// The letter shows above the first city of each letter.
		boolean first = !sections[position].equals(sections[position - 1]);
		holder.alpha.setVisibility(first ? View.VISIBLE : View.GONE);
		holder.alpha.setText(sections[position]);
		return convertView;
	}

	public static class TopViewHolder {
		TextView lngCity;
	}

	private static class ViewHolder {
		TextView alpha;
		TextView name;
	}
}
