/*
 * A ListView adapter for restaurant search results. The constructor needs a Context that also
 * implements NetPhone, which getView consults before loading logos. A new row finds its child
 * views once through initViews_Order and keeps them in a ViewHolder tag. A recycled row is first
 * emptied by clearViews_Order, and both kinds are then filled by loadViews_Order. reyle empties
 * the list and drops the image cache, NetPhone and Context, so it must be the last call on the
 * adapter.
 */
package com.lordator.cat.opview.ld.home.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:搜索餐厅 ListView的适配器
 */
public class SearchRestrantListAdapter extends BaseAdapter {
    private List<OrderRestaurantInfo> orderRestaurantInfo = new ArrayList<OrderRestaurantInfo>();
    private Context mContext;
	/**
	 * Only 0 fills rows; with any other value, rows stay empty after creation or clearing.
	 */
	private int isOndestry=0;// 0表示搜索的店铺 1表示搜索的工种
	/**
	 * While true, loadViews_Order skips loading logos entirely.
	 */
	private boolean isInte=false;//网络状况是否改变
	private NetPhone phone;//网络状态
	private LdkjBitmap fb; 
	private NetManager netManager;
	/**
	 * format holds one string placeholder for the per-person price.
	 */
	private String format_one,format_two,format_three,format_four,format;
	// 视图容器
	private LayoutInflater listContainer;
  
    
	public boolean isInte() {
		return isInte;
	}

	public void setInte(boolean isInte) {
		this.isInte = isInte;
	}

	public SearchRestrantListAdapter(Context mContext) {
        super();
		this.mContext = mContext;
		// The cast throws ClassCastException unless the Context implements NetPhone.
		phone = (NetPhone) mContext;
		fb = LdkjBitmap.create(mContext);
		netManager = new NetManager(mContext);
		format_one = mContext.getResources().getString(R.string.restrant_list_outtvpei);
		format_two = mContext.getResources().getString(R.string.restrant_list_outtvqi);
		format_three = mContext.getResources().getString(R.string.restrant_list_outtvyi);
		format_four = mContext.getResources().getString(R.string.restrant_list_outtvtime);
		format = mContext.getResources().getString(R.string.restaurant_peo);
		listContainer = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return orderRestaurantInfo == null ? 0 : orderRestaurantInfo.size();
    }

    @Override
    public Object getItem(int position) {
        // Builds and returns a fresh row View, not the data. Use getItemForPosition for the
        // OrderRestaurantInfo.
        return getView(position, null, null);
    }

    public OrderRestaurantInfo getItemForPosition(int position) {
        // Reads the list directly, so an out-of-range position throws.
        return orderRestaurantInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {// 初始化布局
			convertView = listContainer.inflate(R.layout.activity_searchrestaurant, null);
			holder = new ViewHolder();
			holder.iv_restrant_bg = (RoundImageView) convertView.findViewById(R.id.iv_restrant_bgsearch);// 餐厅图片
			holder.view_bg = (View) convertView.findViewById(R.id.view_bgsearch);
			initViews_Order(holder, convertView); 
			convertView.setTag(holder); 
		} else {
			holder = (ViewHolder) convertView.getTag();
			// The recycled row still shows the previous restaurant's text. Clearing it keeps stale
			// values from surviving when loadViews_Order fills nothing.
			clearViews_Order(holder);
		}
	    loadViews_Order(holder, position);
        return convertView;

    }

