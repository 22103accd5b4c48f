/*
 * Adapter over a Dishlists list for the linear list layout used by the dish-appointment screen.
 * setData supplies the list, and getCount reports 0 until that list is non-null. For each
 * position, getView builds a fresh ViewHolder_DishList, asks it for a view and fills it with that
 * row's element.
 */
package com.lordator.cat.opview.ld.order.appointment.confir.active;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lordator.cat.opview.ld.home.home.adapter.LinearAdapter;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;

import java.util.List;

/**
 * 点菜预约中点菜adapter
 */
public class AppoinDishListAdapter extends LinearAdapter{

	private List<Dishlists> dishlist;
	
	private Context mContext;
	
	public AppoinDishListAdapter(Context mContext) {
		this.mContext = mContext;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is created on every call. Any reuse of convertView happens inside
		// holder.getView.
		ViewHolder_DishList holder_DishList = new ViewHolder_DishList(mContext);
		View view = holder_DishList.getView(convertView, parent);
		holder_DishList.initViews(holder_DishList, view);
		// An index error or a failure while loading the views is caught and printed, and the view
		// is still returned, so one bad row does not abort the list.
		try {
			Object data = dishlist.get(position);
			holder_DishList.loadViews(holder_DishList, position, data, null);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("*******************************");
			System.out.println("AppointDishListAdpater getview 活动适配器填充数据异常");
			System.out.println("*******************************");
		}
		return view;
	}

	@Override
	public int getCount() {
		return dishlist == null ? 0 : dishlist.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	
	/**
	 * The list is stored by reference and nothing is refreshed here. The caller must notify the
	 * adapter or set it up afterwards.
	 */
	public void setData(List<Dishlists> dishlist) {
		this.dishlist = dishlist;
	}

	@Override
	public Context getContext() {
		return mContext;
	}
	
}
