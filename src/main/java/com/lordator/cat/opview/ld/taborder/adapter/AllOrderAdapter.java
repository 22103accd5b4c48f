/*
 * Swipeable list adapter for takeaway orders held as AllOrder items. setOrder replaces the list
 * and AddOrder appends to it, each then redrawing the list. generateView inflates usingorder_item
 * and fillValues binds one row, choosing the action button from the takeaway status and wiring
 * clicks that open the payment, comment or order-detail screen. A tap on a row's delete area
 * stores that row's SwipeLayout in swipe and calls the registered OnDeleteAllListener, which can
 * later close the row through deleteOrder_muneClose. The static orderScreenNeedsFresh flag is set
 * to true whenever a row or its button opens another screen.
 */
package com.lordator.cat.opview.ld.taborder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.LogUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.ld.taborder.entity.AllOrder;
import com.lordator.cat.opview.ld.taborder.imp.ScanCodeImp;
import com.lordator.cat.tools.dishtools.ReturnString;
import com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe.SwipeLayout;
import com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapter extends BaseSwipeAdapter {
	private List<AllOrder> allOrders;
	/**
	 * Static, so one value is shared by every instance; this class only ever sets it to true and
	 * never resets it.
	 */
	public static boolean orderScreenNeedsFresh = false;
	private Context mContext;
	/**
	 * One holder shared by all rows. fillValues looks up every view again on each call, so the
	 * holder only ever holds the views of the row bound most recently.
	 */
	private ViewHolder viewHolder;
	private OnDeleteAllListener deleteListener;
	/**
	 * Image loader built from the context, used in fillValues to load each row's logo with a
	 * placeholder.
	 */
	private LdkjBitmap fb;
	/**
	 * Layout of the row whose delete area was tapped last; it stays null until the first such tap.
	 */
	private SwipeLayout swipe;

	public AllOrderAdapter(Context c) {
		mContext = c;
		fb = LdkjBitmap.create(mContext);
		allOrders = new ArrayList<AllOrder>();
	}

	@Override
	public int getCount() {
		return allOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return allOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView orderName;
		ImageView icon;
		TextView orderId;
		TextView orderPrice;
		TextView orderStatus;
		TextView orderTime;
		TextView orderContent;
		TextView orderPricePre;
		TextView orderBtn;
		LinearLayout ll_del,lil_info;
		ImageView pic;
		Button gotoBtn;
	}

	/**
	 * Binds a dine-in order row. The amount is shown with one decimal place, so 23.0 becomes
	 * "金额：23.0元". The order state must parse as an int, otherwise parseInt throws
	 * NumberFormatException. Only state 6 shows the scan button.
	 */
	private void setOrder(ViewHolder viewHolder, final AllOrder allOrder) {
		viewHolder.icon.setImageResource(R.drawable.myorderred);
		viewHolder.orderId.setText(String.format("点餐单号：%1$s",
				allOrder.getOrderId()));
		viewHolder.orderPrice.setText(String.format("金额：%1$.1f元",
				allOrder.getTotalCash()));
		viewHolder.orderContent.setText(allOrder.getDishesString());
		ReturnString rs = new ReturnString();
		viewHolder.orderStatus.setText(rs.getOrderStatus(Integer
				.parseInt(allOrder.getOrderState())));
		if (Integer.parseInt(allOrder.getOrderState()) == 6) {
			viewHolder.orderBtn.setVisibility(View.VISIBLE);
			viewHolder.orderBtn.setText("到店扫码");
		} else {
			viewHolder.orderBtn.setVisibility(View.GONE);
		}
	}

	private void setTakeAway(ViewHolder viewHolder, final AllOrder allOrder) {
	}

	/**
	 * Keeps the caller's list object itself rather than a copy, so a later AddOrder appends into
	 * that same list.
	 */
	public void setOrder(List<AllOrder> allOrder) {
		this.allOrders = allOrder;
		notifyDataSetChanged();
	}

	/**
	 * Appends a further batch to the current list in place, then redraws the list.
	 */
	public void AddOrder(List<AllOrder> allOrder) {
		this.allOrders.addAll(allOrder);
		notifyDataSetChanged();
	}
	/**
	 * Called with the row position when a row's delete area is tapped. By then swipe already holds
	 * that row's layout, so the implementer can close it with deleteOrder_muneClose.
	 */
	public interface OnDeleteAllListener{
		   void OnDeleteAll(int position);
	   }
	   
	   
	   public void setDeleteListener(OnDeleteAllListener deleteListener) {
			this.deleteListener = deleteListener;
		}
	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Every row reports the same swipe id, so usingorder_item must contain a view with the id
		// swipe.
		return R.id.swipe;
	}

	@Override
	public View generateView(final int position, ViewGroup parent) {
		// Passing the parent with attachToRoot false lets the row take its layout params from the
		// list without adding it to the list yet.
		View convertView = LayoutInflater.from(mContext).inflate(
				R.layout.usingorder_item, parent, false);
		return convertView;
	}
	/**
	 * Closes the row saved by the last delete tap. If no delete tap has happened yet, swipe is
	 * null and this throws NullPointerException.
	 */
	public void deleteOrder_muneClose(){
		swipe.close( );
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void fillValues(final int position, View convertView) {

			// The shared holder is created once, then filled again for this row.
			if (viewHolder == null) {
				viewHolder = new ViewHolder();
			}
			viewHolder.lil_info = (LinearLayout) convertView.findViewById(R.id.lil_info);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.order_icon);
			viewHolder.orderId = (TextView) convertView
					.findViewById(R.id.orderid);
			viewHolder.orderName = (TextView) convertView
					.findViewById(R.id.orderName);
			viewHolder.orderStatus = (TextView) convertView
					.findViewById(R.id.orderstatus);
			viewHolder.orderContent = (TextView) convertView
					.findViewById(R.id.orderContent);
			viewHolder.orderPrice = (TextView) convertView
					.findViewById(R.id.orderPrice);
			viewHolder.orderBtn = (TextView) convertView
					.findViewById(R.id.orderBtn);
			viewHolder.orderTime = (TextView) convertView
					.findViewById(R.id.orderTime);
			viewHolder.pic = (ImageView) convertView.findViewById(R.id.pic);
			viewHolder.gotoBtn = (Button) convertView.findViewById(R.id.gotoBtn);
			viewHolder.ll_del = (LinearLayout) convertView.findViewById(R.id.ll_del);
			// Captured per row, so the delete handler can hand this exact row's layout to the
			// swipe field.
			final SwipeLayout swipe_=(SwipeLayout) convertView.findViewById(R.id.swipe);
			// Storing the holder as the tag and reading it straight back leaves viewHolder
			// pointing to the same object.
			convertView.setTag(viewHolder);
			viewHolder = (ViewHolder) convertView.getTag();
			
			final AllOrder allOrder = (AllOrder) getItem(position);
			viewHolder.orderName.setText(allOrder.getRestaurantName());
			viewHolder.icon.setImageResource(R.drawable.myoutred);
			viewHolder.orderId.setText(String.format("订单编号：%1$s",
			allOrder.getOrderId()));
			viewHolder.orderPrice.setText(String.format("%1$.1f元",
					allOrder.getTotalCash()));
			// Keeps only the first 16 characters of the booking time. A shorter string makes
			// substring throw StringIndexOutOfBoundsException.
			viewHolder.orderTime.setText(allOrder.getBookTime().substring(0, 16));
			viewHolder.orderContent.setText(allOrder.getDishesString());
			ReturnString rs = new ReturnString();
			// The takeaway status must be numeric; parseInt and valueOf throw
			// NumberFormatException otherwise.
			viewHolder.orderStatus.setText(rs.getOutOrderStatus(Integer
			.parseInt(allOrder.getTakeawayStatus())));
			// Status 4 offers commenting and status 2 offers payment. Any other status makes the
			// button INVISIBLE, so it still takes up its space in the row.
			if(4==Integer
					.valueOf(allOrder.getTakeawayStatus())){
				viewHolder.gotoBtn.setVisibility(View.VISIBLE);
				viewHolder.gotoBtn.setText("去评价");
			}else if(2==Integer
					.valueOf(allOrder.getTakeawayStatus())){
				viewHolder.gotoBtn.setVisibility(View.VISIBLE);
				viewHolder.gotoBtn.setText("去付款");
			}else{
				viewHolder.gotoBtn.setVisibility(View.INVISIBLE);
			}
			
			// The delete area is hidden on every bind, so its handler only runs if the area is
			// shown again later.
			viewHolder.ll_del.setVisibility(View.GONE);
			
			viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(deleteListener!=null){
						// The row's layout is stored before the listener runs, so
						// deleteOrder_muneClose closes this row and not an earlier one.
						swipe=swipe_;
						deleteListener.OnDeleteAll(position);
						
					}
				}
			});
			viewHolder.gotoBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Set before the status check, so the flag becomes true even when neither
					// branch opens a screen.
					orderScreenNeedsFresh=true;
					if(2==Integer
							.valueOf(allOrder.getTakeawayStatus())){

						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						// Opens payment in OUTORDER mode. The order and preordain ids are left
						// empty, only the takeaway id and restaurant data are filled in, and
						// comefrom is 3.
						bundle.putString(
								"PayDetailBaseActivity.mode.key",
								GoPayBaseActivity.PayDetailEnum.OUTORDER.name());
						bundle.putString(
								"restaurantId", ""+allOrder.getRestaurantId());
						bundle.putString(
								"restaurantName", ""+allOrder.getRestaurantName());
						bundle.putString( "takeawayPayType","");
						bundle.putString( "payMoneyType","1");
						bundle.putString( "time", ""+allOrder.getBookTime());
						bundle.putInt("comefrom", 3);
						bundle.putString("orderId", "");
						bundle.putString("preordainId", "");
						bundle.putString("takeawayId", ""+allOrder.getTakeawayId());
						intent.putExtras(bundle);
						intent.setClass(mContext, GoPayBusinessActivity.class);
						mContext.startActivity(intent);
					}else if(4==Integer
							.valueOf(allOrder.getTakeawayStatus())){
						// Any exception while building or starting the comment screen is caught,
						// printed and logged through LogUtils instead of propagating out of the
						// click.
						try {
							Intent intent = new Intent(mContext,
									CommentOpearActivity.class);
							intent.putExtra("restaurantId", new StringBuilder(String
									.valueOf(allOrder.getRestaurantId())).toString());
							intent.putExtra("takeawayId", new StringBuilder(String
									.valueOf(allOrder.getTakeawayId())).toString());
							intent.putExtra("payType", "1");
							intent.putExtra("comefrom", 3);

							intent.putExtra("create_time", allOrder.getBookTime());
							mContext.startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
							LogUtils.paintD("goEvn error:", mContext);
						}
					}
				}
			});
			// The notus image shows both while the logo loads and when loading fails.
			fb.configLoadingImage(R.drawable.notus);
			fb.configLoadfailImage(R.drawable.notus);
			fb.display(viewHolder.pic, allOrder.getLogoPath());
			viewHolder.orderBtn.setVisibility(View.GONE);
			// The button is hidden just above. If it is ever shown, a tap asks the context, when
			// it implements ScanCodeImp, to scan with the restaurant name and the order id passed
			// twice.
			viewHolder.orderBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (mContext instanceof ScanCodeImp) {
						ScanCodeImp scan = (ScanCodeImp) mContext;
						scan.Scan(allOrder.getRestaurantName(),
								 allOrder.getOrderId(), allOrder.getOrderId());

					}
				}
			});
			// A tap on the row opens NoPayOpearActivity in DETAIL mode with the takeaway and
			// restaurant ids. FLAG_ACTIVITY_NEW_TASK lets the start succeed when mContext is not
			// an Activity.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					orderScreenNeedsFresh=true;
					Log.d("test", "第二个订单详情界面");
					Intent intent = new Intent();
					intent.setClass(mContext,
							NoPayOpearActivity.class);
					intent.putExtra("NoPayBaseActivity.mode.key",
							NoPayBaseActivity.OutOrderMode.DETAIL.name());
					intent.putExtra("takeawayId",
							Integer.valueOf(allOrder.getTakeawayId()));
					intent.putExtra(
							"restaurantId",
							Integer.valueOf(allOrder
									.getRestaurantId()));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			});
	}
}
