/*
 * Shows one list of dishes in two runs: dishes whose isOrder is not 1 come first, then dishes with
 * isOrder 1. setData sorts a new list into the two backing lists and notifies the view. getCount
 * and getItem map a position onto the first list and then, past its size, onto the second. getView
 * binds each row and shows a section label on the first row of each run, but only when the last
 * load held at least one dish with isOrder 1.
 */
package com.lordator.cat.opview.ld.order.neworderdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.tools.ldtools.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * Dishes with isOrder 1; they take the positions after all of isnotOrderlist.
	 */
	private List<Dishlists> isOrderlist; //已下单

	/**
	 * Dishes with any other isOrder value; they take positions 0 to size-1.
	 */
	private List<Dishlists> isnotOrderlist; //未下单

	/**
	 * True when the last setData list held at least one dish with isOrder 1; while it is false
	 * every section label stays hidden.
	 */
	private boolean isOrder =false;

	public OrderInfoAdapter(Context context) {
		super();
		this.mContext = context;

		isOrderlist = new ArrayList<Dishlists>();
		isnotOrderlist = new ArrayList<Dishlists>();

	}

	@Override
	public int getCount() {

		// The branches all come to the sum of the two sizes, e.g. 2 and 3 give 5, and 0 when both
		// lists are empty.
		if(isnotOrderlist.size() > 0 && isOrderlist.size() > 0){
			return isOrderlist.size() +isnotOrderlist.size();
		}else if(isnotOrderlist.size() > 0 && isOrderlist.size() == 0){
			return isnotOrderlist.size();
		}else if(isnotOrderlist.size() == 0 && isOrderlist.size() > 0){
			return isOrderlist.size();
		}else{
			return 0;
		}

	}

	@Override
	public Object getItem(int position) {
		if(isnotOrderlist.size() > 0 && isOrderlist.size() > 0){
			// Positions past the not-ordered run index into the ordered list; e.g. with 2
			// not-ordered dishes, position 3 maps to isOrderlist index 1.
			if(position >= isnotOrderlist.size()){
				return isOrderlist.get(position-isnotOrderlist.size());
			}else{
				return isnotOrderlist.get(position);
			}
		}else if(isnotOrderlist.size() > 0 && isOrderlist.size() == 0){
			return isnotOrderlist.get(position);
		}else if(isnotOrderlist.size() == 0 && isOrderlist.size() > 0){
			return isOrderlist.get(position);
		}else{
			return null;
		}

	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHoler = null;
		if (convertView == null) {
			viewHoler = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.orderdetail_item, null);
			viewHoler.isorder = (TextView) convertView
					.findViewById(R.id.isorder);
			viewHoler.order_name = (TextView) convertView
					.findViewById(R.id.order_name);
			viewHoler.order_price = (TextView) convertView
					.findViewById(R.id.order_price);
			viewHoler.order_num = (TextView) convertView
					.findViewById(R.id.order_num);

			// The holder is kept in the tag so a recycled row skips the findViewById lookups.
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHolder) convertView.getTag();
		}

		Dishlists d = (Dishlists) getItem(position);

		// Row 0 heads the not-ordered run, and the row at isnotOrderlist.size(), if any, heads the
		// ordered run. Every other row hides its label, which also clears a label left on a
		// recycled view.
		if(isnotOrderlist.size() > 0){
			if(position == 0){
				if(isOrder){
					viewHoler.isorder.setText("未下单");
					viewHoler.isorder.setVisibility(View.VISIBLE);
				}else{
					viewHoler.isorder.setVisibility(View.GONE);
				}
			}else if(position == isnotOrderlist.size()){
				if(isOrder){
					viewHoler.isorder.setText("已下单");
					viewHoler.isorder.setVisibility(View.VISIBLE);
				}else{
					viewHoler.isorder.setVisibility(View.GONE);
				}
			}else{
				viewHoler.isorder.setVisibility(View.GONE);
			}
		}else{
			// Only the ordered run exists here, so row 0 is its only header.
			if(position == 0){
				if(isOrder){
					viewHoler.isorder.setText("已下单");
					viewHoler.isorder.setVisibility(View.VISIBLE);
				}else{
					viewHoler.isorder.setVisibility(View.GONE);
				}
			}else{
				viewHoler.isorder.setVisibility(View.GONE);
			}
		}

		if(d != null && d.getDishName() != null && !d.getDishName().equals("")){
			viewHoler.order_name.setText(d.getDishName());
		}else{
			viewHoler.order_name.setText("");
		}
		
		viewHoler.order_price.setText(d.getPrice() + "元");

		viewHoler.order_num.setText(FormatUtil.FloatToFormatIntString(d
				.getTotal()) + "份");

		return convertView;
	}

	public void setData(List<Dishlists> list) {
		// Replaces the dishes of the last load; isOrder is recomputed from the new list.
		isOrderlist.clear();
		isnotOrderlist.clear();
		isOrder = false;
		for(Dishlists d : list){
			if(d.getIsOrder() == 1){
				isOrder = true;
				isOrderlist.add(d);
			}else{
				isnotOrderlist.add(d);
			}
		}

		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView isorder;
		RelativeLayout order_content;
		TextView order_price;
		TextView order_num;

		TextView order_name;
	}

}
