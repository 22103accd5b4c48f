/*
 * Supplies a wheel of day values held as longs, each shown as a two-line cell with the
 * CalendarUtil month-day text above its weekday text.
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
import com.lordator.cat.tools.ldtools.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

public class WheelDateAdapter extends BaseAdapter{
	private Context mContext;
	private List<Long> dates = new ArrayList<Long>();
	
	public WheelDateAdapter(Context context){
		mContext = context;
	}
	
	@Override
	public int getCount() {
		return dates.size();
	}

	@Override
	public Object getItem(int position) {
		return dates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = null;
		if(convertView == null){
			tv = (TextView)LayoutInflater.from(mContext).inflate(R.layout.preordain_item_text,null);
			// Cells span the parent's full width and a third of its height, measured when the cell
			// is first inflated.
			TosGallery.LayoutParams lp = new TosGallery.LayoutParams(parent.getWidth()
					,parent.getHeight()/3);
			tv.setLayoutParams(lp);
			convertView = tv;
		}else{
			tv = (TextView)convertView;
		}
		
		Long time = (Long)getItem(position);
		// The long is first converted to CalendarUtil's string form, and that string feeds both
		// the month-day and the weekday conversions.
		String date = CalendarUtil.LongToString(time);
		tv.setText(CalendarUtil.StringToXXMouthXXDay(date)+"\n"+CalendarUtil.GetWeek(date));
		return convertView;
	}

	/**
	 * Unlike WheelAdapter, this only swaps the list and does not notify observers, so the caller
	 * has to refresh the wheel itself.
	 */
	public void setData(List<Long> list){
		dates = list;
	}
}
