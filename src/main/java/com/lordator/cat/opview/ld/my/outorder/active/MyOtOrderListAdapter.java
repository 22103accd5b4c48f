/*
 * Binds a list of takeaway orders to recycled row views and routes row actions back into the
 * owning activity. getView fills each row from the OutOrder at its position and picks which action
 * button shows from the takeaway status. Clicking the row opens a confirmation or detail screen,
 * reorder opens the dish list, and pay hands the order to the activity's jumpToPay. Delete asks
 * for confirmation before calling deleteOrder. Three externally set flags (animSwitch, come,
 * isdisplay) decide whether the delete button slides in, slides out or is simply shown or hidden.
 * setData_list stores the caller's list itself.
 */
package com.lordator.cat.opview.ld.my.outorder.active;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.my.outorder.entity.OutOrder;
import com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.active.OperationOutConfirmaActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.tools.dishtools.ReturnString;

import java.util.List;

/**
 * 用户外卖订单的adapter
 */
public class MyOtOrderListAdapter extends BaseAdapter {

	/**
	 * Owning activity, used for inflating, starting screens and receiving delete and pay calls;
	 * recycle clears it.
	 */
	private MyOutOrderBaseActivity mContext;
	/** 视图容器 */
	private LayoutInflater listContainer;
	/** 订单数据源 */
	protected List<OutOrder> list;
	/**
	 * When false, getView leaves delete-button and status visibility as they were; when true, come
	 * and isdisplay choose what happens.
	 */
	protected boolean animSwitch = false;
	/**
	 * true means delete mode is entering (delete button shown, status hidden); false means it is
	 * leaving.
	 */
	protected boolean come = true;
	/**
	 * Whether the delete button is already showing; deleteAnim sets it true so rebound rows show
	 * the button without replaying the enter animation.
	 */
	protected boolean isdisplay = false;
	/**
	 * Application object cast to NetPhone, used to set the order type before reordering.
	 */
	NetPhone phone;

