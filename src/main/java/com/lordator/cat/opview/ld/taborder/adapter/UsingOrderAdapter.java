/*
 * Binds a list of UsingOrder entries to rows of the usingorder_item layout, reusing views through
 * a holder stored in each view's tag. Each entry's comeFrom value picks the renderer: 1 uses
 * setOrder, 2 uses setPre and 3 uses setTakeAway. The same value, together with the entry's status
 * or dishes, also decides which detail activity a row tap opens. A scan button, shown only for
 * certain statuses, hands the restaurant name and both ids to the context when the context
 * implements ScanCodeImp. Data comes in through the public setOrder and AddOrder, and both redraw
 * the list.
 */
package com.lordator.cat.opview.ld.taborder.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.DealDate;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.active.OperationOutConfirmaActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.taborder.entity.UsingOrder;
import com.lordator.cat.opview.ld.taborder.imp.ScanCodeImp;
import com.lordator.cat.tools.dishtools.ReturnString;
import com.lordator.cat.tools.ldtools.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

public class UsingOrderAdapter extends BaseAdapter {

	private Context mContext;
	private List<UsingOrder> usingOrders;
	private LdkjBitmap fb;

	public UsingOrderAdapter(Context c) {
		mContext = c;
		fb = LdkjBitmap.create(mContext);
		usingOrders = new ArrayList<UsingOrder>();
	}

