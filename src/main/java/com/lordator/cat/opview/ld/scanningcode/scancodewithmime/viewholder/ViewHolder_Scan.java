package com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;

/**
 * 使用了ViewHolder原理的抽象类
 * 主要作用在于为类似的ViewHolder做框架指导
 * 
 */
public abstract class ViewHolder_Scan {

	/**
	 * 获取当前的布局文件
	 */
	public abstract View getView(View convertView, ViewGroup parent);

	/**
	 * Default tag; every subclass shown overrides it with its own class name.
	 */
	public String myNameToString (){
		return "ViewHolder_Scan";
	}


	/**
	 * 在item中寻找其中的自定义按钮并初始化
	 * @param view
	 */
	public abstract void initViews(ViewHolder_Scan mholder,View view);

	/**
	 * 在itemview显示时同时显示用户所要显示的内容
	 * 
	 * @param mholder
	 * @param position
	 * @param objTemp
	 * @param testFunc
	 */
	public abstract void loadViews(ViewHolder_Scan mholder,int position, Object objTemp,LdkjBitmap testFunc);

	/**
	 * 在ImageView要加载前请先使用该函数清空ImageView以及其他即将要加载的上视图 以防ImageView加载错乱
	 * 
	 */
	public abstract void clearViews(ViewHolder_Scan mholder,View v);
	
	/**
	 * 设置条目中按钮的点击监听
	 */
	public abstract void setGoCheckListener(TodoListener list);
}
