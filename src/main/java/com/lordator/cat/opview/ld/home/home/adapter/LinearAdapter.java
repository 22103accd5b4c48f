/*
 * Lays out adapter-style rows directly inside a LinearLayout instead of a ListView. setInitView
 * stores the container and builds it, and notifyDataSetChanged rebuilds it. A build removes every
 * child, then calls the subclass's getView for each position with no view to recycle and adds the
 * result. When dividers are on, a thin coloured strip is added before each row. Subclasses supply
 * the count, the row views and the Context used to make the strips.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class LinearAdapter {

	
	private LinearLayout groupView;
	//分割线高度
	private int div_Heigh = 1;
	//是否有分隔线 默认有
	private boolean isHasDiv = true;
	//分隔线颜色 默认灰色
	private int div_Color = Color.GRAY;
	
	
	private void initViews(LinearLayout groupView){
		
		   groupView.removeAllViewsInLayout();
	       // The divider goes before each row, including the first. With dividers on, 3 rows give
	       // 6 children: strip, row, strip, row, strip, row.
	       for (int i=0 ;i<getCount();i++) {
				//--每一行看作为一个子View，可以参考ListView中的Item View
				View v = getView(i, null, groupView);
				//--添加到容器组当中！！！
				//如果有分割线  添加
				if(isHasDiv){
					RelativeLayout item = new RelativeLayout(getContext());
					ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, div_Heigh);
					item.setLayoutParams(lp);
					item.setBackgroundColor(div_Color);
					groupView.addView(item);			
				}
				groupView.addView(v);
			}   
	}
	
	public void setInitView(LinearLayout groupView){
		this.groupView = groupView;
		initViews(groupView);
	}

	/**
	 * setInitView must have been called first, because this rebuilds the container stored there.
	 */
	public void notifyDataSetChanged() {
		initViews(groupView);
	}


	public abstract int getCount();

	public abstract Object getItem(int position);

	public abstract long getItemId(int position);

	public abstract View getView(int position, View convertView, ViewGroup parent);

	public abstract Context getContext();
	
	/**
	 * Height, visibility and colour take effect only at the next build through setInitView or
	 * notifyDataSetChanged.
	 */
	public void setDiv_Heigh(int div_Heigh) {
		this.div_Heigh = div_Heigh;
	}


	public void setHasDiv(boolean isHasDiv) {
		this.isHasDiv = isHasDiv;
	}


	public void setDiv_Color(int div_Color) {
		this.div_Color = div_Color;
	}

}
