/*
 * Binds a list of takeaway orders to swipeable rows built from the usingorder_item layout, through
 * the swipe library's generateView and fillValues pair. Callers load data with setOrder or append
 * to it with AddOrder, and both redraw the list. Each row shows the restaurant, order number,
 * total, booking time, dishes and a status text, and loads a logo into the picture view. Tapping a
 * row raises the static refresh flag and opens NoPayOpearActivity in detail mode. The delete area
 * reports its row position to the registered listener and remembers that row's swipe layout, so
 * deleteOrder_muneClose can close that row afterwards.
 */
package com.lordator.cat.opview.ld.taborder.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.taborder.entity.TakeOveringOrder;
import com.lordator.cat.opview.ld.taborder.imp.ScanCodeImp;
import com.lordator.cat.tools.dishtools.ReturnString;
import com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe.SwipeLayout;
import com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class TakeOveringOrderAdapter extends BaseSwipeAdapter {

	private Context mContext;
	private List<TakeOveringOrder> takeOveringOrders;
	private LdkjBitmap fb;
	private ViewHolder viewHolder;
	/**
	 * Static, so every instance shares it; it is set true when a row opens the detail screen and
	 * never reset here, so whoever reads it must clear it.
	 */
	public static boolean orderScreenNeedsFresh = false;
	private OnDeleteTakeOveringListener deleteListener;
	/**
	 * Swipe layout of the row whose delete area was last clicked; it stays null until a delete
	 * click reaches a non-null listener.
	 */
	private SwipeLayout swipe;

	public TakeOveringOrderAdapter(Context c) {
		mContext = c;
		fb = LdkjBitmap.create(mContext);
		takeOveringOrders = new ArrayList<TakeOveringOrder>();
	}

	@Override
	public int getCount() {
		return takeOveringOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return takeOveringOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they shift when the list is replaced or appended to.
		return position;
	}

	public void setOrder(List<TakeOveringOrder> orders) {
		// Keeps the caller's list itself, not a copy, so later AddOrder calls append into that
		// same list; passing null makes getCount fail.
		takeOveringOrders = orders;
		notifyDataSetChanged();
	}

	public void AddOrder(List<TakeOveringOrder> orders) {
		takeOveringOrders.addAll(orders);
		notifyDataSetChanged();
	}

	public void setDeleteListener(OnDeleteTakeOveringListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Every row uses the same swipe layout id, which has to exist in the usingorder_item
		// layout.
		return R.id.swipe;
	}

	@Override
	public View generateView(int position, ViewGroup parent) {
		View convertView = LayoutInflater.from(mContext).inflate(
				R.layout.usingorder_item, null);
		return convertView;
	}
	/**
	 * Closes the row remembered by the last delete click; call it only after such a click, because
	 * swipe is null until then.
	 */
	public void deleteOrder_muneClose() {
		swipe.close();
	}

	@Override
	public void fillValues(final int position, View convertView) {
		// A new holder is built on every bind and stored as the view's tag, so the view lookups
		// repeat on each bind.
		viewHolder = new ViewHolder();
		viewHolder.icon = (ImageView) convertView.findViewById(R.id.order_icon);
		viewHolder.orderId = (TextView) convertView.findViewById(R.id.orderid);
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
		viewHolder.orderTime=(TextView)convertView.findViewById(R.id.orderTime);
		viewHolder.pic = (ImageView) convertView.findViewById(R.id.pic);
		viewHolder.ll_del = (LinearLayout) convertView.findViewById(R.id.ll_del);
		final SwipeLayout swipe_ = (SwipeLayout) convertView.findViewById(R.id.swipe);
		convertView.setTag(viewHolder);
		viewHolder = (ViewHolder) convertView.getTag();
		final TakeOveringOrder takeoveringOrder = (TakeOveringOrder) getItem(position);
		viewHolder.orderName.setText(takeoveringOrder.getRestaurantName());
		viewHolder.icon.setImageResource(R.drawable.myoutred);
		viewHolder.orderId.setText(String.format("订单编号：%1$s",
				takeoveringOrder.getOrderId()));
		viewHolder.orderPrice.setText(String.format("%1$.1f元",
				takeoveringOrder.getTotalCash()));
		// Keeps the first 16 characters, so a value shaped yyyy-MM-dd HH:mm:ss shows as yyyy-MM-dd
		// HH:mm; a shorter string throws StringIndexOutOfBoundsException.
		viewHolder.orderTime.setText(takeoveringOrder.getBookTime().substring(0, 16));
		
		viewHolder.orderContent.setText(takeoveringOrder.getDishesString());

		ReturnString rs = new ReturnString();
		// The takeaway status arrives as text and is parsed to an int before the lookup;
		// non-numeric text throws NumberFormatException.
		viewHolder.orderStatus.setText(rs.getOutOrderStatus(Integer
				.parseInt(takeoveringOrder.getTakeawayStatus())));
		// The placeholder and failure images are set on the shared loader before each display, so
		// every row falls back to the same picture.
		fb.configLoadingImage(R.drawable.notus);
		fb.configLoadfailImage(R.drawable.notus);
		fb.display(viewHolder.pic, takeoveringOrder.getLogoPath());
		// The scan button and the delete area start hidden on every row; the click handlers below
		// run only if those views are made visible.
		viewHolder.orderBtn.setVisibility(View.GONE);
		viewHolder.ll_del.setVisibility(View.GONE);
		
		viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (deleteListener != null) {
					
					deleteListener.OnDeleteTakeOvering(position);
					// The row's swipe layout is saved after the listener runs, so
					// deleteOrder_muneClose can close it later.
					swipe=swipe_;
				} 
				
			}
		});

		viewHolder.orderBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Scanning works only when the adapter's context implements ScanCodeImp; otherwise
				// the click does nothing.
				if (mContext instanceof ScanCodeImp) {
					ScanCodeImp scan = (ScanCodeImp) mContext;
					scan.Scan(takeoveringOrder.getRestaurantName(),
							takeoveringOrder.getOrderId(),
							takeoveringOrder.getOrderId());
				}
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				orderScreenNeedsFresh = true;
				Intent intent = new Intent();
				intent.setClass(mContext, NoPayOpearActivity.class);
				intent.putExtra("NoPayBaseActivity.mode.key",
						NoPayBaseActivity.OutOrderMode.DETAIL.name());
				intent.putExtra("takeawayId",
						Integer.valueOf(takeoveringOrder.getTakeawayId()));
				intent.putExtra("restaurantId",
						Integer.valueOf(takeoveringOrder.getRestaurantId()));
				// NEW_TASK lets the activity start even when the context is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            mContext.startActivity(intent);
			}
		});
	}

	class ViewHolder {
		ImageView icon, pic;
		TextView orderId, orderName, orderStatus, orderContent, orderPrice,
				orderPricePre, orderBtn,orderTime;
		LinearLayout ll_del;
	}

	/**
	 * Receives the position, in the current list, of the row whose delete area was tapped.
	 */
	public interface OnDeleteTakeOveringListener {
		void OnDeleteTakeOvering(int position);
	}
	

}
