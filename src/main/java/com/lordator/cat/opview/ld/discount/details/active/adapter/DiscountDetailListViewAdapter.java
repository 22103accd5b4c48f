/*
 * Binds a list of Tickets to rows. Each row shows the restaurant name, the shortened introduction,
 * the discount price and the struck-through original price with "元" appended. Tapping a row stores
 * that ticket's coupon id in the owning activity's ticketId and calls getDiscountDetail, which
 * reloads the screen for the chosen coupon. setList only swaps the reference, so the caller must
 * notify the adapter to redraw.
 */
package com.lordator.cat.opview.ld.discount.details.active.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.CharCut;
import com.lordator.android.view.GetHeightTextView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.details.active.DiscountDetailsBaseActivity;
import com.lordator.cat.opview.ld.discount.list.entity.Tickets;

import java.util.List;

public class DiscountDetailListViewAdapter extends BaseAdapter {
	private List<Tickets> list;
	private DiscountDetailsBaseActivity context;
	private LayoutInflater inflater;

	public DiscountDetailListViewAdapter(DiscountDetailsBaseActivity context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A list that was never set counts as zero rows.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// The strike-through flag is set only here, when a row is first built; recycled rows
			// keep it from then on.
			convertView = inflater.inflate(R.layout.discountdetails_item_six, null);
			holder.title = (TextView) convertView.findViewById(R.id.tv_discountdetails_restrant_tuijian);
			holder.content = (GetHeightTextView) convertView.findViewById(R.id.tv_discountdetails_restrant_content);
			holder.disprice = (TextView) convertView.findViewById(R.id.tv_discount_tuijian_price);
			holder.orgprice = (TextView) convertView.findViewById(R.id.tv_tuijian);
			holder.orgprice.getPaint().setFlags(holder.orgprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Guards binding, since getCount only returns rows once a list is set.
		if (list != null) {
			holder.title.setText(list.get(position).getRestaurantName());
			// 截取50个字符
			String content = CharCut.subStrSensitive(list.get(position).getIntroduction(), 50);
			holder.content.setText(content);
			holder.disprice.setText("" + list.get(position).getDiscountPrice());
			holder.orgprice.setText(list.get(position).getOriginalPrice() + "元");

			// The listener is replaced on every bind, so a recycled row acts on its current
			// position. The list is read at click time, so after setList the position indexes the
			// new list.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ticketId must be set first: the override in BusinessDisDetailsActivity sends
					// ticketId as couponsId.
					context.ticketId = list.get(position).getCouponsId();
					context.getDiscountDetail();
				}
			});
		}

		return convertView;
	}

	public void setList(List<Tickets> list) {
		this.list = list;
	}

	/**
	 * Caches the four child views so a recycled row skips findViewById.
	 */
	class ViewHolder {
		private TextView title;
		private GetHeightTextView content;
		private TextView disprice;
		private TextView orgprice;
	}
}
