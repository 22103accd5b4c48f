/*
 * Feeds a list view of Tickets entries. getView fills recycled rows through a ViewHolder with the
 * restaurant name, area, a shortened introduction, the discount price, a struck-through original
 * price and a formatted count. Images load through LdkjBitmap, and the same adapter serves as the
 * scroll listener so image work pauses while the list flings. setData_list supplies the list;
 * while it is null the adapter reports zero rows.
 */
package com.lordator.cat.opview.ld.discount.list.active;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.CharCut;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.discount.list.entity.Tickets;
import com.lordator.cat.tools.ldtools.NetManager;

import java.util.List;

@SuppressWarnings("deprecation")
public class DiscountAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

	private LayoutInflater listContainer;
	private List<Tickets> list;
	private String format;
	private LdkjBitmap bitmap;
	private NetPhone phone;
	private NetManager netManager;
	private Context mContext;

	public DiscountAdapter(Context context) {
		mContext = context;
		// The context must also be a NetPhone, otherwise this cast throws ClassCastException.
		phone = (NetPhone) context;
		netManager = new NetManager(context);
		this.listContainer = LayoutInflater.from(context);
		this.bitmap = LdkjBitmap.create(context);
		// discount_count is a format string that getView fills with each entry's take-away count.
		format = this.mContext.getResources()
				.getString(R.string.discount_count);

	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the list order changes.
		return position;
	}

	/**
	 * Holds a row's child views in the row's tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	static class ViewHolder {
		TextView tv_discount_name;
		TextView tv_discount_loca;
		/** 内容 **/
		TextView tv_discount_content;
		TextView tv_vipprice;
		/** 原价显示 **/
		TextView tv_price;
		/** 优惠多少人 **/
		TextView tv_discount_count;
		/** 饭店图片 **/
		RoundImageView iv_restrant_bg;
		/** 背景图片 **/
		View view_bg;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = listContainer.inflate(
					R.layout.activity_discount_lisitems, null);
			holder.tv_discount_name = (TextView) convertView
					.findViewById(R.id.tv_discount_name);
			holder.tv_discount_loca = (TextView) convertView
					.findViewById(R.id.tv_discount_loca);
			holder.tv_discount_content = (TextView) convertView
					.findViewById(R.id.tv_discount_content);
			holder.tv_vipprice = (TextView) convertView
					.findViewById(R.id.tv_vipprice);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			// The strike-through flag is set once at inflation; recycled rows keep it.
			holder.tv_price.getPaint().setFlags(holder.tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中间显示线
			holder.tv_discount_count = (TextView) convertView
					.findViewById(R.id.tv_discount_count);
			holder.iv_restrant_bg = (RoundImageView) convertView
					.findViewById(R.id.iv_restrant_bg);
			holder.view_bg = convertView.findViewById(R.id.view_bg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (list != null) {

			holder.tv_discount_name.setText(list.get(position)
					.getRestaurantName());

			holder.tv_discount_loca.setText(list.get(position).getAreaName());

			String introduction11 = list.get(position).getIntroduction()
					.toString();

			// The introduction passes through CharCut.subStrSensitive with limit 34 before
			// display.
			String content = CharCut.subStrSensitive(introduction11, 34);
			holder.tv_discount_content.setText(content);
			holder.tv_vipprice.setText(""
					+ String.valueOf(list.get(position).getDiscountPrice()));
			holder.tv_price.setText(String.valueOf(list.get(position)
					.getOriginalPrice()) + "元");
			// For example, a take-away count of 12 is passed as "12" into the discount_count
			// format.
			String discount_count = String.format(format,
					String.valueOf(list.get(position).getTakeAwayCount()));

			holder.tv_discount_count.setText(discount_count);
			// An image loads when phone.isWife() is false, or when it is true and
			// netManager.isOpenWifi() also returns true.
			if (phone != null) {
				if (phone.isWife()) {
					if (netManager.isOpenWifi()) {
						bitmap.display(holder.iv_restrant_bg,
								list.get(position).getSmallImg());
					}
				} else {
					bitmap.display(holder.iv_restrant_bg, list.get(position)
							.getSmallImg());
				}
			}

		}
		return convertView;
	}

	/**
	 * Keeps the caller's list reference and does not call notifyDataSetChanged.
	 */
	public void setData_list(List<Tickets> discounts) {
		this.list = discounts;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Image work pauses only during a fling and resumes on both idle and touch scrolling.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			bitmap.pauseWork(true);
		} else {
			bitmap.pauseWork(false);
		}
	}

}
