/*
 * Feeds MoreActivity's fixed MoreInfo array into a ListView. getCount is the array length, and
 * getView draws each row from mores[position], reusing recycled rows through a ViewHolder kept in
 * the view tag. getItem and getItemId carry no data, so callers work with positions.
 */
package com.lordator.cat.opview.ld.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordator.cat.R;

public class MoreAdapter extends BaseAdapter {
	
	private LayoutInflater listContainer;//视图容器 
	private Context mContext; // 上下文
	
	MoreActivity.MoreInfo[] mores;

	public MoreAdapter(Context context, MoreActivity.MoreInfo[] mores) {
		super();
		this.mContext = context;
		listContainer = LayoutInflater.from(context);
		this.mores = mores;
	}

	@Override
	public int getCount() {
		return mores.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder = null;
		if (convertView == null) {
			viewholder = new ViewHolder();
			// With a null parent, the layout params on the row layout's root are not applied.
			convertView = listContainer.inflate(R.layout.more_items, null);
			viewholder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_more_title);
			viewholder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_more_content);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		if (mores != null) {
			viewholder.tv_title.setText(mores[position].title);
			Drawable drawable = mContext.getResources().getDrawable(mores[position].icon);
			Drawable drawable_right = mContext.getResources().getDrawable(R.drawable.right);
			/// 这一步必须要做,否则不会显示.  
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
			// The right arrow gets a fixed 40 by 50 px box whatever its own size, while the left
			// icon keeps its intrinsic minimum size.
			drawable_right.setBounds(0, 0, 40, 50);

	        viewholder.tv_title.setCompoundDrawables(drawable, null, drawable_right, null);
			// Visibility is set in both branches because a recycled row may still carry the state
			// of a row that had, or lacked, content.
			if (mores[position].content == null) {
				viewholder.tv_content.setVisibility(View.GONE);
			} else {
				viewholder.tv_content.setVisibility(View.VISIBLE);
				viewholder.tv_content.setText(mores[position].content);
			}
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tv_title;
		TextView tv_content;
	}
}
