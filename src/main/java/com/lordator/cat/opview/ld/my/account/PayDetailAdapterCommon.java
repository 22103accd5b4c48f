/*
 * Shows bill line items in a ListView. setData_List stores a list of Dishlists, and getView turns
 * each entry into a row with name, price and quantity text, built from two format strings read
 * from resources in the constructor. Rows are recycled through a ViewHolder kept in each row's
 * tag, so inflation and view lookups happen only for new rows. Until a list is set, getCount
 * reports zero and no rows are drawn.
 */
package com.lordator.cat.opview.ld.my.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;

import java.util.List;

/**
 * 账单列表适配器
 */
public class PayDetailAdapterCommon extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<Dishlists> list;

	/**
	 * Loaded once in the constructor. price_format is given one string argument and unit_format is
	 * given the total and the unit name, so each resource's placeholders must be satisfiable by
	 * those arguments in String.format.
	 */
	private String price_format = null;
	private String unit_format = null;

	public PayDetailAdapterCommon(Context context) {

		this.context = context;
		inflater = LayoutInflater.from(context);

		price_format = context.getResources().getString(R.string.pay_price); // 单价

		unit_format = context.getResources().getString(R.string.pay_unit); // 数量

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		int n = 0;
		if (list != null) {
			System.out.println(list.size());
			n = list.size();
		}
		return n;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		String new_price = null;
		String new_unit = null;
		Dishlists menu = null;
		ViewHolder holder = null;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// three TextViews are cached in the tag; otherwise the cached holder is reused.
		if (arg1 == null) {
			holder = new ViewHolder();
			arg1 = inflater.inflate(R.layout.activity_mypaydetail_listitem,
					null);
			holder.name = (TextView) arg1
					.findViewById(R.id.pay_detail_list_item_name);
			holder.price = (TextView) arg1
					.findViewById(R.id.pay_detail_list_item_price);
			holder.unit = (TextView) arg1
					.findViewById(R.id.pay_detail_list_item_unit);
			arg1.setTag(holder);

		} else {
			holder = (ViewHolder) arg1.getTag();
		}

		if (list != null) {
			menu = list.get(arg0);
			// The entry and its class go through ObjectUtils.isEmpty, and the returned object
			// replaces the entry before any getter is read.
			menu = (Dishlists) ObjectUtils.isEmpty(menu, Dishlists.class);
			new_price = String.format(price_format, String.valueOf(menu
					.getPrice()));

			new_unit = String.format(unit_format, menu.getTotal(), menu
					.getMeasureUnit().getName());
			// Type 2 rows get a fixed suffix after the name and a cleared price, while every other
			// type shows the formatted price. The price view is set in both branches because a
			// recycled row may still hold the text of an earlier item.
			if (menu.getOrderDishesType() == 2) {
				holder.name.setText(menu.getDishName() + "("
						+ "套餐商品" + ")");
				holder.price.setText("");
			} else {
				holder.price.setText(new_price);
				holder.name.setText(menu.getDishName());
			}

			holder.unit.setText(new_unit);

		}

		return arg1;
	}

	/**
	 * Only stores the reference; the ListView redraws once notifyDataSetChanged is called.
	 */
	public void setData_List(List<Dishlists> list) {
		this.list = list;

	}

	class ViewHolder {
		private TextView name;
		private TextView price;
		private TextView unit;
	}

}
