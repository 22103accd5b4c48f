/*
 * Shows a list of image strings as equally sized tiles: setData stores the list and getView
 * inflates one ImageView per row, sizes it and has LdkjBitmap load that row's string into it. The
 * stored list is the caller's own object, not a copy.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;

import java.util.ArrayList;
import java.util.List;

public class HallAdapter extends BaseAdapter{

	private Context mContext;
	private LdkjBitmap fb;
	private List<String> halls = new ArrayList<String>();
	/**
	 * Tile width in pixels is half the screen width minus 20. For example, a 1080 px screen gives
	 * 520, and the height is 520*5/6 = 433 after integer division.
	 */
	private int width = 0;
	
	public HallAdapter(Context context){
		this.mContext = context;
		fb = LdkjBitmap.create(context);
		width = mContext.getResources().getDisplayMetrics().widthPixels/2 - 20;
		
	}
	
	
	@Override
	public int getCount() {
		return halls.size();
	}

	@Override
	public Object getItem(int position) {
		return halls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageView imageView;
		if (convertView == null) {
			// The root of restaurantimg must be an ImageView or this cast fails. The size is set
			// only here because recycled views keep their layout params.
			imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.restaurantimg, null);
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width, width*5/6);
			imageView.setLayoutParams(lp);
			convertView = imageView;
			convertView.setTag(imageView);
		}else {
			imageView = (ImageView) convertView.getTag();
		}
		String restaurantImg = (String) getItem(position);
		fb.display(imageView, restaurantImg);
		return convertView;
	}
	
	public void setData(List<String> halls){
		this.halls = halls;
	}
	
}
