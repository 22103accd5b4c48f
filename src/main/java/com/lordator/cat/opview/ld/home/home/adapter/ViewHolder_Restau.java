/*
 * Binds one restaurant row from an OrderRestaurantInfo, following the same ViewHolder_Scan cycle.
 * getView inflates the layout, and initViews caches the child views into the holder it is given.
 * loadViews fills the name, range, address, per-person spend, score, service icons and an optional
 * package-offer block. clearViews blanks the text, the rating and the take-away icon before reuse.
 * loadViews and clearViews read the cached fields, so initViews must run on that holder first.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.TodoListener;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.ViewHolder_Scan;

public class ViewHolder_Restau extends ViewHolder_Scan {

	private Context mContext;
	private LayoutInflater listContainer;
	private LdkjBitmap fb;
	/**
	 * Resource text read once in the constructor. loadViews passes the average spend to it as a
	 * String, so its placeholder must accept a string argument.
	 */
	private String format;

	RoundImageView iv_restrant_bg;
	TextView tv_restrant_name, tv_restrant_adress, tv_restrant_long,
			tv_restrant_peo, tv_rb_num, tv_discount_content, tv_dis_prices,
			tv_dis_vipprice;
	ImageView iv_restrant_order, iv_restrant_oppoin, iv_restrant_outorder,
			iv_restrant_you;
	RatingBar rb_restrant_evn;

	RelativeLayout lil_dis;
	View view_bg;
	LinearLayout li_restrant_message;

	public ViewHolder_Restau(Context mContext) {
		super();
		this.mContext = mContext;
		this.listContainer = LayoutInflater.from(mContext);
		this.fb = LdkjBitmap.create(mContext);
		format = mContext.getResources().getString(
				R.string.restaurant_peo);
	}

	@Override
	public void initViews(ViewHolder_Scan holder, View view) {

		ViewHolder_Restau viewHolder = (ViewHolder_Restau) holder;
		viewHolder.iv_restrant_bg = (RoundImageView) view
				.findViewById(R.id.iv_restrant_bg);
		viewHolder.view_bg = view.findViewById(R.id.view_bg);
		viewHolder.li_restrant_message = (LinearLayout) view
				.findViewById(R.id.li_restrant_message);
		viewHolder.lil_dis = (RelativeLayout) view.findViewById(R.id.lil_dis);
		viewHolder.tv_restrant_peo = (TextView) view
				.findViewById(R.id.tv_restrant_peo);
		viewHolder.tv_rb_num = (TextView) view.findViewById(R.id.tv_rb_num);
		viewHolder.rb_restrant_evn = (RatingBar) view
				.findViewById(R.id.rb_restrant_evn);
		viewHolder.tv_restrant_long = (TextView) view
				.findViewById(R.id.tv_restrant_long);
		viewHolder.tv_restrant_adress = (TextView) view
				.findViewById(R.id.tv_restrant_adress);
		viewHolder.tv_restrant_name = (TextView) view
				.findViewById(R.id.tv_restrant_name);
		viewHolder.iv_restrant_order = (ImageView) view
				.findViewById(R.id.iv_restrant_order);
		viewHolder.iv_restrant_oppoin = (ImageView) view
				.findViewById(R.id.iv_restrant_oppoin);
		viewHolder.iv_restrant_outorder = (ImageView) view
				.findViewById(R.id.iv_restrant_outorder);
		viewHolder.iv_restrant_you = (ImageView) view
				.findViewById(R.id.iv_restrant_you);
		viewHolder.tv_discount_content = (TextView) view
				.findViewById(R.id.tv_discount_content);
		viewHolder.tv_dis_prices = (TextView) view
				.findViewById(R.id.tv_dis_prices);
		viewHolder.tv_dis_vipprice = (TextView) view
				.findViewById(R.id.tv_dis_vipprice);
		// ORs the strike-through bit into the existing flags, so the package's original price
		// shows crossed out beside the discount price.
		viewHolder.tv_dis_prices.getPaint().setFlags(
				viewHolder.tv_dis_prices.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	String nulls = "null";

	@Override
	public void loadViews(ViewHolder_Scan holder, int position,
			Object dataBean, final LdkjBitmap fb) {

		ViewHolder_Restau viewHolder = (ViewHolder_Restau) holder;
		OrderRestaurantInfo orderRestaurant = (OrderRestaurantInfo) dataBean;
		orderRestaurant = (OrderRestaurantInfo) ObjectUtils.isEmpty(
				orderRestaurant, OrderRestaurantInfo.class);

		// Tags the image with the list position, which overwrites the previous item's tag when the
		// row is reused.
		viewHolder.iv_restrant_bg.setTag(position);

		ImageView iv_restrant_bg = viewHolder.iv_restrant_bg;
		fb.display(iv_restrant_bg, orderRestaurant.getLogoPath());

		viewHolder.tv_restrant_name.setText(orderRestaurant
				.getRestaurantName());
		viewHolder.tv_restrant_long.setText(orderRestaurant.getRange());
		viewHolder.tv_restrant_adress.setText(orderRestaurant
				.getRestaurantAddr());

		String qi = String.format(format, String.valueOf(orderRestaurant.getAvgPay()));
		viewHolder.tv_restrant_peo.setText(qi);
		// Each service icon shows only when its flag is exactly 1, and any other value hides it.
		// Both branches set visibility, so a reused row never keeps the last item's state.
		if (orderRestaurant.getIsOrder() == 1) {
			viewHolder.iv_restrant_order.setVisibility(View.VISIBLE);
		} else {
			viewHolder.iv_restrant_order.setVisibility(View.GONE);
		}
		if (orderRestaurant.getIsPreordain() == 1) {
			viewHolder.iv_restrant_oppoin.setVisibility(View.VISIBLE);
		} else {
			viewHolder.iv_restrant_oppoin.setVisibility(View.GONE);
		}
		if (orderRestaurant.getIsTakeaway() == 1) {
			viewHolder.iv_restrant_outorder.setVisibility(View.VISIBLE);
		} else {
			viewHolder.iv_restrant_outorder.setVisibility(View.GONE);
		}
		// Hidden for every item, whatever the data holds.
		viewHolder.iv_restrant_you.setVisibility(View.GONE);

		// The same score feeds the rating bar and the number text. The cast is needed because
		// setRating takes a float.
		viewHolder.rb_restrant_evn.setRating((float) orderRestaurant
				.getScore());
		viewHolder.tv_rb_num.setText(String.valueOf(orderRestaurant
				.getScore()));

		// The package name must be non-null, because equals is called on it. If it matches the
		// Stringnull resource text, the whole offer block is hidden. Otherwise both prices get the
		// 元 suffix, so an integer price of 30 shows as 30元.
		if (orderRestaurant.getPackageName().equals(
				mContext.getString(R.string.Stringnull))) {
			viewHolder.lil_dis.setVisibility(View.GONE);
		} else {
			viewHolder.lil_dis.setVisibility(View.VISIBLE);
			viewHolder.tv_discount_content.setText(orderRestaurant
					.getPackageName());
			viewHolder.tv_dis_prices.setText(String.valueOf(orderRestaurant
					.getOriginalPrice()) + "元");
			viewHolder.tv_dis_vipprice.setText(String.valueOf(orderRestaurant
					.getDiscountPrice()) + "元");
		}

	}

	/**
	 * Leaves the order and preordain icons and the offer block untouched, because loadViews always
	 * sets their visibility.
	 */
	@Override
	public void clearViews(ViewHolder_Scan holder, View view) {

		ViewHolder_Restau viewHolder = (ViewHolder_Restau) holder;
		viewHolder.tv_restrant_peo.setText(null);
		viewHolder.tv_rb_num.setText(null);
		viewHolder.rb_restrant_evn.setRating(0);
		viewHolder.tv_restrant_long.setText(null);
		viewHolder.tv_restrant_adress.setText(null);
		viewHolder.tv_restrant_name.setText(null);
		viewHolder.tv_discount_content.setText(null);
		viewHolder.tv_dis_prices.setText(null);
		viewHolder.tv_dis_vipprice.setText(null);
		viewHolder.iv_restrant_outorder.setVisibility(View.GONE);
	}

	@Override
	public void setGoCheckListener(TodoListener mListener) {

	}

	@Override
	public View getView(View view, ViewGroup parent) {

		// Ignores the passed view and inflates a new row on each call. The null root drops layout
		// parameters on the layout's top element.
		view = listContainer.inflate(R.layout.activity_resitems, null);
		return view;
	}

}
