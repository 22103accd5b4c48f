/*
 * Binds a list of OrderRestaurantInfo to rows that show a logo, name, distance, address,
 * per-person price, rating and a discount title. getView inflates a row only when none is recycled
 * and caches its views in a ViewHolder stored as the row's tag. A recycled row is cleared by
 * clearViews_Order and then filled by loadViews_Order. Logo loading depends on the flag set
 * through setInte and on the network check. add appends pages of data to the list given by
 * setData_order, and reyle empties it and releases the image loader.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.tools.ldtools.NetManager;

import java.util.List;

public class OrderRestrantListAdapter extends BaseAdapter
{
	
	private String format_one;
	private String format_two;
	private String format_three;
	private String format_four;
	/**
	 * Template for the per-person line; loadViews_Order passes it the average pay as its one
	 * argument.
	 */
	private String format;
		
	/** 用于列表的内容. */
	private List<OrderRestaurantInfo> orderRestaurantInfo;
	/** 从外部传进来的上下文对象. */
	private Context mContext;

	/** 视图容器. */
	private LayoutInflater listContainer;

	/** 请求图片的. */
	private LdkjBitmap fb;

	/**
	 * 特殊类型标记 : 0 标记普通界面(请视图中有什么进行描写,改变及删除)<br/>
	 */
	private int isOndestry = 0;
	/** 标记是否快速滚动. */
	private boolean isInte = false;
	/** 网络工具. */
	private NetManager netManager;
	/** 标记WiFi. */
	private NetPhone phone;

	
	public OrderRestrantListAdapter(Context context)
	{
		this.mContext = context;
		// The context must also implement NetPhone, or this cast throws ClassCastException; the
		// network check in loadViews_Order relies on it.
		phone = (NetPhone) context;
		fb = LdkjBitmap.create(context);       // 创建LdkjBitmap实例
		netManager = new NetManager(context);   // 创建网络工具实例
		//初始化文本内容
		format_one = context.getResources().getString(R.string.restrant_list_outtvpei);
		format_two = context.getResources().getString(R.string.restrant_list_outtvqi);
		format_three = context.getResources().getString(R.string.restrant_list_outtvyi);
		format_four = context.getResources().getString(R.string.restrant_list_outtvtime);
		format = context.getResources().getString(R.string.restaurant_peo);

		listContainer = LayoutInflater.from(context);           // 创建视图容器并设置上下文
	}

	/**
	 * @return 返回 isInte
	 */
	
	public boolean isInte()
	{
		return isInte;
	}

	/**
	 * @param isInte 对isInte进行赋值
	 */
	
	public void setInte(boolean isInte)
	{
		// While true, loadViews_Order skips the logo, so rows bound then stay without an image
		// until rebound.
		this.isInte = isInte;
	}

	@Override
	public int getCount()
	{
		return orderRestaurantInfo != null ? orderRestaurantInfo.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return orderRestaurantInfo.get(position);
	}

	/**
	 * 返回指定位置的餐厅数据。
	 * 
	 * @param position
	 * @return
	 */
	public OrderRestaurantInfo getOrderItem(int position)
	{
		// Typed form of getItem; it indexes the list directly, so the list must be set and must
		// cover position.
		return orderRestaurantInfo.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null) { // 如果缓存convertView为空，则需要创建View
			convertView = listContainer.inflate(R.layout.activity_restaurant_order, null);// 根据自定义的Item布局加载布局
			// 加载控件
			holder = new ViewHolder();
			holder.iv_restrant_bg = (RoundImageView)convertView.findViewById(R.id.iv_restrant_bg);
			holder.view_bg = (View)convertView.findViewById(R.id.view_bg);

			this.initViews_Order(holder, convertView);
			convertView.setTag(holder);

		}
		else { // 有直接获得ViewHolder
			holder = (ViewHolder)convertView.getTag();
			// Clearing before loading keeps the previous row's text, rating and logo from showing
			// when loadViews_Order skips the logo or binds nothing.
			this.clearViews_Order(holder);
		}
		this.loadViews_Order(holder, position);

		return convertView; // 返回需要显示的视图对象
	}

	
	static class ViewHolder
	{

		TextView tv_restrant_peo;// 人均几位
		TextView tv_rb_num;// RatingBar数字
		RatingBar rb_restrant_evn;// RatingBar环境
		TextView tv_restrant_long;// 距离
		TextView tv_restrant_adress;// 详细地址
		TextView tv_restrant_name;// 名字

		TextView tv_discount_content;
		TextView tv_dis_prices;
		TextView tv_dis_vipprice;
		RoundImageView iv_restrant_bg;
		View view_bg;

		LinearLayout li_restrant_message;
		RelativeLayout lil_dis;
	}

	
	
	/*
	 * 订单餐厅
	 */
	/***************Order_clearViews(清理数据)、Ordel_initViews(初始化)、Order_loadViews(赋值)***************/
	
	/**
	 * clearViews_Order().清除数据。
	 * 
	 * @param holder
	 */
	private void clearViews_Order(ViewHolder holder)
	{

		holder.tv_restrant_peo.setText(null);
		holder.tv_rb_num.setText(null);
		holder.rb_restrant_evn.setRating(0);
		holder.tv_restrant_long.setText(null);
		holder.tv_restrant_adress.setText(null);
		holder.tv_restrant_name.setText(null);
		holder.tv_discount_content.setText(null);
		holder.tv_dis_prices.setText(null);
		holder.tv_dis_vipprice.setText(null);
		holder.iv_restrant_bg.setImageDrawable(null);
	}
	
	
	/**
	 * initViews_Order()加载。
	 * 
	 * @param holder
	 * @param convertView
	 */
	private void initViews_Order(ViewHolder holder, View convertView)
	{
		holder.li_restrant_message = (LinearLayout)convertView.findViewById(R.id.li_restrant_message);
		holder.lil_dis = (RelativeLayout)convertView.findViewById(R.id.lil_dis);

		holder.tv_restrant_peo = (TextView)convertView.findViewById(R.id.tv_restrant_peo);
		holder.tv_rb_num = (TextView)convertView.findViewById(R.id.tv_rb_num);
		holder.rb_restrant_evn = (RatingBar)convertView.findViewById(R.id.rb_restrant_evn);
		holder.tv_restrant_long = (TextView)convertView.findViewById(R.id.tv_restrant_long);
		holder.tv_restrant_adress = (TextView)convertView.findViewById(R.id.tv_restrant_adress);
		holder.tv_restrant_name = (TextView)convertView.findViewById(R.id.tv_restrant_name);

		holder.tv_discount_content = (TextView)convertView.findViewById(R.id.tv_discount_content);
		holder.tv_dis_prices = (TextView)convertView.findViewById(R.id.tv_dis_prices);
		holder.tv_dis_vipprice = (TextView)convertView.findViewById(R.id.tv_dis_vipprice);
		// Adds strike-through while keeping the paint's other flags. It is set once at inflation
		// and persists across reuse of the holder.
		holder.tv_dis_prices.getPaint().setFlags(holder.tv_dis_prices.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}
	

	/**
	 * loadViews_Order()赋值。
	 * 
	 * @param holder
	 * @param position
	 */
	private void loadViews_Order(ViewHolder holder, int position)
	{
		// With no list or a nonzero isOndestry, nothing is bound and a recycled row stays cleared.
		if (orderRestaurantInfo != null && isOndestry == 0)
		{
			OrderRestaurantInfo orderRestaurant = orderRestaurantInfo.get(position);
			// Here orderRestaurant is the raw entry and orderRestaurants is what
			// ObjectUtils.isEmpty returns; every field below is read from orderRestaurants.
			OrderRestaurantInfo orderRestaurants = (OrderRestaurantInfo)ObjectUtils.isEmpty(orderRestaurant, OrderRestaurantInfo.class);

			holder.iv_restrant_bg.setTag(position);
			// 如果不处于滚动状态，则设置图片，用于优化滚动性能
			if (!isInte && phone != null)
			{
				// With wifi reported, the logo needs NetManager to find wifi open as well;
				// otherwise it loads unconditionally.
				if (phone.isWife()) { // 如果有wife网络
					if (netManager.isOpenWifi())
						fb.display(holder.iv_restrant_bg, orderRestaurants.getLogoPath());

				}
				else { // 如果有移动网络
					fb.display(holder.iv_restrant_bg, orderRestaurants.getLogoPath());
				}
			}

			holder.tv_restrant_name.setText(orderRestaurants.getRestaurantName());
			holder.tv_restrant_long.setText(orderRestaurants.getRange());
			holder.tv_restrant_adress.setText(orderRestaurants.getRestaurantAddr());
			String qi = String.format(format, String.valueOf(orderRestaurants.getAvgPay()));
			holder.tv_restrant_peo.setText(qi);
			holder.rb_restrant_evn.setRating(orderRestaurants.getScore());
			holder.tv_rb_num.setText(String.valueOf(orderRestaurants.getScore()));
			// getDiscountTitle must not be null, because equals is called on it. The literal 暂无数据
			// hides the discount block. Any other title shows the block with both price fields set
			// to empty text, so only the title is visible in it.
			if (orderRestaurants.getDiscountTitle().equals("暂无数据"))
			{
				holder.lil_dis.setVisibility(View.GONE);
			}
			else {
				holder.lil_dis.setVisibility(View.VISIBLE);
				holder.tv_discount_content.setText(orderRestaurants.getDiscountTitle());
				holder.tv_dis_prices.setText("");
				holder.tv_dis_vipprice.setText("");
			}
		}
	}



	/**
	 * setData_order()设置数据。
	 * 
	 * @param orderRestaurantInfo
	 */
	public void setData_order(List<OrderRestaurantInfo> orderRestaurantInfo)
	{
		// Keeps the caller's list itself rather than a copy; add and reyle both change that same
		// list.
		this.orderRestaurantInfo = orderRestaurantInfo;
	}

	/**
	 * add(). 追加数据。
	 * 
	 * @param l
	 */
	public void add(List<OrderRestaurantInfo> l)
	{
		// Appends to the list from setData_order, so that list must be set and must support
		// addAll; this method does not refresh the view itself.
		this.orderRestaurantInfo.addAll(l);
	}
	
	/**
	 * reyle().清空数据并释放图片缓存。
	 */
	public void reyle()
	{
		// After this call fb and mContext are null, so no row may be bound again. System.gc only
		// asks the runtime to collect.
		if (orderRestaurantInfo != null)
		{
	        orderRestaurantInfo.clear();
        }
		fb.clearMemoryCache();
		fb = null;
		mContext = null;
		System.gc();
	}
	
	public void setIsOndestry(int isOndestry)
	{
		this.isOndestry = isOndestry;
	}

}
