/*
 * Swipeable list adapter for orders waiting for a comment, held as CommentingOrder items. setOrder
 * replaces the list and AddOrder appends to it; generateView inflates commentingorder_item and
 * fillValues binds the restaurant name, paid amount and time. In each row, the comment button
 * opens CommentOpearActivity, a tap on the row opens the takeaway detail screen, and a tap on the
 * delete area saves the row's SwipeLayout before calling OnDeleteCommentingListener. The saved
 * layout is later closed by deleteOrder_muneClose.
 */
package com.lordator.cat.opview.ld.taborder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.taborder.entity.CommentingOrder;
import com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe.SwipeLayout;
import com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentingOrderAdapter extends BaseSwipeAdapter {

	private List<CommentingOrder> commentingOrders;
	/**
	 * Static and shared by every instance; only the row click sets it, and this class never resets
	 * it.
	 */
	public static boolean orderScreenNeedsFresh = false;

	private Context mContext;
	private ViewHolder viewHolder;
	private LdkjBitmap fb;
	private OnDeleteCommentingListener deleteListener;
	/**
	 * Layout of the row whose delete area was tapped last. It is null until that first tap, and
	 * deleteOrder_muneClose throws until then.
	 */
	private SwipeLayout swipe;

	public CommentingOrderAdapter(Context c) {
		mContext = c;
		fb = LdkjBitmap.create(mContext);
		commentingOrders = new ArrayList<CommentingOrder>();
	}

	@Override
	public int getCount() {
		return commentingOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return commentingOrders.get(position);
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
		Button orderBtn;
		LinearLayout ll_del;
		ImageView pic;
	}

	private void setTakeAway(ViewHolder viewHolder,
			final CommentingOrder commentingOrder) {
	}

	/**
	 * Keeps the caller's list object itself, so a later AddOrder appends into it.
	 */
	public void setOrder(List<CommentingOrder> commentingOrder) {

		this.commentingOrders = commentingOrder;

		notifyDataSetChanged();
	}

	public void AddOrder(List<CommentingOrder> commentingOrder) {

		this.commentingOrders.addAll(commentingOrder);

		notifyDataSetChanged();
	}

	public interface OnDeleteCommentingListener {
		void OnDeleteCommenting(int position);
	}

	public void setDeleteListener(OnDeleteCommentingListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	@SuppressWarnings("ResourceType")
	@Override
	public View generateView(int position, ViewGroup parent) {
		// Inflating with a null root drops the layout params of the item's root view, so the list
		// applies its own defaults.
		View convertView = LayoutInflater.from(mContext).inflate(
				R.layout.commentingorder_item, null);
		return convertView;
	}

	public void deleteOrder_muneClose() {
		swipe.close();
	}

	@SuppressLint("ClickableViewAccessibility")
	@SuppressWarnings("deprecation")
	@Override
	public void fillValues(final int position, View convertView) {
		// A new holder is created on every bind, so the shared field always refers to the row
		// bound last.
		viewHolder = new ViewHolder();
		viewHolder.orderName = (TextView) convertView
				.findViewById(R.id.reataraunt_name);
		viewHolder.orderPrice = (TextView) convertView
				.findViewById(R.id.tv_pay); //消费金额
		viewHolder.orderBtn = (Button) convertView
				.findViewById(R.id.commenting_btn);
		viewHolder.orderTime = (TextView) convertView
				.findViewById(R.id.order_time);
		viewHolder.ll_del = (LinearLayout) convertView.findViewById(R.id.ll_del);
		final SwipeLayout swipe_=(SwipeLayout) convertView.findViewById(R.id.swipe);
		convertView.setTag(viewHolder);
		viewHolder = (ViewHolder) convertView.getTag();
		final CommentingOrder commentingOrder = (CommentingOrder) getItem(position);
		viewHolder.orderName.setText(commentingOrder.getRestaurantName());
		// Appends "元" to the plain string form of the paid amount, with no fixed number of
		// decimals.
		viewHolder.orderPrice.setText((commentingOrder.getPayCash()) + "元");
		// Keeps the first 16 characters of the doing time after the "消费时间：" prefix. A shorter
		// string throws StringIndexOutOfBoundsException.
		viewHolder.orderTime.setText(
				"消费时间："+commentingOrder.getDoingTime().substring(0, 16));
		// Unlike AllOrderAdapter, this adapter never hides the delete area, so the handler can run
		// straight away.
		viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(deleteListener!=null){
					// Saved before the callback, so the listener can close this row through
					// deleteOrder_muneClose.
					swipe=swipe_;
					deleteListener.OnDeleteCommenting(position);
				}
			}
		
		});
				
		
		// This button passes all three ids (order, preordain and takeaway) as text, along with the
		// order's own comefrom value. It does not set orderScreenNeedsFresh.
		viewHolder.orderBtn.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0) {
				Log.d("test", "去评价");
				Intent intent = new Intent(mContext, CommentOpearActivity.class);
				intent.putExtra("restaurantId",
						String.valueOf(commentingOrder.getRestaurantId()));
				intent.putExtra("create_time", commentingOrder.getDoingTime());
				intent.putExtra("orderId",String.valueOf(commentingOrder.getOrderId()));
				intent.putExtra("preordainId",String.valueOf(commentingOrder.getPreordainId()));
				intent.putExtra("takeawayId",String.valueOf( commentingOrder.getTakeawayId()));
				intent.putExtra("comefrom", commentingOrder.getComeFrom());
				mContext.startActivity(intent);

			}
		});

		// Opens NoPayOpearActivity in DETAIL mode, the same way the row click in AllOrderAdapter
		// does. The flag is set first, and FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
		// start the screen.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				orderScreenNeedsFresh = true;
				Intent intent = new Intent();
				intent.setClass(mContext,
						NoPayOpearActivity.class);
				intent.putExtra("NoPayBaseActivity.mode.key",
						NoPayBaseActivity.OutOrderMode.DETAIL.name());
				intent.putExtra("takeawayId",
						Integer.valueOf(commentingOrder.getTakeawayId()));
				intent.putExtra(
						"restaurantId",
						Integer.valueOf(commentingOrder
								.getRestaurantId()));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
		
			}
		});
	}
}
