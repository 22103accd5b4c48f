/*
 * Backs the dish search result list without inflating rows. Each row is fetched from
 * DishListAdapter by the menu id of the matching DishSearchInfo, so search rows are views the dish
 * list already built. Before a row is returned, its count text is rewritten from the current
 * order's total for the id stored in the count view's tag. The minus icon and count show only when
 * that total is positive. The result list, current order and search key are replaced through the
 * setters, and getView reads whichever values were set last.
 */
package com.lordator.cat.opview.ld.order.dish.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.dish.dishlist.entity.DishSearchInfo;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;

import java.math.BigDecimal;
import java.util.List;

public class DishSearchListAdapter extends BaseAdapter {
	private List<DishSearchInfo> searchinfoList;

	/**
	 * Search keyword from setKey; getView compares it with the empty string before touching the
	 * dish name.
	 */
	private String key;
	private List<View> views;
	private MenuCurrent menuCurrent;
	private DishListAdapter dishListAdapter;

	public DishSearchListAdapter(Context mContext, List<View> views, List<DishSearchInfo> searchinfoList, MenuCurrent menuCurrent, DishListAdapter dishListAdapter) {
		this.searchinfoList = searchinfoList;
		this.views = views;
		this.menuCurrent = menuCurrent;
		this.dishListAdapter = dishListAdapter;
	}

	@Override
	public int getCount() {
		return searchinfoList == null ? 0 : searchinfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored; the row comes from DishListAdapter, keyed by the dish's menu id.
		View v = dishListAdapter.getSearchView(searchinfoList.get(position).getMenuSimple().getId());

		TextView title = (TextView) v.findViewById(R.id.dish_title);
		TextView tv_dish_name = (TextView) v.findViewById(R.id.tv_dish_name);
		ImageView tv_dish_jian = (ImageView) v.findViewById(R.id.tv_dish_jian);

		TextView tv_dish_count = (TextView) v.findViewById(R.id.tv_dish_count);

		try {
			// The count view's tag holds the menu id used to look up the ordered total in
			// MenuCurrent.
			int id = (Integer) tv_dish_count.getTag();
			float cou = Float.valueOf(menuCurrent.getTotal(id));

			// The total goes through its String form before rounding to one decimal, half up, so
			// 2.25 becomes 2.3 instead of picking up float noise.
			float f1 = new BigDecimal(String.valueOf(cou)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

			// 有小数时显示一位小数，否则显示整数
			if ((f1 * 10) % 10 > 0) {
				tv_dish_count.setText(String.valueOf(f1));
			} else {
				tv_dish_count.setText(String.valueOf((int) f1));
			}
		} catch (Exception e) {
			// Fallback if formatting fails: the raw float text is shown, for example "3.0".
			int id = (Integer) tv_dish_count.getTag();
			float cou = Float.valueOf(menuCurrent.getTotal(id));
			tv_dish_count.setText(cou + "");
		}

		try {
			int id = (Integer) tv_dish_count.getTag();
			float cou = menuCurrent.getTotal(id);
			// A zero total hides the minus icon and count with INVISIBLE, not GONE, so the row
			// keeps its layout width.
			if (cou > 0) {
				tv_dish_jian.setVisibility(View.VISIBLE);
				tv_dish_count.setVisibility(View.VISIBLE);
			} else {
				tv_dish_jian.setVisibility(View.INVISIBLE);
				tv_dish_count.setVisibility(View.INVISIBLE);
			}

		} catch (Exception e) {
		}

		// The category header inside the shared row view is hidden in search results.
		title.setVisibility(View.GONE);
		if (searchinfoList.get(position) != null) {
			try {

				if (!key.equals("")) {
					SpannableString text = new SpannableString(tv_dish_name.getText().toString().trim());

					text.toString().replace(" ", "");
				}
			} catch (Exception e) {
				// On failure, the key's start and end positions, the shown name and the item
				// content are printed for diagnosis.
				e.printStackTrace();
				if (!key.equals("")) {
					System.out.println("----------警告-----------" + searchinfoList.get(position).getStatr(key));
					System.out.println("----------警告-----------" + searchinfoList.get(position).getEnd(key));
					System.out.println("----------警告-----------" + tv_dish_name.getText().toString());
					System.out.println("----------警告-----------" + searchinfoList.get(position).getContent());
				}
			}
		}

		return v;
	}

	/**
	 * Replaces the views, order and results together without calling notifyDataSetChanged, so the
	 * list changes on the next layout pass.
	 */
	public void setData(List<View> views, MenuCurrent menuCurrent, List<DishSearchInfo> searchinfoList) {
		this.views = views;
		this.menuCurrent = menuCurrent;
		this.searchinfoList = searchinfoList;

	}

	public void setMenuCurrent(MenuCurrent menuCurrent) {
		this.menuCurrent = menuCurrent;
	}

	public void setSpanLocation(List<DishSearchInfo> searchinfoList) {
		this.searchinfoList = searchinfoList;
	}

	public void setKey(String key) {
		this.key = key;
	}

	private static final Object what = new ForegroundColorSpan(Color.RED);

}