	public MyOtOrderListAdapter(MyOutOrderBaseActivity mContext) {
		super();
		this.mContext = mContext;
		phone = (NetPhone) this.mContext.getApplication();
		listContainer = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view can bind before setData_list is called.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when an item is removed.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		final ViewHolder holder;
		// New rows inflate the layout and cache their views in a holder; the delete button starts
		// invisible.
		if (null == view) {
			holder = new ViewHolder();
			view = listContainer.inflate(R.layout.myoutorder_list_items, null);
			holder.time = (TextView) view.findViewById(R.id.tv_myoutorder_time);
			holder.restaurantName = (TextView) view
					.findViewById(R.id.tv_myoutorder_restaurantName);
			holder.status = (TextView) view.findViewById(R.id.textView6);
			holder.btn_myoutorder_reding = (TextView) view
					.findViewById(R.id.btn_myoutorder_reding);
			holder.dishName = (TextView) view
					.findViewById(R.id.tv_myoutorder_ordercontent);
			holder.price = (TextView) view
					.findViewById(R.id.tv_myoutorder_money);
			holder.submit = (TextView) view
					.findViewById(R.id.btn_myoutorder_arrive);
			holder.tv_myorder_delete = (TextView) view
					.findViewById(R.id.item_right_delete);
			holder.tv_myorder_delete.setVisibility(View.INVISIBLE);
			holder.view_bg = view.findViewById(R.id.view_bg);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
			// Recycled rows start with both action buttons hidden. The switch below only makes
			// reorder visible for status 0, so without this reset it would linger on a row reused
			// from such an order.
			holder.btn_myoutorder_reding.setVisibility(View.GONE);
			holder.submit.setVisibility(View.GONE);
		}
		final View view2 = view;
		// Listeners are set on every bind because the captured position changes when a row view is
		// reused.
		holder.tv_myorder_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showDialog(view2, position);

			}
		});
		holder.btn_myoutorder_reding.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Order type 3 is set on the application before opening the dish list, with
				// restaurant id and send price passed as strings.
				phone.setOrderType(3);
				Intent intent = new Intent();
				intent.putExtra("restrantId", String.valueOf(list.get(position)
						.getRestaurantId()));
				intent.putExtra("SendPrice", String.valueOf(list.get(position).getSendPrice()));
				intent.setClass(mContext, OperationDishlistActivity.class);
				mContext.startActivity(intent);
			}
		});
		/*
		 * 动画部分
		 * */
		if (animSwitch) {
			// Example: come true with isdisplay false slides the delete button in; come false with
			// isdisplay true slides it out. The other two combinations just set visibility without
			// animating.
			if (come) {
				if (isdisplay) {
					holder.tv_myorder_delete.setVisibility(View.VISIBLE);
				} else {
					comeDeleteAnim(holder.tv_myorder_delete);
				}
				holder.status.setVisibility(View.INVISIBLE);

			} else {
				holder.status.setVisibility(View.VISIBLE);
				if (isdisplay) {
					goDeleteAnim(holder.tv_myorder_delete);
				} else {
					holder.tv_myorder_delete.setVisibility(View.INVISIBLE);
				}
			}
		}

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Status 1 opens the confirmation screen with order and restaurant data as extras.
				// Any other status opens the no-pay screen in DETAIL mode with the takeaway and
				// restaurant ids.
				if (list.get(position).getTakeawayStatus() == 1) {
					Intent intent = new Intent();
					intent.setClass(mContext,
							OperationOutConfirmaActivity.class);
					intent.putExtra("orderId",
							String.valueOf(list.get(position).getOrderId()));
					intent.putExtra("takeawayId",
							list.get(position).getTakeawayId());
					intent.putExtra("RestaurantId", String.valueOf(list
							.get(position).getRestaurantId()));
					intent.putExtra("restaurantName", String.valueOf(list
							.get(position).getRestaurantName()));
					intent.putExtra("SendPrice",
							String.valueOf(list.get(position).getSendPrice()));
					mContext.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(mContext, NoPayOpearActivity.class);
					intent.putExtra("NoPayBaseActivity.mode.key",
							NoPayBaseActivity.OutOrderMode.DETAIL.name());
					intent.putExtra("takeawayId", list.get(position)
							.getTakeawayId());
					intent.putExtra("restaurantId", list.get(position)
							.getRestaurantId());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			}
		});

		holder.submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The tapped order is stored in the activity's outOrderPay field before jumpToPay
				// is called.
				mContext.outOrderPay = list.get(position);
				mContext.jumpToPay();
			}
		});
		holder.time.setText(list.get(position).getBookTime());
		holder.restaurantName.setText(list.get(position).getRestaurantName());
		ReturnString rs = new ReturnString();
		// The status drives both the label text from ReturnString and the button choice: 0 shows
		// reorder, 2 shows pay, and every other value hides pay.
		int status = list.get(position).getTakeawayStatus();
		holder.status.setText(rs.getOutOrderStatus(status));
		switch (status) {
		case 0:
			holder.btn_myoutorder_reding.setVisibility(View.VISIBLE);
			break;
		case 1:
			holder.submit.setVisibility(View.GONE);
			break;
		case 2:
			holder.submit.setVisibility(View.VISIBLE);
			break;
		case 3:
			holder.submit.setVisibility(View.GONE);
			break;
		case 4:
			holder.submit.setVisibility(View.GONE);
			break;
		case 5:
			holder.submit.setVisibility(View.GONE);
			break;
		default:
			holder.submit.setVisibility(View.GONE);
			break;
		}

		// A null or empty dish string shows a placeholder instead.
		if (TextUtils.isEmpty(list.get(position).getDishesString())) {
			holder.dishName.setText("暂无商品");
		} else {
			holder.dishName.setText(list.get(position).getDishesString());
		}

		list.get(position).getTotalCash();
		// The yuan suffix is appended to the total cash as-is, with no formatting.
		holder.price.setText(list.get(position).getTotalCash() + "元");
		return view;
	}

	/**
	 * Keeps the caller's list by reference and does not notify the view, so any refresh has to
	 * come from the caller.
	 */
	protected void setData_list(List<OutOrder> list) {
		this.list = list;
	}

	protected void comeDeleteAnim(final TextView tv) {
		doLoadStartAnimation(R.anim.menu_view_animation_enter, tv);

	}

	/**
	 * The button becomes visible only when the enter animation starts, so it stays hidden until
	 * the animation runs.
	 */
	private void doLoadStartAnimation(int animId, final TextView tv) {
		Animation animation = AnimationUtils.loadAnimation(mContext, animId);
		tv.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation anim) {
				tv.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
			}

			@Override
			public void onAnimationEnd(Animation anim) {
			}
		});
	}

	/**
	 * The exit animation hides the button only when it ends, so it stays visible while sliding
	 * out.
	 */
	private void doLoadEndAnimation(int animId, final TextView tv) {
		Animation animation = AnimationUtils.loadAnimation(mContext, animId);
		tv.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation anim) {
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
			}

			@Override
			public void onAnimationEnd(Animation anim) {
				tv.setVisibility(View.INVISIBLE);
			}
		});
	}

	protected void goDeleteAnim(TextView tv) {
		doLoadEndAnimation(R.anim.menu_view_animation, tv);
	}

	/**
	 * Drops the data, activity and inflater references; afterwards getCount reports zero rows.
	 */
	protected void recycle() {// 清理资源 销毁
		list = null;
		mContext = null;
		listContainer = null;
		System.gc();

	}

	/**
	 * 列表项视图缓存
	 */
	static class ViewHolder {

		private TextView time;
		private TextView restaurantName;
		private TextView status;
		private TextView btn_myoutorder_reding;
		private TextView dishName;
		private TextView price;
		private TextView submit;
		private View view_bg;
		private TextView tv_myorder_delete;
	}

	public boolean isAnimSwitch() {
		return animSwitch;
	}

	public void setAnimSwitch(boolean animSwitch) {
		this.animSwitch = animSwitch;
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

	public void showDialog(final View v, final int position) {
		// Inflates the shared alert layout. The right button deletes the order at the given
		// position, passing its takeaway id, and the left button only dismisses.
		AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(mContext);
		View dialog_view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_alerts, null);
		TextView messageView = new TextView(mContext);
		((TextView) dialog_view.findViewById(R.id.dialog_message))
				.setText("确定要进行删除操作吗?");
		Button submit = new Button(mContext);
		submit = (Button) dialog_view.findViewById(R.id.right_button);
		Button cancel = new Button(mContext);
		// The dialog is created before the listeners are attached so both buttons can dismiss it.
		final AlertDialog dialog = dialogbuilder.create();
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mContext.deleteOrder(v, position,
						list.get(position).getTakeawayId());
				dialog.dismiss();
			}
		});
		cancel = (Button) dialog_view.findViewById(R.id.left_button);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.setView(dialog_view, 0, 0, 0, 0);
		dialog.show();
	}

	/**
	 * 删除动画
	 */
	public void deleteAnim(View view, final int position) {
		// Rotates the row from 0 to 90 degrees around its bottom-right corner (pivot at width,
		// height in pixels) over 200 ms.
		int width = view.getWidth();
		int height = view.getHeight();
		RotateAnimation delete = new RotateAnimation(0, 90, width, height);
		delete.setDuration(200);
		view.startAnimation(delete);
		delete.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				// The item is removed and the list refreshed as soon as the animation starts, not
				// when it ends. isdisplay becomes true so rebound rows show the delete button
				// without replaying the enter animation.
				list.remove(position);
				notifyDataSetChanged();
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
}
