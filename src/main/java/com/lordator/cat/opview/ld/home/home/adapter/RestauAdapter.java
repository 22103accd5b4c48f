/*
 * Feeds restaurant rows into a LinearAdapter container in the same way as the package rows. Each
 * getView call builds a new ViewHolder_Restau, takes its row view, fills it from the
 * OrderRestaurantInfo at that position and adds a click handler. The click handler forwards the
 * captured position to OnItemClickListener. Failures while filling are caught and printed, and the
 * unfilled view is still returned.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐厅适配器
 *
 */
public class RestauAdapter extends LinearAdapter {

	private List<OrderRestaurantInfo> mRestaurantInfoList = new ArrayList<OrderRestaurantInfo>();
	private Context mContext;
	private LayoutInflater listContainer;
	private LdkjBitmap fb; 
	
	public RestauAdapter(Context mContext) {
		super();
		this.mContext = mContext;
		fb = LdkjBitmap.create(mContext);
		listContainer = LayoutInflater.from(mContext);
	}

	public OnItemClickListener mClickListener = null;
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// LinearAdapter never passes a recycled view, so a holder and row are created on every
		// rebuild.
		ViewHolder_Restau holder = new ViewHolder_Restau(mContext);
		View view = holder.getView(convertView, parent);
        holder.initViews(holder, view); 
        // If get or loadViews throws, setOnClickListener is skipped as well, so that row cannot be
        // clicked.
        try {
        	OrderRestaurantInfo Restaurant = mRestaurantInfoList.get(position);
        	holder.loadViews(holder, position, Restaurant, fb);  
		    
		     // Attached to the whole row, so a tap anywhere on it reports the same position.
		     view.setOnClickListener(new View.OnClickListener() {
		    	public void onClick(View v) {
		            if (mClickListener != null) {
		            	mClickListener.onItemClickListener(position,v);
		            }
		    	}
		    });
		    
        } catch (Exception e) {
            e.printStackTrace();
        	System.out.println("*******************************");
        	System.out.println("RestaurantAdpater getview 活动适配器填充数据异常");
        	System.out.println("*******************************");
        }
 
		return view;
	}

	@Override
	public int getCount() {
		// Treats a null list as empty instead of throwing during the build.
		return mRestaurantInfoList == null ? 0 : mRestaurantInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	// 给adapter添加数据
	public void setData(List<OrderRestaurantInfo> mRestaurantInfoList) {
		// Shares the caller's list rather than copying it; changes show only after
		// notifyDataSetChanged rebuilds the rows.
		this.mRestaurantInfoList = mRestaurantInfoList;
	}

	 /**
     * 监听接口，监听控件的点击事件。告诉控件的点击事件是随时监听 
     */    
    public static interface OnItemClickListener{    
        /**
         * Called with the row index and the row view that was tapped.
         */
        public  void onItemClickListener(int position,View v);    
    }    
  
    /**  
     * 点击控件监听器  
     */  
    public void setOnItemClickListener(OnItemClickListener mClickListener){  
        // Replaces any previous listener; passing null turns click reporting off without
        // rebuilding.
        this.mClickListener = mClickListener;  
    }

	@Override
	public Context getContext() {
		return mContext;
	}  

}
