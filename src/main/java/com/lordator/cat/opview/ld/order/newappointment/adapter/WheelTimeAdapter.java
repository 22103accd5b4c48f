/*
 * Supplies a wheel of time strings, each shown unchanged in a single text cell.
 */
package com.lordator.cat.opview.ld.order.newappointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.appointment.util.wheel.TosGallery;

import java.util.List;

public class WheelTimeAdapter extends BaseAdapter{

	private Context mContext;
	private List<String> times;
	
	public WheelTimeAdapter(Context context){
		mContext = context;
	} 
	
	@Override
	public int getCount() {
		// Before setData the list is null and the count is 0.
		return times == null ? 0 :times.size();
	}

	@Override
	public Object getItem(int position) {
		return times.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All items share id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = null;
		if(convertView == null){
			tv = (TextView)LayoutInflater.from(mContext)
					.inflate(R.layout.preordain_item_text,null);
			// Each cell takes the parent's full width and a third of its height, measured when the
			// cell is first inflated.
			TosGallery.LayoutParams lp = new TosGallery.LayoutParams
					(parent.getWidth(), parent.getHeight()/3);
			tv.setLayoutParams(lp);
			convertView = tv;
		}else{
			tv = (TextView)convertView;
		}
		String date = (String)getItem(position);
		tv.setText(date);
		return convertView;
	}

	/**
	 * Stores the list reference without notifying observers, so the caller has to trigger the
	 * redraw.
	 */
	public void setData(List<String> list){
		times = list;
	}
}
