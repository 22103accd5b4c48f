/*
 * Binds Delivery addresses to recycled rows whose left part fills the list's width and whose right
 * part is exactly the swipe width, so the right panel starts off screen. A row's long press and
 * its two right-hand buttons all go to one listener, with the row's position.
 */
package com.lordator.cat.opview.ld.baidumap.addressManager.active;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.createAddress.entity.Delivery;

/**
 * Rows of the address list: name, phone, address and the default mark, with an edit and a
 * delete button in a right-hand panel rightViewWidth wide that the SwipeListView slides in.
 */
public class AdressListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final int mRightWidth;
	/**
	 * Held by reference; setData only swaps it and does not notify, so rows change after
	 * notifyDataSetChanged.
	 */
	private List<Delivery> list;
	private onRightItemClickListener mListener;

	public AdressListAdapter(Context context, int rightViewWidth, List<Delivery> list) {
		this.inflater = LayoutInflater.from(context);
		this.mRightWidth = rightViewWidth;
		this.list = list;
	}

	public void setData(List<Delivery> list) {
		this.list = list;
	}

	public void setOnRightItemClickListener(onRightItemClickListener listener) {
		this.mListener = listener;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return list == null ? 0 : list.size();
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
		if (convertView == null) {
			// Inflated with the parent but not attached, so the layout's own size attributes
			// resolve.
			convertView = inflater.inflate(R.layout.adressmanage_items, parent, false);
		}
		View left = convertView.findViewById(R.id.item_left);
		View right = convertView.findViewById(R.id.item_right);
		// Before the list is first laid out its width is 0, so MATCH_PARENT stands in until a
		// later bind sets the real width.
		left.setLayoutParams(new LinearLayout.LayoutParams(parent.getWidth() > 0 ? parent.getWidth()
				: LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Example: rightViewWidth 200 gives a 200 px panel, matching how far the row can slide.
		right.setLayoutParams(new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		Delivery delivery = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_adress_name)).setText(delivery.getClUserName());
		((TextView) convertView.findViewById(R.id.tv_adress_phone)).setText(delivery.getTelephone());
		((TextView) convertView.findViewById(R.id.tv_adress_text)).setText(delivery.getAddress());
		// Only isDefault 1 shows the mark; GONE leaves no space for it.
		convertView.findViewById(R.id.defaulticon).setVisibility(delivery.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
		// Listeners are set on every bind because rows are recycled, so each captures the position
		// the row shows now.
		left.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (mListener != null) {
					mListener.onItemsLongClick(v, position);
				}
				// Returning true consumes the long press, so no click follows it.
				return true;
			}
		});
		convertView.findViewById(R.id.item_right_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onRightEditItemClick(v, position);
				}
			}
		});
		convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onRightDeleteItemClick(v, position);
				}
			}
		});
		return convertView;
	}

	/**
	 * Callbacks for a row, each given the clicked view and the row's position in the list.
	 */
	public interface onRightItemClickListener {
		void onRightEditItemClick(View v, int position);

		void onRightDeleteItemClick(View v, int position);

		void onItemsLongClick(View v, int position);
	}
}
