/*
 * Adapts a list of takeaway restaurant records into list rows, reusing each row's ViewHolder so
 * that lookups happen once per inflated view. getView inflates or recycles a row, clears stale
 * content on recycled rows, then loadViews_Out fills it from the list set by setData_out. Logo
 * loading depends on the isInte flag, the NetPhone host's isWife() setting and the current Wi-Fi
 * state. Teardown happens through setIsOndestry and reyle: reyle releases the bitmap loader, and
 * loadViews_Out only uses the loader while isOndestry is 0.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OutRestaurantInfo;
import com.lordator.cat.tools.ldtools.NetManager;

import java.util.List;

/**
 * 预订外卖首页adapter
 */
public class OutOrderRestrantListAdapter extends BaseAdapter {

	/**
	 * Any value other than 0 makes loadViews_Out skip filling, so rows built afterwards stay in
	 * their cleared state.
	 */
	private int isOndestry=0;
	private LayoutInflater listContainer;// 视图容器
	private List<OutRestaurantInfo> outRestaurantInfoList;
	private LdkjBitmap fb;
	private NetPhone phone;
	private String format;
	private String format_one;
	private String format_two;
	private String format_three;
	private String format_four;
	private NetManager netManager;
	/**
	 * When true, loadViews_Out loads no logos at all, whatever the network settings are.
	 */
	private boolean isInte = false;

	public boolean isInte() {
		return isInte;
	}

	public void setInte(boolean isInte) {
		this.isInte = isInte;
	}

	/**
	 * The context is cast to NetPhone, so the host must implement that interface or construction
	 * throws ClassCastException. The format strings are resolved once here rather than on every
	 * row.
	 */
	public OutOrderRestrantListAdapter(Context mContext) {
		phone = (NetPhone) mContext;
		fb = LdkjBitmap.create(mContext);
		netManager = new NetManager(mContext);
		format_one = mContext.getResources().getString(
				R.string.restrant_list_outtvpei);
		format_two = mContext.getResources().getString(
				R.string.restrant_list_outtvqi);
		format_three = mContext.getResources().getString(
				R.string.restrant_list_outtvyi);
		format_four = mContext.getResources().getString(
				R.string.restrant_list_outtvtime);
		format = mContext.getResources().getString(R.string.restaurant_peo);
		listContainer = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A list that has not been set yet counts as empty, so the list view can bind before
		// setData_out is called.
		return outRestaurantInfoList != null ? outRestaurantInfoList.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return outRestaurantInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Fresh rows get their views looked up and stored as the tag. Recycled rows are wiped
		// first, so fields left unset in the load step do not show a previous restaurant's data.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = listContainer.inflate(
					R.layout.activity_restaurant_out, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_restrant_bg = (RoundImageView) convertView
					.findViewById(R.id.iv_restrant_bg);
			
			viewHolder.view_bg = (View)convertView.findViewById(R.id.view_bg);
			
			initViews_Out(viewHolder, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			clearViews_Out(viewHolder);
		}
		loadViews_Out(viewHolder, position);
		return convertView;

	}

	private void clearViews_Out(ViewHolder viewHolder) {
		viewHolder.tv_res_name.setText(null);
		viewHolder.tv_res_range.setText(null);
		viewHolder.tv_pei.setText(null);
		viewHolder.tv_qi.setText(null);
		viewHolder.tv_yi.setText(null);
		viewHolder.tv_out_ispay.setVisibility(View.GONE);
		viewHolder.tv_peitime.setText(null);
		viewHolder.lil_dis_out.setVisibility(View.GONE);
		viewHolder.iv_restrant_bg.setImageDrawable(null);

	}

	private void initViews_Out(ViewHolder viewHolder, View convertView) {
		viewHolder.tv_res_name = (TextView) convertView
				.findViewById(R.id.tv_res_name);
		viewHolder.tv_res_range = (TextView) convertView
				.findViewById(R.id.tv_res_range);
		viewHolder.tv_pei = (TextView) convertView.findViewById(R.id.tv_pei);
		viewHolder.tv_qi = (TextView) convertView.findViewById(R.id.tv_qi);
		viewHolder.tv_yi = (TextView) convertView.findViewById(R.id.tv_yi);
		viewHolder.tv_out_ispay = (TextView) convertView
				.findViewById(R.id.tv_out_ispay);
		viewHolder.tv_peitime = (TextView) convertView
				.findViewById(R.id.tv_peitime);
		viewHolder.li_restrant_outmessage = (LinearLayout) convertView
				.findViewById(R.id.li_restrant_outmessage);
		viewHolder.lil_dis_out = (LinearLayout) convertView
				.findViewById(R.id.lil_dis_out);

		viewHolder.rb_outrestrant_evn = (RatingBar) convertView
				.findViewById(R.id.rb_outrestrant_evn);
		viewHolder.tv_outrb_num = (TextView) convertView
				.findViewById(R.id.tv_outrb_num);
		viewHolder.tv_earlytime = (TextView) convertView
				.findViewById(R.id.tv_earlytime);
		viewHolder.view_gray = (View) convertView
				.findViewById(R.id.view_gray);
	}

