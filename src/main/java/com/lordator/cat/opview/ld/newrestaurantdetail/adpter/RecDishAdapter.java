/*
 * Lists recommended dishes, each row showing an image loaded through LdkjBitmap plus the dish
 * name, price and sales text. getView inflates a row once and stores its four views in a
 * ViewHodler tag, so recycled rows skip findViewById. setData replaces the list and add appends to
 * whichever list is current, and both refresh the view. After setData, that current list is the
 * caller's own object.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.RecDish;

import java.util.ArrayList;
import java.util.List;

public class RecDishAdapter extends BaseAdapter{

	private Context mContext;
	private LdkjBitmap fb;
	private List<RecDish> recDishs = new ArrayList<RecDish>();
	
	/**
	 * Puts the price between a currency sign and a per-portion suffix. %1$s inserts getPrice() in
	 * its string form, so 38 or 38.5 appears unchanged.
	 */
	private static final String format="￥%1$s/份";
	
	public RecDishAdapter(Context context){
		this.mContext = context;
		if (fb == null) {
			fb = LdkjBitmap.create(context);
		}
	}
	
	@Override
	public int getCount() {
		return recDishs.size();
	}

	@Override
	public Object getItem(int position) {
		return recDishs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHodler viewHodler;
		if (convertView == null) {
			viewHodler = new ViewHodler();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.recommend_detail_item, null);
			viewHodler.rec_bg = (ImageView) convertView.findViewById(R.id.restrantdetail_bg);
			viewHodler.rec_name = (TextView) convertView.findViewById(R.id.recommend_name);
			viewHodler.rec_price = (TextView) convertView.findViewById(R.id.rec_price);
			viewHodler.rec_sale = (TextView) convertView.findViewById(R.id.recommend_num);
			convertView.setTag(viewHodler);
		}else{
			viewHodler = (ViewHodler) convertView.getTag();
		}
		
		RecDish rc = (RecDish) getItem(position);
		fb.display(viewHodler.rec_bg, rc.getSmallImgPath());
		viewHodler.rec_name.setText(rc.getName());
		viewHodler.rec_price.setText(String.format(format, rc.getPrice()));
		viewHodler.rec_sale.setText(rc.getSales());
		return convertView;
	}
	
	public void setData(List<RecDish> recDishs){
		this.recDishs = recDishs;
		notifyDataSetChanged();
	}
	public void add(List<RecDish> recDishs){
		this.recDishs.addAll(recDishs);
		notifyDataSetChanged();
	}
	
	/**
	 * Holds the row views found once at inflation; recycled rows read them back through the tag.
	 */
	class ViewHodler{
		ImageView rec_bg;
		TextView rec_name;
		TextView rec_price;
		TextView rec_sale;
	}
}
