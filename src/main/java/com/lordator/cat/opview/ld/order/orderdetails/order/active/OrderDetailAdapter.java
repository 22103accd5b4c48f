/*
 * List adapter for the dishes of one order. setData_List scans the list to set the isPay and
 * isOrder flags and then stores it. getView inflates or reuses a row and marks paid dishes. When
 * OrderDetailsBaseActivity.mMode is set, it also adds ordered and not-ordered section labels. It
 * fills the name, price and quantity from the two format strings read in the constructor.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.active;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
	/**
	 * Format resources are loaded once in the constructor: price_format takes the price as a
	 * string, and unit_format takes the total and the measure unit name.
	 */
	private String price_format;
	private String unit_format;
	private List<Dishlists> dishlist;
	private Context context;
	private LayoutInflater inflater;
	private boolean isPay = false;
	/**
	 * Set to true once any dish passed to setData_List has isOrder 1; section labels are drawn
	 * only while it is true.
	 */
	private boolean isOrder = false;
	private int isArrived;

	public OrderDetailAdapter(Context context) {
		this.context = context;
		price_format = context.getResources().getString(R.string.pay_price);
		unit_format = context.getResources().getString(R.string.pay_unit);
	}

	@Override
	public int getCount() {
		return dishlist != null ? dishlist.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.activity_mypaydetail_listitem, null);
			holder.name = (TextView) convertView
					.findViewById(R.id.pay_detail_list_item_name);
			holder.iv_yifu = (ImageView) convertView
					.findViewById(R.id.iv_yifu);
			holder.price = (TextView) convertView
					.findViewById(R.id.pay_detail_list_item_price);
			holder.unit = (TextView) convertView
					.findViewById(R.id.pay_detail_list_item_unit);
			holder.dish_titles = (TextView) convertView
					.findViewById(R.id.dish_titles);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A reused row may still show the paid mark, so it is hidden here and shown again
			// below only for dishes with isPay 1.
			holder.iv_yifu.setVisibility(View.GONE);

		}
		if (dishlist != null) {
			Dishlists item = dishlist.get(position);
			Dishlists dish = (Dishlists) ObjectUtils.isEmpty(item, Dishlists.class);
			
			if(dish.getIsPay() == 1 ){
				holder.iv_yifu.setVisibility(View.VISIBLE);
			}

			if (OrderDetailsBaseActivity.mMode != null) {
				// The isOrder value of the row above the one being bound; -1 for row 0.
				int orderState = position > 0 ? ((Dishlists) ObjectUtils.isEmpty(
						dishlist.get(position - 1), Dishlists.class)).getIsOrder() : -1;
				// The label shows on row 0 and wherever isOrder differs from the row above it;
				// e.g. isOrder values 0,0,1 label rows 0 and 2.
				if (dish.getIsOrder() == 1 && isOrder == true) {
					if (dish.getIsOrder() == orderState && position != 0) {
						holder.dish_titles.setVisibility(View.GONE);
					} else {
						holder.dish_titles.setText("已下单");
						holder.dish_titles.setVisibility(View.VISIBLE);
					}
				} else if (dish.getIsOrder() == 0 && isOrder == true) {
					if (dish.getIsOrder() == orderState && position != 0) {
						holder.dish_titles.setVisibility(View.GONE);
					} else {
						holder.dish_titles.setText("未下单");
						holder.dish_titles.setVisibility(View.VISIBLE);
					}
				}
			}

			String new_price = String.format(price_format,
					String.valueOf(dish.getPrice()));
			String new_unit = String.format(unit_format, dish.getTotal(),
					dish.getMeasureUnit().getName());
			// Dishes of type 2 show the name indented with a combo suffix and a blank price; other
			// types show the formatted price.
			if (dish.getOrderDishesType() == 2) {
				holder.name.setText("   " + dish.getDishName() + "(套餐商品)");
				holder.price.setText("");
			} else {
				holder.price.setText(new_price);
				holder.name.setText(dish.getDishName());
			}

			holder.unit.setText(new_unit);

		}
		return convertView;
	}

	/**
	 * 设置菜品数据
	 * 
	 * @param dishlist
	 */
	public void setData_List(List<Dishlists> dishlist) {

		for (Dishlists d : dishlist) {
			if (d.getIsPay() == 1) {
				isPay = true;
			}
			if (d.getIsOrder() == 1) {
				isOrder = true;
			}
		}
		this.dishlist = dishlist;

	}

	public void setIsArrived(int isArrived) {
		this.isArrived = isArrived;

	}

	class ViewHolder {
		private TextView name;
		private TextView price;
		private TextView unit;
		private ImageView iv_yifu;
		private TextView dish_titles;
	}
}