    /**
     * 
     * @Description: 清空视图的填充数据
     */
    private void clearViews_Order(ViewHolder holder) { 
    	  holder.tv_restrant_peo.setText(null);
    	  holder.tv_rb_num.setText(null);
          // A rating of 0 shows an empty bar until the new score is set.
          holder.rb_restrant_evn.setRating(0);
          holder.tv_restrant_long.setText(null);
          holder.tv_restrant_adress.setText(null);
          holder.tv_restrant_name.setText(null);
          holder.tv_discount_content.setText(null);
          holder.tv_dis_prices.setText(null);
          holder.tv_dis_vipprice.setText(null);
    } 
  
 
	/**
	 * 
	 * @Description: 初始化布局
	 */
	private void initViews_Order(ViewHolder holder, View view) {
		holder.li_restrant_message = (LinearLayout) view.findViewById(R.id.li_restrant_messagesearch);
        holder.lil_dis = (RelativeLayout) view.findViewById(R.id.lil_dissearch);
		holder.tv_restrant_peo = (TextView) view.findViewById(R.id.tv_restrant_peo);// 人均
		holder.tv_rb_num = (TextView) view.findViewById(R.id.tv_rb_num);// 指数
		holder.rb_restrant_evn = (RatingBar) view.findViewById(R.id.rb_restrant_evn);// 指数条
		holder.tv_restrant_long = (TextView) view.findViewById(R.id.tv_restrant_long);// 距离
		holder.tv_restrant_adress = (TextView) view.findViewById(R.id.tv_restrant_adress);// 餐厅地址
		holder.tv_restrant_name = (TextView) view.findViewById(R.id.tv_restrant_name);// 餐厅名称
		holder.iv_restrant_order = (ImageView) view.findViewById(R.id.iv_restrant_order);// 现场下单
		holder.iv_restrant_you = (ImageView) view.findViewById(R.id.iv_restrant_you);// 优
		holder.iv_restrant_oppoin = (ImageView) view.findViewById(R.id.iv_restrant_oppoin);// 预约
		holder.iv_restrant_outorder = (ImageView) view.findViewById(R.id.iv_restrant_outorder);// 外卖
		holder.iv_restrant_outorder = (ImageView) view.findViewById(R.id.iv_restrant_outorder);// 外卖
	
		holder.tv_discount_content = (TextView) view.findViewById(R.id.tv_discount_contentsearch);
		holder.tv_dis_prices =(TextView)view.findViewById(R.id.tv_dis_pricessearch);
		holder.tv_dis_vipprice=(TextView)view.findViewById(R.id.tv_dis_vippricesearch);
		// The strike-through is set once per created row and stays on the paint after recycling.
		holder.tv_dis_prices.getPaint().setFlags(holder.tv_dis_prices.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

  } 	 
   
	/**
	 * 
	 * @Description: 填充布局
	 */
	private void loadViews_Order(ViewHolder holder, int position) {
		// Rows are filled only in shop-search mode; the list is read at the position without a
		// bounds check.
		if (orderRestaurantInfo != null&&isOndestry==0) {  
			OrderRestaurantInfo Restaurants = orderRestaurantInfo.get(position);
			OrderRestaurantInfo Restaurant = (OrderRestaurantInfo) ObjectUtils.isEmpty(Restaurants, OrderRestaurantInfo.class);
			// Tags the image view with its position for code that reads it back from the view.
			holder.iv_restrant_bg.setTag(position);
			// On the wifi setting the logo loads only if wifi is actually on; otherwise it always
			// loads. With isWife() true and wifi off, no logo request is made.
			if (!isInte && phone != null) {
				if (phone.isWife() == true) {// 判断是wifi还是3G
					if (netManager.isOpenWifi()) {  // wifi
						RoundImageView iv = holder.iv_restrant_bg;
						fb.display((ImageView) iv, Restaurant.getLogoPath());
					} 
				} else {
					RoundImageView iv = holder.iv_restrant_bg;
					fb.display((ImageView) iv, Restaurant.getLogoPath());
				}
			}
			holder.tv_restrant_name.setText(Restaurant.getRestaurantName());
			holder.tv_restrant_long.setText(Restaurant.getRange());// 距离
			holder.tv_restrant_adress.setText(Restaurant.getRestaurantAddr());
			// The average pay is passed as text, so an average of 58 fills the placeholder with
			// "58".
			String qi = String.format(format, String.valueOf(Restaurant.getAvgPay()));	
			holder.tv_restrant_peo.setText(qi);
			// Each service icon shows only when its flag is exactly 1; any other value hides it.
			if(Restaurant.getIsOrder()==1){
				holder.iv_restrant_order.setVisibility(View.VISIBLE);
			}else{
				holder.iv_restrant_order.setVisibility(View.GONE);
			}
			
			if(Restaurant.getIsPreordain()==1){
				holder.iv_restrant_oppoin.setVisibility(View.VISIBLE);	
			}else{
				holder.iv_restrant_oppoin.setVisibility(View.GONE);	
			}
			
			if(Restaurant.getIsTakeaway()==1){
				holder.iv_restrant_outorder.setVisibility(View.VISIBLE);
			}else{
				holder.iv_restrant_outorder.setVisibility(View.GONE);	
			}
		
		  
			// The "优" icon is hidden on every row regardless of the data.
			holder.iv_restrant_you.setVisibility(View.GONE);
			// The same score drives both the bar and the number beside it.
			holder.rb_restrant_evn.setRating((float)Restaurant.getScore());
			holder.tv_rb_num.setText(String.valueOf(Restaurant.getScore()));
			// A package name equal to the Stringnull resource hides the discount strip.
			// getPackageName must not return null, since equals is called on it.
			if(Restaurant.getPackageName().equals(mContext.getString(R.string.Stringnull))){
				holder.lil_dis.setVisibility(View.GONE);
			}else{
				holder.lil_dis.setVisibility(View.VISIBLE);
				holder.tv_discount_content.setText(Restaurant.getPackageName());
				// Both prices get the "元" suffix; the original price is drawn struck through.
				holder.tv_dis_prices.setText(String.valueOf(Restaurant.getOriginalPrice())  + "元");
				holder.tv_dis_vipprice.setText(String.valueOf(Restaurant.getDiscountPrice()) + "元");
			}
		}
	}
	public void setData_order(List<OrderRestaurantInfo> orderRestaurantInfo) {
		// Stores the caller's list itself; reyle later clears that same list object.
		this.orderRestaurantInfo = orderRestaurantInfo;
	}

	static class ViewHolder {

		View view_bg;
		TextView tv_restrant_peo, tv_rb_num, tv_restrant_long, tv_restrant_adress, tv_restrant_name,tv_discount_content,tv_dis_prices,tv_dis_vipprice;
		RatingBar rb_restrant_evn; 
		ImageView iv_restrant_order, iv_restrant_you, iv_restrant_oppoin, iv_restrant_outorder;
		RoundImageView iv_restrant_bg;
		LinearLayout li_restrant_message;
		RelativeLayout lil_dis;
	}
	
	/**
	 * Empties the shared list, frees the image cache and drops the context. Later getView calls
	 * would fail on the null fb.
	 */
	public void reyle(){
		if(orderRestaurantInfo!=null){
			orderRestaurantInfo.clear();
		}
	
		fb.clearMemoryCache();
		fb = null;
		if(phone!=null){
			phone=null;
		}
		mContext=null;
		System.gc();
	}

	/**
	 * @param isOndestry the isOndestry to set
	 */
	public void setIsOndestry(int isOndestry) {
		// 0 selects shop results; set before the next redraw, since each bind reads it.
		this.isOndestry = isOndestry;
	} 

}
