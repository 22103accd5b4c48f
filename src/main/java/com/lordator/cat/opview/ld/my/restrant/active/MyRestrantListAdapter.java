/*
 * Backs a list of restaurants: setData supplies the OrderRestaurantInfo list, getView binds one
 * row per entry, and a tap on a row opens OrderAndRestaurantActivity with that restaurant's
 * details. Rows are recycled through a ViewHolder stored in each view's tag, so a reused row has
 * its three service badges hidden before it is rebound. setPhone must be called before any row is
 * tapped, because the click handler writes the order type into that NetPhone. One bitmap loader,
 * fb, is created in the constructor and used by every row to load and show logos.
 */
package com.lordator.cat.opview.ld.my.restrant.active;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active.OrderAndRestaurantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;

import java.util.List;

public class MyRestrantListAdapter extends BaseAdapter {
	/**
	 * Null until setData is called; getCount then reports zero rows and getView binds nothing.
	 */
	private List<OrderRestaurantInfo> mRestaurantInfoList;
	private Context mContext;
	private LayoutInflater listContainer;
	private NetPhone phone;
	private Activity activity;
	private LdkjBitmap fb;
	/**
	 * Template from the restaurant_peo resource, filled with each restaurant's average pay in
	 * getView.
	 */
	private String format;

	static class ViewHolder {
		RoundImageView iv_restrant_bg;
		TextView tv_restrant_name;
		TextView tv_restrant_adress;
		TextView tv_restrant_peo;
		TextView tv_rb_num;
		RatingBar rb_restrant_evn;
		ImageView iv_restrant_you;
		ImageView iv_restrant_order;
		TextView tv_restrant_long;
		View view_bg;
		ImageView iv_restrant_oppoin;
		ImageView iv_restrant_outorder;
	}

	public MyRestrantListAdapter(Context mContext, Activity activity) {
		this.mContext = mContext;
		this.activity = activity;
		this.fb = LdkjBitmap.create(mContext);
		listContainer = LayoutInflater.from(mContext);
		this.format = mContext.getResources().getString(
				R.string.restaurant_peo);
	}

	public int getCount() {
		return mRestaurantInfoList != null ? mRestaurantInfoList.size() : 0;
	}

