/*
 * Binds one discount-ticket row for a list built from ViewHolder_Scan subclasses. getView inflates
 * the row layout, initViews caches its child views in a holder, and loadViews copies a Tickets
 * item's prices, restaurant and area names, take-away count and introduction into them, then
 * starts the image load. loadViews reads the fields that initViews filled, so initViews must run
 * on the same holder first.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.list.entity.Tickets;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.TodoListener;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.ViewHolder_Scan;

public class ViewHolder_Package extends ViewHolder_Scan {

	private Context mContext;
	private LayoutInflater listContainer;
	private LdkjBitmap fb;
	/**
	 * Read once in the constructor. loadViews passes the take-away count to it as a String, so its
	 * placeholder must accept a string argument.
	 */
	private String format;

	RoundImageView iv_restrant_bg;

	TextView tv_vipprice, tv_price, tv_discount_content, tv_discount_count,
			tv_discount_name, tv_discount_loca;

	public ViewHolder_Package(Context mContext) {
		super();
		this.mContext = mContext;
		this.listContainer = LayoutInflater.from(mContext);
		this.fb = LdkjBitmap.create(mContext);
		format = mContext.getResources().getString(
				R.string.discount_count);
	}

	@Override
	public void initViews(ViewHolder_Scan holder, View view) {

		ViewHolder_Package viewHolder = (ViewHolder_Package) holder;
		viewHolder.iv_restrant_bg = (RoundImageView) view
				.findViewById(R.id.iv_restrant_bg);
		viewHolder.tv_vipprice = (TextView) view
				.findViewById(R.id.tv_vipprice);
		viewHolder.tv_price = (TextView) view
				.findViewById(R.id.tv_price);
		// ORs the strike-through bit into the existing paint flags instead of replacing them, so
		// the original price is crossed out and keeps its other paint settings.
		viewHolder.tv_price.getPaint().setFlags(viewHolder.tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		viewHolder.tv_discount_count = (TextView) view
				.findViewById(R.id.tv_discount_count);
		viewHolder.tv_discount_name = (TextView) view
				.findViewById(R.id.tv_discount_name);
		viewHolder.tv_discount_loca = (TextView) view
				.findViewById(R.id.tv_discount_loca);
		viewHolder.tv_discount_content = (TextView) view
				.findViewById(R.id.tv_discount_content);
	}

	String nulls = "null";

	@Override
	public void loadViews(ViewHolder_Scan holder, int position,
			Object dataBean, final LdkjBitmap fb) {

		ViewHolder_Package viewHolder = (ViewHolder_Package) holder;
		Tickets packagees = (Tickets) dataBean;
		// The Tickets object that ObjectUtils.isEmpty returns replaces the item, and every getter
		// below reads from that returned object.
		packagees = (Tickets) ObjectUtils.isEmpty(packagees,
				Tickets.class);

		viewHolder.tv_price.setText(String.valueOf(packagees.getOriginalPrice()));
		viewHolder.tv_vipprice.setText(String.valueOf(packagees.getDiscountPrice()));
		
		viewHolder.tv_discount_name.setText(packagees.getRestaurantName());
		viewHolder.tv_discount_loca.setText(packagees.getAreaName());
		String yi_counts = String.format(format,
				String.valueOf(packagees.getTakeAwayCount()));
		viewHolder.tv_discount_count.setText(yi_counts);
		viewHolder.tv_discount_content.setText(packagees.getIntroduction());

		ImageView iv_restrant_bg = viewHolder.iv_restrant_bg;
		// Uses the loader passed in as fb, which hides the field of the same name that the
		// constructor created.
		fb.display(iv_restrant_bg, packagees.getSmallImg());
	}

	/**
	 * Left empty because loadViews sets every text field and the image on each call, so a reused
	 * row is fully overwritten.
	 */
	@Override
	public void clearViews(ViewHolder_Scan holder, View view) {

	}

	@Override
	public void setGoCheckListener(TodoListener mListener) {

	}

	@Override
	public View getView(View view, ViewGroup parent) {

		// Ignores the passed view and parent and inflates a new row on every call. With a null
		// root, layout parameters on the layout's top element are not applied.
		view = listContainer.inflate(R.layout.activity_discount_lisitems,
				null);
		return view;
	}
}
