/*
 * Fills an adapter view with private rooms, one row per room, showing its first photo or a
 * placeholder, its name, photo count and seating range, and a radio mark for the room whose desk
 * id matches the selected one. Callers replace the list and the selection together through
 * setData, which redraws all rows. Rows are recycled through a holder kept in the view tag.
 */
package com.lordator.cat.opview.ld.order.newappointment.adapter;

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
import com.lordator.cat.opview.ld.order.newappointment.entity.CompartInfo;

import java.util.ArrayList;
import java.util.List;

public class CompartAdapter extends BaseAdapter{

	private Context mContext;
	private LdkjBitmap fb;
	private  String people_format = "%1$d-%2$d人";
	private String num_format = "%1$d张";
	/**
	 * An empty id means no room is marked as selected.
	 */
	private String selectDeskId = "";
	private int width = 0;
	private List<CompartInfo> compartInfos = new ArrayList<CompartInfo>();
	
	public CompartAdapter(Context context){
		mContext = context;
		fb = LdkjBitmap.create(context);
		// The image width is half the screen width less 20 pixels, so a 1080-pixel screen gives
		// 520.
		width = mContext.getResources().getDisplayMetrics().widthPixels / 2 - 20;
	}
	
	@Override
	public int getCount() {
		return compartInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return compartInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.compartinfo_item, null);
			// The height is five sixths of the width, so 520 gives 433. This is set only on newly
			// inflated rows, and recycled rows keep it.
			RelativeLayout.LayoutParams lp = new
					RelativeLayout.LayoutParams(width, width*5/6);
			viewHolder.compart_bg = (ImageView)convertView.findViewById(R.id.compart_bg);
			viewHolder.compart_bg.setLayoutParams(lp);
			viewHolder.compart_name = (TextView)convertView.findViewById(R.id.compart_name);
			viewHolder.compart_imgnum = (TextView)convertView.findViewById(R.id.compart_img_num);
			viewHolder.compart_people = (TextView)convertView.findViewById(R.id.compart_people);
			viewHolder.select = (ImageView)convertView.findViewById(R.id.select);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		CompartInfo compartInfo = (CompartInfo)getItem(position);
		ImageView iv = viewHolder.compart_bg;
		if(compartInfo.getImgList() != null && compartInfo.getImgList().size() > 0){
			String path = compartInfo.getImgList().get(0);
			fb.display(iv, path);
		}else{
			iv.setImageResource(R.drawable.notus);
		}
		
		if(compartInfo.getName()!=null && !compartInfo.getName().equals("")){
			viewHolder.compart_name.setText(compartInfo.getName());
		}else{
			viewHolder.compart_name.setText("");
		}
		
		// Only a row whose desk id equals a non-empty selected id gets the selected icon.
		if(selectDeskId.equals("") || !selectDeskId.equals(compartInfo.getDeskId())){
			viewHolder.select.setImageResource(R.drawable.radio_pay);
		}else{
			viewHolder.select.setImageResource(R.drawable.gree_radiobtn);
		}
		
		// A null photo list counts as 0 photos.
		viewHolder.compart_imgnum.setText(String.format(num_format, compartInfo.getImgList() == null ? 0 : compartInfo.getImgList().size()));
		viewHolder.compart_people.setText(String.format(people_format, compartInfo.getMinPeople(),compartInfo.getMaxPeople()));
		return convertView;
	}
	
	/**
	 * Keeps the given list reference rather than a copy and redraws, so later changes to that list
	 * appear on the next redraw.
	 */
	public void setData(List<CompartInfo> list,String deskId){
		compartInfos = list;
		selectDeskId = deskId;
		notifyDataSetChanged();
	}

	class ViewHolder{
		//包间背景图片
		ImageView compart_bg;
		//包间名称
		TextView compart_name;
		//图片数量
		TextView compart_imgnum;
		//坐人数
		TextView compart_people;
		
		ImageView select;
	}
}
