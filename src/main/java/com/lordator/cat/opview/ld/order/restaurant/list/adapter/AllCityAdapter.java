/*
 * Fills a list with either district names or taste names, and always puts one extra row first that
 * stands for the whole set (全城 for districts, 全部类型 for tastes). Callers pass one list through
 * setData_allcity or setData_type. getCount and getView both shift positions by one, so row n
 * shows list item n-1. setSelectPosition marks one row, which getView paints with a solid color
 * while the other rows use a selector drawable.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.citylist.active.City;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;

import java.util.List;

/**
 * 城区或口味列表适配器，首项为“全城”或“全部类型”。
 **/
public class AllCityAdapter extends BaseAdapter
{
	private Context mContext;
	/** 视图容器. */
	private LayoutInflater listContainer;
	/** 记录选择的值. */
	private int selectPosition = -1;
	/** 辅助数据. */
	private List<RestaurantTaste> restaurantTasteList = null;
	/** 辅助数据. */
	private List<City> aresLists = null;
	
	public AllCityAdapter(Context mContext)
	{
		this.mContext = mContext;
		this.listContainer = LayoutInflater.from(mContext);           // 创建视图容器并设置上下文
	}
	
	@Override
	public int getCount()
	{
		// The district list is checked first, so when both lists are set the count comes from
		// districts. With 3 districts this returns 4; with neither list set the list shows no
		// rows.
		if (aresLists != null)
			return aresLists.size() + 1;
		else if (restaurantTasteList != null)
			return restaurantTasteList.size() + 1;
		else
			return 0;
	}
	
	@Override
	public Object getItem(int position)
	{
		return null;
	}
	
	@Override
	public long getItemId(int position)
	{
		return 0;
	}
	
	public void setSelectPosition(int position)
	{
		this.selectPosition = position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			convertView = listContainer.inflate(R.layout.restrant_citylistitem, null);
			holder = new ViewHolder();
			holder.tv_title = (TextView)convertView.findViewById(R.id.tv_title);
			holder.tv_content = (TextView)convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)convertView.getTag();
		}
		if (aresLists != null)
		{
			if(position == 0){
				holder.tv_title.setText("全城");
			}else{
				// Position 1 maps to index 0, so the header row never reads from the list.
				City city = aresLists.get(position - 1);
				initViews_AllCity(holder, city);
			}
		}
		if (restaurantTasteList != null)
		{
			if(position == 0){
				holder.tv_title.setText("全部类型");
			}else{
				RestaurantTaste restaurantTaste = restaurantTasteList.get(position - 1);
				initViews_Type(holder, restaurantTaste);
			}
		}
		// Both branches set a background because a recycled row still carries the background of
		// the row it last showed.
		if (this.selectPosition == position)
		{
			convertView.setBackgroundColor(0xffd93a49);
		}
		else {
			convertView.setBackgroundResource(R.drawable.selector_rescitylist);
		}
		return convertView;
	}
	
	static class ViewHolder
	{
		TextView tv_title;
		TextView tv_content;
	}
	
	/**
	 * initViews_AllCity()赋值。
	 * 
	 * @param holder
	 * @param city
	 */
	private void initViews_AllCity(ViewHolder holder, City city)
	{
		// The area name is read from the object ObjectUtils.isEmpty returns for this entry, not
		// from the raw entry.
		City mcitys = (City)ObjectUtils.isEmpty(city, City.class);
		holder.tv_title.setText(mcitys.getAreaName());
	}
	
	/**
	 * initViews_Type()赋值。
	 * 
	 * @param holder
	 * @param restaurantTaste
	 */
	private void initViews_Type(ViewHolder holder, RestaurantTaste restaurantTaste)
	{
		// Nothing in this adapter makes this field visible again, so it stays hidden on any later
		// reuse of the row, including for the header row.
		holder.tv_content.setVisibility(View.GONE);
		RestaurantTaste mcitys = (RestaurantTaste)ObjectUtils.isEmpty(restaurantTaste, RestaurantTaste.class);
		holder.tv_title.setText(mcitys.getTasteName());
	}
	
	public void setData_type(List<RestaurantTaste> restaurantTasteList)
	{
		this.restaurantTasteList = restaurantTasteList;
	}
	
	public void setData_allcity(List<City> aresLists)
	{
		this.aresLists = aresLists;
	}
	
}
