/*
 * Lists image groups as tiles, each with a name, an image count and the first of its images.
 * getView inflates ev_compart once per row, sizes the image to half the screen width and keeps the
 * views in a ViewHolder. Each bind then fills the text and image and sets or clears the row's
 * click handler. Clicking a row that has images passes its RestaurantImg to showCompartDialog on
 * the hosting activity.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantEviActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.RestaurantImg;

import java.util.ArrayList;
import java.util.List;

public class RestaurantImgAdapter extends BaseAdapter{

	private Context mContext;
	private LdkjBitmap fb;
	private List<RestaurantImg> imgs = new ArrayList<RestaurantImg>();
	/**
	 * Tile width in pixels is half the screen width minus 20. For example, a 720 px screen gives
	 * 340, and the image height is 340*5/6 = 283.
	 */
	private int width = 0;
	
	public RestaurantImgAdapter(Context context){
		this.mContext = context;
		fb = LdkjBitmap.create(context);
		width = mContext.getResources().getDisplayMetrics().widthPixels/2 - 20;
	}
	
	@Override
	public int getCount() {
		return imgs.size();
	}

	@Override
	public Object getItem(int position) {
		return imgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ev_compart, null);
			viewHolder.compart_bg = (ImageView) convertView.findViewById(R.id.compart_bg);
			// These RelativeLayout params require compart_bg to sit in a RelativeLayout. They are
			// set only once, since recycled rows keep them.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width*5/6);
			viewHolder.compart_bg.setLayoutParams(lp);
			viewHolder.name = (TextView) convertView.findViewById(R.id.compart_name);
			viewHolder.count = (TextView) convertView.findViewById(R.id.compart_img_num);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Declared final so the click listener below can capture this row's item.
		final RestaurantImg restaurantImg = (RestaurantImg) getItem(position);
		viewHolder.name.setText(restaurantImg.getName());
		// A null or empty image list shows the notus drawable and a zero count instead of loading.
		// This also replaces any image left over from a recycled row.
		if (restaurantImg.getImgPath()!=null && restaurantImg.getImgPath().size()>0) {
			viewHolder.count.setText(String.valueOf(restaurantImg.getImgPath().size())+"张");
			fb.display(viewHolder.compart_bg, restaurantImg.getImgPath().get(0));
		}else {
			viewHolder.compart_bg.setImageResource(R.drawable.notus);
			viewHolder.count.setText("0张");
		}
		if (restaurantImg.getImgPath()!=null && restaurantImg.getImgPath().size()>0) {
			// The context must be a RestaurantEviActivity, or the cast in onClick throws
			// ClassCastException when the row is clicked.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((RestaurantEviActivity)mContext).showCompartDialog(restaurantImg);
				}
			});
		} else {
			// a recycled view may still carry the listener of another item
			convertView.setOnClickListener(null);
		}
		
		return convertView;
	}
	
	public void setData(List<RestaurantImg> imgs){
		this.imgs = imgs;
		notifyDataSetChanged();
	}
	
	public void add(List<RestaurantImg> imgs){
		// Appends to the current list, which after setData is the caller's own object.
		this.imgs.addAll(imgs);
		
	}
	
	class ViewHolder{
		ImageView compart_bg;
		TextView name;
		TextView count;
	}
}
