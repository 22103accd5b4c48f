/*
 * Feeds discount-package rows into a LinearAdapter container. On each rebuild, getView creates a
 * fresh ViewHolder_Package, which supplies and prepares the row view and fills it from the Tickets
 * at that position. getView then attaches a click handler that passes the position and view to the
 * registered OnItemClickListener. An exception while filling is caught and printed, so the row is
 * still added, without data or click handling.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.opview.ld.discount.list.entity.Tickets;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠套餐适配器
 *
 */
public class PackageAdpater extends LinearAdapter {

	private List<Tickets> packageList = new ArrayList<Tickets>();
	private Context mContext;
	private LayoutInflater listContainer;
	private LdkjBitmap fb; 
	
	public PackageAdpater(Context mContext) {
		super();
		this.mContext = mContext;
		fb = LdkjBitmap.create(mContext);
		listContainer = LayoutInflater.from(mContext);
	}

	public OnItemClickListener mClickListener = null;
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new holder is made on every call; LinearAdapter always passes a null convertView, so
		// nothing is recycled.
		ViewHolder_Package holder = new ViewHolder_Package(mContext);
		View view = holder.getView(convertView, parent);
        holder.initViews(holder, view); 
        // An index beyond the list, or a failure while filling, lands in the catch block. The view
        // is returned unfilled and without a click handler.
        try { 
        	Tickets packages = packageList.get(position);
       
        	holder.loadViews(holder, position, packages, fb);  

		    // The position is captured as final, so a click reports the index this row was built
		    // for.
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
        	System.out.println("PackageAdpater getview 活动适配器填充数据异常");
        	System.out.println("*******************************");
        }
		return view;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the build adds nothing.
		return packageList == null ? 0 : packageList.size();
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
	public void setData(List<Tickets> packageList) {
		// The list is only stored; call notifyDataSetChanged to rebuild the container with it.
		this.packageList = packageList;
	}

	 /**
     * 监听接口，监听控件的点击事件。告诉控件的点击事件是随时监听 
     */    
    public static interface OnItemClickListener{    
        /**
         * Receives the row index and the clicked row view.
         */
        public  void onItemClickListener(int position,View v);    
    }    
  
    /**  
     * 点击控件监听器  
     */  
    public void setOnItemClickListener(OnItemClickListener mClickListener){  
        // The field is read when a click happens, so a listener set after the build still gets
        // clicks.
        this.mClickListener = mClickListener;  
    }

	@Override
	public Context getContext() {
		return mContext;
	}  

}
