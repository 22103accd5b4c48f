/*
 * Binds a list of Order objects to rows of an order list shown in MyOrderBaseActivity: each row
 * gets the date, dishes, total, restaurant name and a status text from ReturnString. Three flags
 * (animSwitch, come, isdisplay) decide on each getView whether the row's delete label slides in,
 * slides out, or is simply shown or hidden, and whether the status text is hidden. Tapping a row
 * opens the order detail screen. The delete label opens a confirm dialog that passes the row to
 * the activity's deleteOrder. deleteAnim rotates a row, removes its order, clears matching saved
 * dish records and refreshes the list. setData supplies the list.
 */
package com.lordator.cat.opview.ld.my.order.active;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.home.entity.Order;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;
import com.lordator.cat.tools.dishtools.ReturnString;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.List;

public class MyOrderListAdapter extends BaseAdapter{
	/**
	 * Request code used when starting the scanner with startActivityForResult, so its result can
	 * be told apart by this value.
	 */
	public static final int REQUESTCODE = 22222;
	protected List<Order> list;

	/** 动画是否显示标识位 true 显示 false 不显示 默认false */
	protected boolean animSwitch = false;
	/** 动画方向 true 进入动画 false 退出动画 默认true */
	protected boolean come = true;
	/** 删除按钮是否显示标识位 true显示 false 不显示 默认 false */
	protected boolean isdisplay = false;