	/**
	 * Rows are filled only while a list exists and isOndestry is 0. The image view is tagged with
	 * the row index before any logo request. A send price of 0 shows a fixed "no delivery fee"
	 * label, and otherwise format_one is filled. A takeaway switch of 0 marks the restaurant as
	 * resting by showing the range label and the gray overlay.
	 */
	private void loadViews_Out(ViewHolder viewHolder, int index) {
		if (outRestaurantInfoList != null && isOndestry==0) {
			OutRestaurantInfo outorderRestaurant = outRestaurantInfoList
					.get(index);
			outorderRestaurant = (OutRestaurantInfo) ObjectUtils.isEmpty(outorderRestaurant,
					OutRestaurantInfo.class);
			viewHolder.iv_restrant_bg.setTag(index);
			// With isWife() true, a logo is fetched only while Wi-Fi is on. Otherwise logos always
			// load. Without a host phone, no logo loads.
			if(!isInte&&phone!=null){
			if (phone.isWife()) {
				if (netManager.isOpenWifi()) {
					fb.display(viewHolder.iv_restrant_bg,
							outorderRestaurant.getLogoPath());
				}
			} else {
				fb.display(viewHolder.iv_restrant_bg,
						outorderRestaurant.getLogoPath());
			}
			}

			viewHolder.tv_res_name.setText(outorderRestaurant
					.getRestaurantName());
			String pei;
			if (outorderRestaurant.getSendPrice() == 0) {
				pei = "无配送费";
			} else {
				pei = String
						.format(format_one, String.valueOf(outorderRestaurant
								.getSendPrice()));
			}
			viewHolder.tv_pei.setText(pei);
			// The minimum-price text is always formatted first, then replaced by the fixed label
			// when the price equals 0.0.
			String qi = String.format(format_two,
					String.valueOf(outorderRestaurant.getMinPrice()));
			if (0.0 == outorderRestaurant.getMinPrice()) {
				qi = "无起送价";
			}
			viewHolder.tv_qi.setText(qi);
			String yi = String.format(format_three,
					String.valueOf(outorderRestaurant.getTakeAwayCount()));
			viewHolder.tv_yi.setText(yi);
			if (outorderRestaurant.getIsPayOnline() == 1) {
				viewHolder.tv_out_ispay.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_out_ispay.setVisibility(View.GONE);
			}
			viewHolder.rb_outrestrant_evn.setRating(outorderRestaurant
					.getScore());
			viewHolder.tv_outrb_num.setText(String.valueOf(outorderRestaurant
					.getScore()));

			viewHolder.tv_earlytime.setText("距离你" + outorderRestaurant.getRange() + "以内");
			if (outorderRestaurant.getTakeawaySwitch() == 0) {
				viewHolder.tv_res_range.setText("休息中");
				viewHolder.tv_res_range.setVisibility(View.VISIBLE);
				viewHolder.view_gray.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_res_range.setVisibility(View.GONE);
				viewHolder.view_gray.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Only the reference is stored, with no copy and no notifyDataSetChanged, so the caller must
	 * refresh the view. Clearing in reyle also empties the caller's list.
	 */
	public void setData_out(List<OutRestaurantInfo> outRestaurantInfoList) {
		this.outRestaurantInfoList = outRestaurantInfoList;

	}

	static class ViewHolder {
		public LinearLayout lil_dis_out;
		public LinearLayout li_restrant_outmessage;
		public RoundImageView iv_restrant_bg;
		public TextView tv_res_name;
		public TextView tv_res_range;
		public TextView tv_pei;
		public TextView tv_qi;
		public TextView tv_yi;
		public TextView tv_out_ispay;
		public TextView tv_earlytime;
		public TextView tv_peitime;
		public RatingBar rb_outrestrant_evn;
		public TextView tv_outrb_num;
		public View view_gray;
		public View view_bg;

	}

	/**
	 * Empties the shared list and releases the bitmap cache, then drops fb. Once fb is null, rows
	 * must not reach a logo load, which setIsOndestry with a non-zero value prevents.
	 */
	public void reyle() {
		if (outRestaurantInfoList != null) {
			outRestaurantInfoList.clear();
		}
		fb.clearMemoryCache();
		fb = null;

		System.gc();
	}

	public void setIsOndestry(int isOndestry) {
		this.isOndestry = isOndestry;
	}

}
