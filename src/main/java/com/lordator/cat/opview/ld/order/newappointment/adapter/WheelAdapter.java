/*
 * Feeds plain strings to an AbsListView, one text cell per entry, and setData replaces them all
 * and redraws.
 */
package com.lordator.cat.opview.ld.order.newappointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordator.cat.R;

import java.util.ArrayList;
import java.util.List;

public class WheelAdapter extends BaseAdapter{

	private Context mContext;
	private List<String> mlist = new ArrayList<String>();
	
	public WheelAdapter(Context context){
		mContext = context;
	}
	
	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) { 
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell entries apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv   = null;
		if(convertView == null){
			tv = (TextView)LayoutInflater.from(mContext).inflate(R.layout.preordain_item_text,null);
			// Each cell is a third of the parent's width and height as measured when the cell is
			// first inflated, and recycled cells keep that size.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(parent.getWidth()/3
					, parent.getHeight()/3);
			tv.setLayoutParams(lp);
			convertView = tv;
		}else{
			tv = (TextView)convertView;
		}
		tv.setText(getItem(position).toString());
		return convertView;
	}
	
	public void setData(List<String> list){
		mlist = list;
		notifyDataSetChanged();
	}
	
	
	
}