	/**
	 * Unlike getCount, this assumes setData has already supplied a list.
	 */
	public Object getItem(int position) {
		return mRestaurantInfoList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// First use of this row view: inflate the layout, look up each child once and keep them in
		// the tag so later recycles skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = listContainer.inflate(
					R.layout.myrestrant_list_items, null);
			holder.iv_restrant_bg = (RoundImageView) convertView
					.findViewById(R.id.iv_restrant_bg);
			holder.tv_restrant_peo = (TextView) convertView
					.findViewById(R.id.tv_restrant_peo);
			holder.view_bg = (View) convertView
					.findViewById(R.id.view_bgs);
			holder.tv_rb_num = (TextView) convertView
					.findViewById(R.id.tv_rb_num);
			holder.rb_restrant_evn = (RatingBar) convertView
					.findViewById(R.id.rb_restrant_evn);
			holder.tv_restrant_long = (TextView) convertView
					.findViewById(R.id.tv_restrant_long);
			holder.tv_restrant_adress = (TextView) convertView
					.findViewById(R.id.tv_restrant_adress);
			holder.tv_restrant_name = (TextView) convertView
					.findViewById(R.id.tv_restrant_name);
			holder.iv_restrant_order = (ImageView) convertView
					.findViewById(R.id.iv_restrant_order);
			holder.iv_restrant_oppoin = (ImageView) convertView
					.findViewById(R.id.iv_restrant_oppoin);
			holder.iv_restrant_outorder = (ImageView) convertView
					.findViewById(R.id.iv_restrant_outorder);
			holder.iv_restrant_outorder = (ImageView) convertView
					.findViewById(R.id.iv_restrant_outorder);
			convertView.setTag(holder);
		} else {
			// A recycled row still shows the badges of the restaurant it held before; hiding them
			// here means a badge reappears only if the checks below turn it on.
			holder = (ViewHolder) convertView.getTag();
			holder.iv_restrant_order.setVisibility(View.GONE);
			holder.iv_restrant_oppoin.setVisibility(View.GONE);
			holder.iv_restrant_outorder.setVisibility(View.GONE);
		}
		if (mRestaurantInfoList != null) {
			try {
				OrderRestaurantInfo orderRestaurantInfo = mRestaurantInfoList
						.get(position);
				// Display fields come from this result, while the click handler rereads the list
				// at position.
				OrderRestaurantInfo orderRestaurant = (OrderRestaurantInfo) ObjectUtils.isEmpty(
						orderRestaurantInfo, OrderRestaurantInfo.class);
				ImageView iv_restrant_bg = holder.iv_restrant_bg;
				// 有图片路径时才设置加载失败的占位图
				if (!orderRestaurant
						.getLogoPath()
						.equals(
								mContext.getResources().getString(
										R.string.Stringnull))) {
					fb.configLoadfailImage(R.drawable.notus);
				}
				// The same drawable is shown while each logo loads.
				fb.configLoadingImage(R.drawable.notus);
				fb.display(iv_restrant_bg, orderRestaurant.getLogoPath());
				holder.tv_restrant_name.setText(orderRestaurant
						.getRestaurantName());
				holder.tv_restrant_long.setVisibility(View.GONE);
				holder.tv_restrant_adress.setText(orderRestaurant
						.getRestaurantAddr());
				String tt;
					// The average pay is turned into a string first, for example 35 becomes "35",
					// so the template's placeholder must accept a String.
					tt = String.format(format, String
							.valueOf(orderRestaurant.getAvgPay()));
				
				holder.tv_restrant_peo.setText(tt);
				// Each flag shows its badge only when it equals 1; any other value hides it.
				if (orderRestaurant.getIsOrder() == 1) {
					holder.iv_restrant_order.setVisibility(View.VISIBLE);
				} else {
					holder.iv_restrant_order.setVisibility(View.GONE);
				}

				if (orderRestaurant.getIsPreordain() == 1) {
					holder.iv_restrant_oppoin.setVisibility(View.VISIBLE);
				} else {
					holder.iv_restrant_oppoin.setVisibility(View.GONE);
				}
				if (orderRestaurant.getIsTakeaway() == 1) {
					holder.iv_restrant_outorder.setVisibility(View.VISIBLE);
				} else {
					holder.iv_restrant_outorder.setVisibility(View.GONE);
				}
				// The same score drives both the star bar and its numeric label.
				holder.rb_restrant_evn.setRating(orderRestaurant.getScore());
				holder.tv_rb_num.setText(String.valueOf(orderRestaurant
						.getScore()));
				// Installed on every bind, so a recycled row's listener is replaced with one for
				// the current position.
				convertView.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						// Requires setPhone to have been called; the order type is stored on the
						// NetPhone before the next screen opens.
						phone.setOrderType(3);
						Intent intent = new Intent();
						intent
								.putExtra(
										"restrantId",
										String
												.valueOf(mRestaurantInfoList
														.get(position)
														.getRestaurantId()));
						intent.putExtra("minPrice", Float.valueOf(mRestaurantInfoList.get(
								position).getMinPrice()));
						intent.putExtra("RestaurantName", mRestaurantInfoList
								.get(position).getRestaurantName());
						intent.putExtra("SendPrice", mRestaurantInfoList.get(
								position).getSendPrice());
						intent.putExtra("sendFreePrice", mRestaurantInfoList
								.get(position).getSendFreePrice());
						intent.putExtra("RestaurantAddress",
								mRestaurantInfoList.get(position)
										.getRestaurantAddr());
						intent.putExtra("tel", mRestaurantInfoList
								.get(position).getTel());
						// Needed so startActivity works when mContext is not an Activity, such as
						// an application context.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(mContext,
								OrderAndRestaurantActivity.class);
						mContext.startActivity(intent);
					}
				});

			} catch (Exception e) {
			}
		}
		return convertView;
	}

	public void setPhone(NetPhone phone) {
		this.phone = phone;
	}

	/**
	 * Only swaps the list reference; the caller must call notifyDataSetChanged before visible rows
	 * update.
	 */
	public void setData(List<OrderRestaurantInfo> mRestaurantInfoList) {
		this.mRestaurantInfoList = mRestaurantInfoList;
	}
}