	protected void comeDeleteAnim(TextView tv) {
		doLoadStartAnimation(R.anim.menu_view_animation_enter,tv);
	}
	
	
	/**
	 * The label is made visible in onAnimationStart, so a label left INVISIBLE at inflation shows
	 * as the slide-in begins; the listener still fires because the animation only starts on the
	 * next draw.
	 */
	private void doLoadStartAnimation(int animId,final TextView tv) {
		Animation animation = AnimationUtils.loadAnimation(mContext, animId);
		tv.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				tv.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});
	}
	
	/**
	 * Visibility is switched off only in onAnimationEnd, so the label stays on screen for the
	 * whole exit animation.
	 */
	private void doLoadEndAnimation(int animId,final TextView tv) {
		Animation animation = AnimationUtils.loadAnimation(mContext, animId);
		tv.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				tv.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	
	protected void goDeleteAnim(TextView tv) {
		doLoadEndAnimation(R.anim.menu_view_animation,tv);
	}

	/**
	 * After this the adapter reports zero rows, but any later getView or pending click listener
	 * would dereference the nulled list or context.
	 */
	protected void recycle() {
		list = null;
		mContext = null;
		listContainer = null;
		System.gc();
	}

	public boolean isAnimSwitch() {
		return animSwitch;
	}

	public void setAnimSwitch(boolean animSwitch) {
		this.animSwitch = animSwitch;
	}

	public void setData(List<Order> list) {
		this.list = list;
	}

	public boolean isCome() {
		return come;
	}

	public void setCome(boolean come) {
		this.come = come;
	}

	public boolean isIsdisplay() {
		return isdisplay;
	}

	public void setIsdisplay(boolean isdisplay) {
		this.isdisplay = isdisplay;
	}

	private LayoutInflater listContainer;
	private MyOrderBaseActivity mContext;
	private int count;

	public MyOrderListAdapter(MyOrderBaseActivity ca) {
		mContext = ca;
		listContainer = LayoutInflater.from(mContext);
	}

	public int getCount() {
		// A null list gives zero rows, so the adapter can be attached before setData is called.
		return list == null ? 0 : list.size();
	}

	public Object getItem(int i) {
		// Callers get no item back here; row data comes from the list by position inside getView.
		return null;
	}

	public long getItemId(int i) {
		return i;
	}
	
	static class  ViewHolder
	{		public TextView btn_myorder_arrive,tv_myorder_restaurantName,tv_myorder_time,tv_myorder_ordercontent,tv_myorder_money,tv_myorder_orderstatus, tv_myorder_delete;
		public LinearLayout layout;
		public View view_bg;
	}
	
	/**
	 * Position of the row being removed, read later by the animation listener in deleteAnim; a
	 * second deleteAnim call before the first animation starts overwrites it.
	 */
	private int pos =0;
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder item;
		if (convertView == null) {
			item = new ViewHolder();
			convertView = listContainer.inflate(R.layout.myorder_list_items, null);
			item.tv_myorder_ordercontent = (TextView)convertView.findViewById(R.id.tv_myorder_ordercontent);
			item.tv_myorder_restaurantName = (TextView)convertView.findViewById(R.id.tv_myorder_restaurantName);
			item.tv_myorder_money = (TextView)convertView.findViewById(R.id.tv_myorder_money);
			item.tv_myorder_orderstatus = (TextView)convertView.findViewById(R.id.textView6);
			item.tv_myorder_time = (TextView)convertView.findViewById(R.id.tv_myorder_time);
			item.btn_myorder_arrive = (TextView)convertView.findViewById(R.id.btn_myorder_arrive);
			item.view_bg = (View)convertView.findViewById(R.id.view_bg);
			item.tv_myorder_delete = (TextView)convertView.findViewById(R.id.item_right_delete);
			// The tag is set only when the row is first created, so a recycled row keeps the
			// position it was first bound to; the delete click below uses the current position
			// instead.
			item.tv_myorder_delete.setTag(position);
			// Newly created rows start with the delete label hidden; the entry animation or the
			// isdisplay branch below reveals it.
			item.tv_myorder_delete.setVisibility(View.INVISIBLE);
			convertView.setTag(item);
		} else {
			item = (ViewHolder)convertView.getTag();
		}
		final View view =convertView;
		// Re-attached on every bind so that a recycled row deletes the order now at its position,
		// not the one it showed before.
		item.tv_myorder_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showDialog(view,position);
			}
		});
		
		// With animSwitch off, nothing here runs and a recycled row keeps the delete and status
		// visibility from its previous binding. With come true and isdisplay true the label is
		// shown without replaying the slide-in; with come true and isdisplay false it slides in.
		// With come false, isdisplay true slides it out and isdisplay false just hides it. The
		// status text is hidden whenever come is true.
		if(animSwitch)
		{
			if (come) {
				if (isdisplay) {
					item.tv_myorder_delete.setVisibility(View.VISIBLE);
				} else {
					comeDeleteAnim(item.tv_myorder_delete);
				}
				item.tv_myorder_orderstatus.setVisibility(View.INVISIBLE);
			}else{
				item.tv_myorder_orderstatus.setVisibility(View.VISIBLE);
				if (isdisplay) {
					goDeleteAnim(item.tv_myorder_delete);
				} else {
					item.tv_myorder_delete.setVisibility(View.INVISIBLE);
				}
			}
		}
	
		
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,OderdetailActivity.class);
				intent.putExtra("orderId", String.valueOf(list.get(position).getOrderId()));	
				intent.putExtra("orderFrom", 1);
				// NEW_TASK is added because the start goes through the adapter's stored activity
				// reference.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		});
		
		Order myOrders = list.get(position);
		final Order myOrder=myOrders;
		item.tv_myorder_time.setText(myOrder.getDateTime());
		item.tv_myorder_ordercontent.setText(myOrder.getDishesString());
		// The total is printed as is with the yuan sign appended, e.g. a total of 35 shows as 35元.
		item.tv_myorder_money.setText(String.valueOf(myOrder.getTotalCash()) + "元");
		item.tv_myorder_restaurantName.setText(myOrder.getRestaurantName());
		int status = myOrder.getOrderState();
		ReturnString rs =new ReturnString();
		item.tv_myorder_orderstatus.setText(rs.getOrderStatus(status));
		// For restaurant type 1 the arrive button is hidden whatever the order status.
		if (myOrder.getRestaurantType()==1) {
			item.btn_myorder_arrive.setVisibility(View.GONE);
		}
		else
		{
			// Only status 6 can show the button, and only if the order has not been scanned for
			// the activity's arrived restaurant. Statuses 1, 2, 4, 5 and 7 hide it, and any other
			// status leaves whatever visibility the recycled row or layout already had.
			switch (status) {
			case 1:
				item.btn_myorder_arrive.setVisibility(View.GONE);
				break;
			case 2:
				item.btn_myorder_arrive.setVisibility(View.GONE);
				break;
			case 6:
				if (myOrder.isScanCode(mContext.getArrivedRestaurant())) {
					item.btn_myorder_arrive.setVisibility(View.GONE);
				}
				else
				{
					item.btn_myorder_arrive.setVisibility(View.VISIBLE);
					item.btn_myorder_arrive.setText(mContext.getResources().getString(R.string.my_get_hotel));
					item.btn_myorder_arrive.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The activity records which order is being checked in before the
							// scanner opens, so it can match the scan result to the order.
							mContext.setOrder(list.get(position).getOrderId());
							Intent intent = new Intent();
							 intent.putExtra("restaurantName", list.get(position).getRestaurantName());
				             intent.putExtra("orderId", list.get(position).getOrderId());
				             intent.setClass(mContext,  MipcaActivityCapture.class);
				             intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				             mContext.startActivityForResult(intent, REQUESTCODE);
						}
					});
				}
				break;
			case 4:
			case 5:
			case 7:
				item.btn_myorder_arrive.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			
		}
		return convertView;
	}
	
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	
	/**
	 * Builds the delete confirmation from the dialog_alerts layout. The right button passes the
	 * row view, position and that position's order id to the activity's deleteOrder, then closes
	 * the dialog. The left button only closes it.
	 */
	public void showDialog(View v,int position) {
			final View v_ =v;	
			final int pos_ = position;
			AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(mContext);
			View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_alerts, null);
			TextView msg = new TextView(mContext);
			((TextView) dialog_view.findViewById(R.id.dialog_message)).setText("确定要进行删除操作吗?");
			Button submit = new Button(mContext);
			submit = (Button) dialog_view.findViewById(R.id.right_button);
			Button button2 = new Button(mContext);
			final AlertDialog dialog = dialogbuilder.create();
			submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {		
					mContext.deleteOrder(v_, pos_,list.get(pos_).getOrderId());	
					dialog.dismiss();
				}
			});
			button2 = (Button) dialog_view.findViewById(R.id.left_button);
			button2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// Zero padding lets the custom layout fill the dialog frame.
			dialog.setView(dialog_view, 0, 0, 0, 0);
			dialog.show();
	}
	

	/**
	 * 点击删除的时候.对当前条item进行旋转删除动画
	 */
	
	public void deleteAnim(View view,int position)
	{
		// Rotates the row 0 to 90 degrees over 200 ms around its bottom-right corner; for a
		// 480x120 view the pivot is (480,120). The order is removed and the list refreshed when
		// the animation starts, not when it ends.
		pos = position;
		
		int width = view.getWidth();
		int height = view.getHeight();
		RotateAnimation delete = new RotateAnimation(0, 90, width, height);
		delete.setDuration(200);
		view.startAnimation(delete);
		delete.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				clearOrderLog(list.get(pos));
				list.remove(pos);
				notifyDataSetChanged();
				System.out.println("-------------------------"+list.size());
				// Set so the next binds with come true show delete labels directly instead of
				// replaying the slide-in.
				isdisplay = true;
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});
	}
	
	/**
	 * 本地保存的点菜记录属于该订单时将其清空
	 */
	
	private void clearOrderLog(Order order)
	{
		// Record keys are "1" + restaurant id + user id; for restaurant 12 and user 345 the suffix
		// is "112345", giving names such as dishcount112345. The stored order id is read from
		// "orderid" plus that suffix; if it is missing or does not parse, orid stays 0. Only when
		// it equals this order's id are all seven entries blanked, and commit writes them
		// synchronously.
		SharedConfig mShardPreferences = new SharedConfig(mContext);
		SharedPreferences share = mShardPreferences.GetConfig();
		//获取本地的orderId 
		String all_key = new StringBuilder(String.valueOf(String.valueOf(1))).append(String.valueOf(order.getRestaurantId()))
				.append(String.valueOf(mContext.phone.getUsers().getUserId())).toString();;
		String dishcount_name ="dishcount"+all_key;
		String dishtaste_name ="dishtaste"+all_key;
		String dishdiet_name ="dishdiet"+all_key;
		String dishprace_name ="dishprace"+all_key;
		String dishpackage_name ="dishpackage"+all_key;
		String total_name ="total"+all_key;
		String id_name ="id"+all_key;
		int orid = 0;
		try {
			orid = Integer.valueOf(share.getString("order"+id_name, "0"));
		} catch (Exception e) {
		}
		if (order.getOrderId() == orid) {
			SharedPreferences.Editor editor= share.edit();
			editor.putString(dishcount_name, "");
			editor.putString(dishdiet_name, "");
			editor.putString(dishpackage_name, "");
			editor.putString(dishprace_name, "");
			editor.putString(dishtaste_name, "");
			editor.putString(total_name, "");
			editor.putString("order"+id_name, "");
			editor.commit();
		}
	}

}