	@Override
	public int getCount() {
		return usingOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return usingOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates the row and looks up its child views only for a fresh row; a recycled row
		// reuses the holder stored in its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.usingorder_item, null);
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
			viewHolder.orderTime=(TextView) convertView.findViewById(R.id.orderTime);
			viewHolder.pic = (ImageView) convertView.findViewById(R.id.pic);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the click listeners below can capture this row's order.
		final UsingOrder usingOrder = (UsingOrder) getItem(position);
		viewHolder.orderName.setText(usingOrder.getRestaurantName());
		// Cleared first because only setTakeAway fills the time; without this, a recycled row
		// would keep a previous order's time.
		viewHolder.orderTime.setText("");
		// A comeFrom other than 1, 2 or 3 matches no case, so the other fields keep whatever the
		// recycled row last showed.
		switch (usingOrder.getComeFrom()) {
		case 1:
			setOrder(viewHolder, usingOrder);
			break;
		case 2:
			setPre(viewHolder, usingOrder);
			break;
		case 3:
			setTakeAway(viewHolder, usingOrder);
			break;
		}

		// Passes the order's id and its orderId as separate arguments; nothing happens when the
		// context does not implement ScanCodeImp.
		viewHolder.orderBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mContext instanceof ScanCodeImp) {
					ScanCodeImp scan = (ScanCodeImp) mContext;
					scan.Scan(usingOrder.getRestaurantName(),
							usingOrder.getId(), usingOrder.getOrderId());
				}
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Routing follows the same comeFrom choice as rendering; type 1 opens the order
				// detail keyed by the entry's id.
				if (usingOrder.getComeFrom() == 1) {
					Intent intent = new Intent(mContext,
							OderdetailActivity.class);
					intent.putExtra("orderId", usingOrder.getId());
					intent.putExtra("orderFrom", 1);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				} else if (usingOrder.getComeFrom() == 2) {

					// A reservation with dishes opens the order detail keyed by its orderId, with
					// the reservation id passed as preordainId; one without dishes opens the
					// appointment detail. This matches setPre, which shows the scan button only
					// when dishes exist.
					if (usingOrder.getDishesString() != null && usingOrder.getDishesString().length() > 0 ) {
						Intent intent = new Intent(mContext,
								OderdetailActivity.class);
						intent.putExtra("orderId", usingOrder.getOrderId());
						intent.putExtra("orderFrom", "1");
						intent.putExtra("preordainId", usingOrder.getId());
						mContext.startActivity(intent);
					} else {
						Intent intent = new Intent(mContext,
								AppointmentDetailActivity.class);
						intent.putExtra("restaurantId", usingOrder.getRestaurantId());
						intent.putExtra("preordainId", usingOrder.getId());
						mContext.startActivity(intent);
					}

				} else if (usingOrder.getComeFrom() == 3) {
					// A takeaway with status 1 opens the confirmation screen with its order and
					// restaurant data; any other status opens NoPayOpearActivity in detail mode.
					if (usingOrder.getStatus() == 1) {
						Intent intent = new Intent();
						intent.setClass(mContext,
								OperationOutConfirmaActivity.class);
						intent.putExtra("orderId", usingOrder.getOrderId());
						intent.putExtra("takeawayId", Integer.valueOf(usingOrder.getId()));
						intent.putExtra("RestaurantId",
								usingOrder.getRestaurantId());
						intent.putExtra("restaurantName",
								usingOrder.getRestaurantName());
						mContext.startActivity(intent);
					} else {
						Intent intent = new Intent();
						intent.setClass(mContext, NoPayOpearActivity.class);
						intent.putExtra("NoPayBaseActivity.mode.key",
								NoPayBaseActivity.OutOrderMode.DETAIL.name());
						intent.putExtra("takeawayId",
								Integer.valueOf(usingOrder.getId()));
						intent.putExtra("restaurantId",
								Integer.valueOf(usingOrder.getRestaurantId()));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			            mContext.startActivity(intent);
					}
				}
			}
		});
		return convertView;
	}

	/**
	 * Fills a comeFrom 1 row. For example, an id of 123 and a total of 12.34 give "点餐单号：123" and
	 * "金额：12.3元", because %.1f keeps one decimal.
	 */
	private void setOrder(ViewHolder viewHolder, UsingOrder order) {
		viewHolder.icon.setImageResource(R.drawable.myorderred);
		viewHolder.orderId.setText(String.format("点餐单号：%1$s", order.getId()));
		viewHolder.orderPrice.setText(String.format("金额：%1$.1f元",
				order.getTotalCash()));
		viewHolder.orderContent.setText(order.getDishesString());

		ReturnString rs = new ReturnString();
		viewHolder.orderStatus.setText(rs.getOrderStatus(order.getStatus()));

		// Only status 6 shows the scan button; every other status hides it, which also resets a
		// recycled row.
		if (order.getStatus() == 6) {
			viewHolder.orderBtn.setVisibility(View.VISIBLE);
			viewHolder.orderBtn.setText("到店扫码");
		} else {
			viewHolder.orderBtn.setVisibility(View.GONE);
		}
	}

	private void setPre(ViewHolder viewHolder, UsingOrder order) {
		viewHolder.icon.setImageResource(R.drawable.myalarered);
		viewHolder.orderId
				.setText(String.format("预约单号：%1$s", order.getId()));
		// The deposit is printed with %s, so it shows Float.toString output, such as 50.0 for a
		// deposit of 50, not a fixed one-decimal format; zero or less prints the no-deposit text
		// instead.
		float price = order.getDeposit();
		if (price > 0) {

			viewHolder.orderPrice.setText(String.format("定金：%1$s元", price));

		} else {
			viewHolder.orderPrice.setText("无定金");
		}
		String preordainTime=order.getPreordainTime();
		String desk=null;
		// The desk name wins when it is non-empty; otherwise the desk sort name is used, and if
		// that is null, String.format prints "null".
		if(order.getDeskName()!=null&&!order.getDeskName().equals("")){
			desk=order.getDeskName();
		}else{
			desk=order.getDeskSortName();
		}
		// Tries the seconds pattern first, then the minutes pattern, and either one yields
		// month-day, the weekday text from CalendarUtil.GetWeek and hour-minute, followed by the
		// desk. A time that matches neither pattern is shown as given, and a null or empty time
		// shows the no-data text.
		if (preordainTime != null && !preordainTime.equals("")) {
			if(DealDate.checkDate(preordainTime, "yyyy-MM-dd HH:mm:ss")){
				viewHolder.orderContent.setText(String.format("%1$s %2$s %3$s | %4$s",
						CalendarUtil.StringFormat(preordainTime,"yyyy-MM-dd HH:mm:ss", "MM-dd"),
						CalendarUtil.GetWeek(preordainTime),
						CalendarUtil.StringFormat(preordainTime, "yyyy-MM-dd HH:mm:ss","HH:mm"), desk));
			}else if(DealDate.checkDate(preordainTime, "yyyy-MM-dd HH:mm")){
				viewHolder.orderContent.setText(String.format("%1$s %2$s %3$s | %4$s",
						CalendarUtil.StringFormat(preordainTime,"yyyy-MM-dd HH:mm", "MM-dd"),
						CalendarUtil.GetWeek(preordainTime),
						CalendarUtil.StringFormat(preordainTime, "yyyy-MM-dd HH:mm","HH:mm"), desk));
			}else{
				viewHolder.orderContent.setText(preordainTime);
			}
			
		}else{
			viewHolder.orderContent.setText("暂无数据");
		}

		ReturnString rs = new ReturnString();
		viewHolder.orderStatus
				.setText(rs.getOppointStatus(order.getStatus()));

		// The scan button needs both a non-empty dish string and status 5.
		if (order.getDishesString() != null
				&& order.getDishesString().length() > 0
				&& order.getStatus() == 5) {
			viewHolder.orderBtn.setVisibility(View.VISIBLE);
			viewHolder.orderBtn.setText("到店扫码");
		} else {
			viewHolder.orderBtn.setVisibility(View.GONE);
		}

	}

	/**
	 * Fills a comeFrom 3 row; the creation time is shown exactly as stored, and the scan button is
	 * always hidden.
	 */
	private void setTakeAway(ViewHolder viewHolder, UsingOrder order) {
		viewHolder.icon.setImageResource(R.drawable.myoutred);
		viewHolder.orderId
				.setText(String.format("订单编号：%1$s", order.getId()));
		viewHolder.orderPrice.setText(String.format("%1$.1f元",
				order.getTotalCash()));
		viewHolder.orderTime.setText(order.getCreateTime());
		viewHolder.orderContent.setText(order.getDishesString());

		ReturnString rs = new ReturnString();
		viewHolder.orderStatus
				.setText(rs.getOutOrderStatus(order.getStatus()));

		viewHolder.orderBtn.setVisibility(View.GONE);
	}

	/**
	 * Public list setter that shares its name with the private row renderer; it keeps the caller's
	 * list itself, so a later AddOrder appends into that list.
	 */
	public void setOrder(List<UsingOrder> orders) {
		usingOrders = orders;
		notifyDataSetChanged();
	}

	public void AddOrder(List<UsingOrder> orders) {
		usingOrders.addAll(orders);
		notifyDataSetChanged();
	}

	class ViewHolder {
		ImageView icon, pic;
		TextView orderId, orderName, orderStatus, orderContent, orderPrice,
				orderPricePre, orderBtn,orderTime;

	}

}
