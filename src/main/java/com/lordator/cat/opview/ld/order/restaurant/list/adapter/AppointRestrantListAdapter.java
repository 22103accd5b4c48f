/*
 * Binds a list of AppointRestaurantInfo to rows that show a logo, name, distance, address,
 * per-person price, rating, a discount block, room labels and opening hours. getView inflates a
 * row only when none is recycled and caches its views in a ViewHolder kept as the row's tag. A
 * recycled row is cleared first and then reloaded through loadViews_Appoint. The logo loads only
 * when setInte has not set the flag and the network check passes. A nonzero isOndestry stops
 * binding. reyle clears the data and releases the image loader.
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
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.AppointRestaurantInfo;
import com.lordator.cat.tools.ldtools.NetManager;

import java.util.List;

public class AppointRestrantListAdapter extends BaseAdapter
{
	
	private String format_one;
	private String format_two;
	private String format_three;
	private String format_four;
	/**
	 * Template for the per-person line; loadViews_Appoint passes it the average pay as its one
	 * argument.
	 */
	private String format;
		
	/** 用于列表的内容. */
	private List<AppointRestaurantInfo> orderRestaurantInfo;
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

	
	public AppointRestrantListAdapter(Context context)
	{
		this.mContext = context;
		// The context must also implement NetPhone, or this cast throws ClassCastException. The
		// adapter uses it to ask which network type applies.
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
		// While true, loadViews_Appoint skips the logo, and rows bound during that time keep an
		// empty image until they are bound again.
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

		// Indexes the list directly, so setData_order must have supplied a list that covers
		// position.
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
			convertView = listContainer.inflate(R.layout.activity_restaurant_appoint, null);// 根据自定义的Item布局加载布局
			// 加载控件
			holder = new ViewHolder();
			holder.iv_restrant_bg = (RoundImageView)convertView.findViewById(R.id.iv_restrant_bg);
			holder.view_bg = (View)convertView.findViewById(R.id.view_bg);
			this.initViews_Appoint(holder, convertView);
			convertView.setTag(holder);

		}
		else { // 有直接获得ViewHolder
			holder = (ViewHolder)convertView.getTag();
			// Recycled rows are wiped before loading so that anything loadViews_Appoint leaves
			// untouched does not show the previous row's data. This includes the logo when images
			// are skipped and every field when binding is suppressed.
			this.clearViews_Appoint(holder);
		}
		this.loadViews_Appoint(holder, position);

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
		TextView tv_san;// 散包
		TextView tv_bao;// 包间
		TextView tv_rb_time;// 营业时间
		TextView tv_discount_content;
		TextView tv_dis_prices;
		TextView tv_dis_vipprice;
		RoundImageView iv_restrant_bg;
		View view_bg;

		LinearLayout li_restrant_message;
		RelativeLayout lil_dis;

	}
	
	
	/**
	 * clearViews_Appoint().清除数据。
	 * 
	 * @param holder
	 */
	private void clearViews_Appoint(ViewHolder holder)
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

		holder.tv_san.setVisibility(View.GONE);
		holder.tv_bao.setVisibility(View.GONE);

	}
	
	
	/**
	 * initViews_Appoint()加载。
	 * 
	 * @param holder
	 * @param convertView
	 */
	private void initViews_Appoint(ViewHolder holder, View convertView)
	{
		holder.li_restrant_message = (LinearLayout)convertView.findViewById(R.id.li_restrant_message);
		holder.lil_dis = (RelativeLayout)convertView.findViewById(R.id.lil_dis);

		holder.tv_restrant_peo = (TextView)convertView.findViewById(R.id.tv_restrant_peo);
		holder.tv_rb_num = (TextView)convertView.findViewById(R.id.tv_rb_num);
		holder.rb_restrant_evn = (RatingBar)convertView.findViewById(R.id.rb_restrant_evn);
		holder.tv_restrant_long = (TextView)convertView.findViewById(R.id.tv_restrant_long);
		holder.tv_restrant_adress = (TextView)convertView.findViewById(R.id.tv_restrant_adress);
		holder.tv_restrant_name = (TextView)convertView.findViewById(R.id.tv_restrant_name);
		holder.tv_san = (TextView)convertView.findViewById(R.id.tv_san);
		holder.tv_bao = (TextView)convertView.findViewById(R.id.tv_bao);
		holder.tv_rb_time = (TextView)convertView.findViewById(R.id.tv_rb_time);

		holder.tv_discount_content = (TextView)convertView.findViewById(R.id.tv_discount_content);
		holder.tv_dis_prices = (TextView)convertView.findViewById(R.id.tv_dis_prices);
		holder.tv_dis_vipprice = (TextView)convertView.findViewById(R.id.tv_dis_vipprice);
		// OR-ing keeps the paint's existing flags and adds strike-through. It runs only when the
		// row is inflated, and the same holder is reused, so the original price stays struck
		// through on every reuse.
		holder.tv_dis_prices.getPaint().setFlags(holder.tv_dis_prices.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	
	/**
	 * loadViews_Appoint()赋值。
	 * 
	 * @param holder
	 * @param position
	 */
	private void loadViews_Appoint(ViewHolder holder, int position)
	{
		// When no list is set or isOndestry is not 0, nothing is bound and a recycled row stays in
		// its cleared state.
		if (orderRestaurantInfo != null && isOndestry == 0)
		{
			AppointRestaurantInfo orderRestaurants = orderRestaurantInfo.get(position);
			// Fields are read from the object ObjectUtils.isEmpty returns for the entry, not from
			// the raw entry.
			AppointRestaurantInfo orderRestaurant = (AppointRestaurantInfo)ObjectUtils.isEmpty(orderRestaurants, AppointRestaurantInfo.class);

			holder.iv_restrant_bg.setTag(position);
			// 如果不处于滚动状态，则设置图片，用于优化滚动性能
			if (!isInte && phone != null)
			{
				// When phone reports wifi, the logo loads only if NetManager also finds wifi open;
				// otherwise it loads without that check. So wifi reported but not open means this
				// row gets no image.
				if (phone.isWife()) { // 如果有wife网络
					if (netManager.isOpenWifi()) // 断wifi是否开启可用
						fb.display(holder.iv_restrant_bg, orderRestaurant.getLogoPath());
				}
				else { // 如果有移动网络
					fb.display(holder.iv_restrant_bg, orderRestaurant.getLogoPath());
				}
			}

			holder.tv_restrant_name.setText(orderRestaurant.getRestaurantName());
			holder.tv_restrant_long.setText(orderRestaurant.getRange());
			holder.tv_restrant_adress.setText(orderRestaurant.getRestaurantAddr());
			// The average pay is turned into text before it fills the template.
			String qi = String.format(format, String.valueOf(orderRestaurant.getAvgPay()));
			holder.tv_restrant_peo.setText(qi);
			holder.rb_restrant_evn.setRating(orderRestaurant.getScore());
			holder.tv_rb_num.setText(String.valueOf(orderRestaurant.getScore()));

			// getPackageName must not be null, because equals is called on it. A name equal to the
			// Stringnull resource hides the discount block. Any other name shows the block with
			// both prices followed by 元, so 88 and 68 give 88元 and 68元.
			if (orderRestaurant.getPackageName().equals(mContext.getString(R.string.Stringnull)))
			{
				holder.lil_dis.setVisibility(View.GONE);
			}
			else {
				holder.lil_dis.setVisibility(View.VISIBLE);
				holder.tv_discount_content.setText(orderRestaurant.getPackageName());
				holder.tv_dis_prices.setText(orderRestaurant.getOriginalPrice() + "元");
				holder.tv_dis_vipprice.setText(orderRestaurant.getDiscountPrice() + "元");
			}

			// Only a value of exactly 1 shows tv_san; 0 or any other value hides it. getHasRoom
			// drives tv_bao the same way.
			if (orderRestaurant.getHasApart() == (int)1)
			{
				holder.tv_san.setVisibility(View.VISIBLE);
			}
			else {
				holder.tv_san.setVisibility(View.GONE);
			}

			if (orderRestaurant.getHasRoom() == (int)1)
			{
				holder.tv_bao.setVisibility(View.VISIBLE);
			}
			else {
				holder.tv_bao.setVisibility(View.GONE);
			}
			// Start and end times are joined with a hyphen, so 10:00 and 22:00 give
			// 营业时间:10:00-22:00.
			holder.tv_rb_time.setText("营业时间:" + orderRestaurant.getStartTime() + "-" + orderRestaurant.getEndTime());
		}

	}
	
	
	
	/**
	 * setData_order()设置数据
	 * 
	 * @param orderRestaurantInfo
	 */
	public void setData_order(List<AppointRestaurantInfo> orderRestaurantInfo)
	{
		// The list is kept by reference, not copied, so reyle empties the caller's own list as
		// well.
		this.orderRestaurantInfo = orderRestaurantInfo;
	}

	/**
	 * reyle().清空数据并释放图片缓存。
	 */
	public void reyle()
	{
		// After this call fb and mContext are null, so the adapter must not bind rows again.
		// System.gc only asks the runtime to collect.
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
