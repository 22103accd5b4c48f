/*
 * Adapter for choosing a desk. It shows one more row than there are desks: row 0 is a default-room
 * entry, and row n shows the desk at index n-1. setPosition marks one row as selected, and that
 * mark decides each row's left icon. Taps on a row's text or image are passed to the
 * SetItemsLitener with the adapter position, not the desk index. setData replaces the list without
 * refreshing.
 */
package com.lordator.cat.opview.ld.order.appointment.confir.active;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.appointment.businessdata.Desks;

import java.util.List;

public class AppointListAdapter extends BaseAdapter {

	private List<Desks> deskList;
	
	private LayoutInflater listContainer;

	/**
	 * -1 matches no row, so nothing is highlighted until setPosition is called.
	 */
	private int setPosition = -1;

	public SetItemsLitener mLitener = null;

    private Context mContext;

	public AppointListAdapter(Context mContext) {
		this.mContext = mContext;
		listContainer = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The extra row is the default entry. For example, 3 desks give 4 rows; a null list gives
		// 0.
		return deskList != null ? deskList.size() + 1 : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setPosition(int position) {
		setPosition = position;
	}

	final static class ViewHolder {
		public TextView tv_appoint_items;
		public ImageView iv_imagebg;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A new row is inflated only when there is nothing to recycle. Otherwise the holder stored
		// in the tag is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = listContainer.inflate(R.layout.appoint_list_items, null);
			holder.tv_appoint_items = (TextView) convertView.findViewById(R.id.tv_appoint_items);
			holder.iv_imagebg = (ImageView) convertView.findViewById(R.id.iv_imagebg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (deskList != null) {
			if (position == 0) {
				holder.tv_appoint_items.setText(mContext.getString(R.string.defalt_room));
				initTextViewbg(holder.tv_appoint_items, R.drawable.selectedroomed);
				holder.iv_imagebg.setVisibility(View.GONE);
			} else {
				// The index is shifted by one because row 0 is the default entry.
				Desks desks = deskList.get(position - 1);
				// The result is cast back to Desks and used in place of the list element.
				desks = (Desks)ObjectUtils.isEmpty(desks, Desks.class);
				holder.tv_appoint_items.setText(desks.getDeskName());
				initTextViewbg(holder.tv_appoint_items, R.drawable.selectedroom);
				if (desks.getHasImg() == 0) {
					holder.iv_imagebg.setVisibility(View.GONE);
				} else {
					holder.iv_imagebg.setVisibility(View.VISIBLE);
				}
			}
		}
		// This runs after the icons chosen above and replaces them, so only the selected row shows
		// selectedroomed. Row 0 gets that icon only when it is selected.
		if (setPosition == position) {
			initTextViewbg(holder.tv_appoint_items, R.drawable.selectedroomed);
		} else {
			initTextViewbg(holder.tv_appoint_items, R.drawable.selectedroom);
		}
		// The listeners are set again on every bind, so a recycled view reports the position it
		// now shows, not an older one.
		holder.iv_imagebg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mLitener != null) {
					// The position includes the default row. Listeners must subtract one to index
					// deskList.
					mLitener.onImageClickLitener(v, position);
				}
			}
		});
		holder.tv_appoint_items.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mLitener != null) {
					mLitener.onLeftClickLitener(v, position);
				}
			}
		});
		return convertView;
	}

	public void setOnClickListener(SetItemsLitener listener) {
		this.mLitener = listener;
	}

	interface SetItemsLitener {
		public void onLeftClickLitener(View v, int position);

		public void onImageClickLitener(View v, int postion);
	}
	
	/**
	 * setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its minimum
	 * size first. Without that the icon would have no size.
	 */
	private void initTextViewbg(TextView tv, int icon) {
		Drawable dw_like = mContext.getResources().getDrawable(icon);
		dw_like.setBounds(0, 0, dw_like.getMinimumWidth(), dw_like.getMinimumHeight());
		tv.setCompoundDrawables(dw_like, null, null, null);
	}
	
	/**
	 * Does not call notifyDataSetChanged. The caller must refresh the list.
	 */
	public void setData(List<Desks> deskList) {
		this.deskList = deskList;
	}
}
