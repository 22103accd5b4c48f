/*
 * Supplies a wheel of party sizes held as strings and shows each one with the 人 suffix.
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

public class WheelPeopleAdapter extends BaseAdapter{

	private Context mContext;
	private List<String> peoples;
	
	public WheelPeopleAdapter(Context context){
		mContext = context;
	}
	
	@Override
	public int getCount() {
		// A null list, as before the first setData, counts as empty instead of failing.
		return peoples == null ? 0 : peoples.size();
	}

	@Override
	public Object getItem(int position) {
		return peoples.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = null;
		if(convertView == null){
			tv = (TextView)LayoutInflater.from(mContext)
					.inflate(R.layout.preordain_item_text, null);
			// Each cell takes the parent's full width and a third of its height when it is first
			// inflated.
			TosGallery.LayoutParams lp = new TosGallery.LayoutParams
					(parent.getWidth(),parent.getHeight()/3);
			tv.setLayoutParams(lp);
			convertView = tv;
		}else{
			tv = (TextView)convertView;
		}
		
		String people = (String)getItem(position);
		// For example, the entry 4 is shown as 4人.
		tv.setText(people+"人");
		return convertView;
	}
	
	/**
	 * Only stores the list without notifying observers, so the caller must refresh the wheel.
	 */
	public void setData(List<String> list){
		peoples = list;
	}

}
