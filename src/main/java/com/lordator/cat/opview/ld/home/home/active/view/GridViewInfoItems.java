/*
 * A FrameLayout holding one vertical LinearLayout whose rows of text cells are built by a
 * GridViewAdapter. Every setter just forwards to the adapter. Rows are built only when setData
 * runs, so layout settings must be applied before it. Settings changed afterwards take effect only
 * on the next setData.
 */
package com.lordator.cat.opview.ld.home.home.active.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lordator.cat.opview.ld.home.home.adapter.GridViewAdapter;

/**
 * @className:GridViewInfoItems
 * @description:初始化一排的信息
 */
public class GridViewInfoItems extends FrameLayout {

	private GridViewAdapter mAdapter;
	private LinearLayout group;

	private Context mContext;

	public GridViewInfoItems(Context context) {
		super(context);
		this.mContext = context;
		setupViews();
	}

	public GridViewInfoItems(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		setupViews();
	}

	private void setupViews() {
		group = new LinearLayout(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		group.setLayoutParams(params);
		group.setBackgroundColor(0xfff2f2f4);
		group.setOrientation(LinearLayout.VERTICAL);
		// The adapter keeps its own settings and its position counter, so each GridViewInfoItems
		// has its own paging state.
		mAdapter = new GridViewAdapter(this.mContext);
		this.addView(group);
	}

	/**
	 * @param location
     *            所在集合的第几个
	 * 
	 * @param strs
	 *            显示的字数数组
	 */
	public void setData(int location,String[] strs) {
		// The adapter builds the rows first, and then the collection index is stored as the
		// group's tag for getLocationCount.
		mAdapter.setInitView(group,strs);
		group.setTag(location);
	}

	/**
	 * 获得底部集合的第几个
	 * 
	 * @return
	 */
	public int getLocationCount() {
		// Unboxes the tag set in setData; calling this before setData unboxes null and throws
		// NullPointerException.
		return (Integer) group.getTag();
	}

	public int getStrPosition() {
		// After a build, this is how many non-empty strings were placed. Passing it to
		// setStrPosition before the next setData skips that many leading strings.
		return mAdapter.getStrPosition();
	}

	public void setStrPosition(int position) {
		mAdapter.setStrPosition(position);
	}

	/**
	 * 设置有多少个子项(行),默认4行
	 * 
	 * @param rows
	 */
	public void setRows(int rows) {
		// A value of 0 makes the adapter derive the row count from the strings and their spans.
		mAdapter.setRows(rows);
	}

	/**
	 * 设置,没个item的样式
	 * 
	 * @param child_BackgroundColor
	 */
	public void setChild_BackgroundColor(int child_BackgroundColor) {
		mAdapter.setChild_BackgroundColor(child_BackgroundColor);
	}

	/**
	 * 设置垂直空格的高度,默认1
	 * 
	 * @param div_Heigh_v
	 */
	public void setDiv_Heigh_v(int div_Heigh_v) {
		mAdapter.setDiv_Heigh_v(div_Heigh_v);
	}

	/**
	 * 设置垂直空格是否要颜色,默认有
	 * 
	 * @param isHasDiv_v
	 */
	public void setHasDiv_v(boolean isHasDiv_v) {
		mAdapter.setHasDiv_v(isHasDiv_v);
	}

	/**
	 * 设置垂直空格的颜色,默认是灰色
	 * 
	 * @param div_Color_v
	 */
	public void setDiv_Color_v(int div_Color_v) {
		mAdapter.setDiv_Color_v(div_Color_v);
	}

	/**
	 * 设置水平空格的宽度,默认1
	 * 
	 * @param div_Heigh_h
	 */
	public void setDiv_Heigh_h(int div_Heigh_h) {
		mAdapter.setDiv_Heigh_h(div_Heigh_h);
	}

	/**
	 * 设置水平空格是否要颜色,默认是有
	 * 
	 * @param isHasDiv_h
	 */
	public void setHasDiv_h(boolean isHasDiv_h) {
		mAdapter.setHasDiv_h(isHasDiv_h);
	}

	/**
	 * 设置水平空格的颜色,默认是灰色
	 * 
	 * @param div_Color_h
	 */
	public void setDiv_Color_h(int div_Color_h) {
		mAdapter.setDiv_Color_h(div_Color_h);
	}

	/**
	 * 实现点击每项的监听事件
	 * 
	 * @param mListener
	 */
	public void setOnClickItemsListener(GridViewAdapter.OnClickItemsListener mListener) {
		mAdapter.setOnClickItemsListener(mListener);
	}

	/**
	 * 设置水平空格的大小在每行的高度比例
	 * 
	 * @param div_h_Proportion
	 */
	public void setDiv_h_Proportion(float div_h_Proportion) {
		mAdapter.setDiv_h_Proportion(div_h_Proportion);
	}

}
