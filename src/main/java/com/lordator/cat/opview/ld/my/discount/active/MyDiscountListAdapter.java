/*
 * Binds a list of Ticket entries to rows of a discount list owned by a MyDiscountBaseActivity,
 * which supplies the data through setData and drives a delete mode through the animSwitch, come
 * and isdisplay flags. getView reuses row views through ViewHolder and fills name, shortened
 * description, price and status. It also wires three taps: the action button, the row itself and
 * the delete button. The delete button opens a confirm dialog whose confirm calls back into the
 * activity's deleteOrder. deleteAnim removes an entry from the list and redraws the rows.
 */
package com.lordator.cat.opview.ld.my.discount.active;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.CharCut;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;
import com.lordator.cat.opview.ld.my.discount.entity.Ticket;
import com.lordator.cat.opview.ld.order.dish.edit.active.DishEditBaseActivity;
import com.lordator.cat.opview.ld.order.dish.edit.active.OperaDishEditActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.tools.dishtools.ReturnString;

import java.util.List;

/*
 * 我优惠(我的优惠用于展示 商家优惠  和 个人优惠信息)
 */
public class MyDiscountListAdapter extends BaseAdapter {
	/**
	 * Host activity, used as the Context for inflating views, starting intents and building
	 * dialogs, and as the target of deleteOrder; recycle() sets it to null.
	 */
	private MyDiscountBaseActivity mContext;

	private LayoutInflater listContainer;

	/**
	 * Backing data; null is treated as an empty list, so getCount returns 0. It is held by
	 * reference from setData and shrunk in place by deleteAnim.
	 */
	protected List<Ticket> list;
	private LdkjBitmap fb;
	private MyDiscountBaseActivity act = null;
	/**
	 * Delete-mode flags read in getView: animSwitch turns the handling on, come chooses showing
	 * (true) or hiding (false) the delete button, and isdisplay tells whether the button is
	 * already shown, so it is set directly instead of animated again.
	 */
	protected boolean animSwitch = false;
	protected boolean come = true;
	protected boolean isdisplay = false;
	private Bitmap mBitmap = null;
	

	/**
	 * Position of the row whose delete dialog was opened last; the confirm listener reads this
	 * field rather than the argument.
	 */
	int pos = 0;

	public MyDiscountListAdapter(MyDiscountBaseActivity context) {
		mContext = context;
		fb = LdkjBitmap.create(context);
		act = context;
		listContainer = LayoutInflater.from(mContext);
	}

	public int getCount() {
		return list != null ? list.size() : 0;
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final View view;
		ViewHolder holder = null;
		// A fresh row is inflated and its child views are cached in a ViewHolder stored as the
		// tag; recycled rows reuse that holder instead of looking the views up again.
		if (convertView == null) {
			holder = new ViewHolder();
			/**
			 * 装载列表条目布局
			 */
			view = listContainer.inflate(R.layout.mydiscount_list_items, null);
			holder.img = (RoundImageView) view.findViewById(R.id.iv_restrant_bg);// 店家图片
			holder.rest_name = (TextView) view
					.findViewById(R.id.tv_mydiscount_restrantname);// 店家名称
			holder.rest_content = (TextView) view
					.findViewById(R.id.tv_mydiscount_restrantcontent);
			holder.price = (TextView) view
					.findViewById(R.id.tv_mydiscount_price);// 价格
			holder.orderStatus = (TextView) view
					.findViewById(R.id.tv_mydiscount_orderstatus);// 订单状态
			holder.evalate = (RatingBar) view
					.findViewById(R.id.btn_mydiscount_ratingbar);// 评价
			holder.btn_use = (TextView) view
					.findViewById(R.id.btn_mydiscount_arrive);// 使用/再次领取
			holder.view_bg = (View) view.findViewById(R.id.view_bg);

			// 删除按钮
			holder.tv_myorder_delete = (TextView) view
					.findViewById(R.id.item_right_delete);
			// The delete button starts hidden; only the delete-mode branch below makes it visible.
			holder.tv_myorder_delete.setVisibility(View.INVISIBLE);

			// 将额外的数据和每个convetView存储在一起
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
			// A reused row still shows the previous entry's image, so it is cleared and set to the
			// placeholder before the new image is loaded.
			reclye(holder.img);
			((RoundImageView) (holder.img))
					.setImageResource(R.drawable.notus); // 设置imageView
		}

		holder.tv_myorder_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showDialog(view, position);
			}
		});
		// Example: with come true and isdisplay false, the enter animation runs and makes the
		// button visible at its start; with come false and isdisplay true, the exit animation runs
		// and hides it at its end. The status text is hidden while the button is shown.
		if (animSwitch) {
			if (come) {
				if (isdisplay) {
					holder.tv_myorder_delete.setVisibility(View.VISIBLE);
				} else {
					comeDeleteAnim(holder.tv_myorder_delete);
				}
				holder.orderStatus.setVisibility(View.INVISIBLE);
			} else {
				holder.orderStatus.setVisibility(View.VISIBLE);
				if (isdisplay) {
					goDeleteAnim(holder.tv_myorder_delete);
				} else {
					holder.tv_myorder_delete.setVisibility(View.INVISIBLE);
				}
			}
		}
		if (list != null) {
			final Ticket tickes = list.get(position);
			// The image is loaded only when the path differs from both the R.string.Stringnull
			// resource text and the literal "null"; otherwise the placeholder stays.
			if (!tickes.getImgList().equals(
					mContext.getResources().getString(R.string.Stringnull))
					&& !"null".equals(tickes.getImgList())) {
				fb.display(holder.img, tickes.getImgList());
			}
			holder.rest_name.setText(tickes.getTicketName());
			holder.rest_content.setText(CharCut.subStrSensitive(tickes
					.getDescription(), 25));
			// An isUseless value of 0 means the ticket can be used now; any other value offers to
			// get it again. ReturnString maps the same value to the status text.
			int status = tickes.getIsUseless();
			ReturnString rs = new ReturnString();
			holder.orderStatus.setText(rs.getUseStatus(status));
			if (status == 0) {
				holder.btn_use.setText("立即使用");
			} else {
				holder.btn_use.setText("再次领取");
			}
			holder.btn_use.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The status is read again at tap time from the captured Ticket.
					if (tickes.getIsUseless() == 0) {
						if (list != null) {
							// For a usable ticket, this opens the dish edit screen in DISCOUNT
							// mode, passing the image path, name, price, coupon id and restaurant
							// id.
							Intent intent = new Intent(mContext,
									OperaDishEditActivity.class);
							intent.putExtra("DishEditBaseActivity.mode.key",
									DishEditBaseActivity.DishEditMode.DISCOUNT.name());
							intent.putExtra(
									"imgPath", tickes.getImgList());
							intent.putExtra(
									"packagename",
									tickes.getTicketName());
							intent.putExtra(
									"packageprice",
									tickes.getDiscountPrice());
							intent.putExtra("packageId", tickes
									.getCouponsId());
							intent.putExtra("restaurantId", tickes
									.getRestaurantId());
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mContext.startActivity(intent);
						} else {
							act.sendCommend("饭票使用失败", 6);
						}
					} else {
						if (list != null) {
							Intent intent = new Intent(mContext,OperaDishEditActivity.class);
							intent.putExtra("packageId", tickes.getCouponsId());
							intent.putExtra("restaurantId", tickes.getRestaurantId());
							// setClass replaces the target given to the constructor, so this
							// launches the discount details screen with the coupon id and
							// restaurant id.
							intent.setClass(mContext, OpearDisDetailsActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mContext.startActivity(intent);
						} else {
							act.sendCommend("再次领取失败", 6);
						}
					}
				}
			});
			holder.price.setText(list.get(position).getDiscountPrice() + "元");
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					
					// Tapping a usable ticket's row shows the discount details. Otherwise it opens
					// the business order details in PAY mode for the ticket's order id, passed as
					// a String, with isGoEvn set to false.
					if (tickes.getIsUseless() == 0) {
						intent.putExtra("packageId", tickes.getCouponsId());
						intent.putExtra("restaurantId", tickes.getRestaurantId());
						intent.setClass(mContext, OpearDisDetailsActivity.class);
					} else {
						intent.putExtra("orderId", String.valueOf(tickes.getOrderId()));
						intent.putExtra("OrderDetailsBaseActivity.mode.key",
								OrderDetailsBaseActivity.OrderActionMode.PAY.name());
						intent.putExtra("isGoEvn", false);
						intent.setClass(mContext, BusinessOrderDetailsActivity.class);
					}
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			});
			// An ended ticket (isEnd 1) overrides the status text set above and hides the action
			// button; the else branch restores the button on reused rows.
			if (tickes.getIsEnd() == 1) {
				holder.orderStatus.setText("已过期");
				holder.btn_use.setVisibility(View.GONE);
			} else {
				holder.btn_use.setVisibility(View.VISIBLE);
			}
		}
		return view;
	}
	/**
	 * Clears the image view, then recycles the bitmap taken from its drawable if that bitmap
	 * exists and is not yet recycled, and requests a garbage collection.
	 */
	private void reclye(RoundImageView img) {
		ImageView iv = img;
		iv.setImageBitmap(null);
		BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
		mBitmap = drawable.getBitmap();
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
			mBitmap = null;
			System.gc();
		}
	}
	/**
	 * Stores the list reference without copying it; notifyDataSetChanged must be called for the
	 * list view to redraw.
	 */
	public void setData(List<Ticket> list) {
		this.list = list;
	}

	static class ViewHolder {

		private RoundImageView img; // 店家图片
		private TextView rest_name;
		private TextView rest_content;
		private TextView price;
		private TextView orderStatus;
		private RatingBar evalate;
		private TextView btn_speak;
		private TextView btn_use;
		private View view_bg;
		private TextView tv_myorder_delete;
	}

	/**
	 * 删除按钮出现的动画
	 * 
	 * @param tv
	 *            删除按钮
	 */
	protected void comeDeleteAnim(TextView tv) {
		doLoadStartAnimation(R.anim.menu_view_animation_enter, tv);
	}

	/**
	 * 设置删除按钮显示动画
	 * 
	 * @param id
	 *            XML设置的动画
	 */
	private void doLoadStartAnimation(int id, final TextView tv) {
		// The listener is attached after startAnimation; the button becomes visible when the
		// animation starts, so it shows while the animation plays.
		final Animation animation = AnimationUtils.loadAnimation(mContext, id);
		tv.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
				tv.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * 
	 * 设置删除按钮隐藏动画
	 * 
	 * @param id
	 *            XML设置的动画
	 */
	private void doLoadEndAnimation(int id, final TextView tv) {
		// Mirror of the enter helper: the button is made invisible only once the exit animation
		// ends.
		final Animation animation = AnimationUtils.loadAnimation(mContext, id);
		tv.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				tv.setVisibility(View.INVISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * 
	 * 删除按钮消失的动画
	 * 
	 */
	protected void goDeleteAnim(TextView tv) {
		doLoadEndAnimation(R.anim.menu_view_animation, tv);
	}

	/**
	 * 资源回收
	 */
	protected void recycle() {
		// Drops the references to data, context and inflater; afterwards getCount returns 0.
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

	public void showDialog(final View v, int position) {
		pos = position;
		AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(
				mContext);
		View dialog_view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_alerts, null);
		TextView messgae = new TextView(mContext);
		messgae = (TextView) dialog_view.findViewById(R.id.dialog_message);
		messgae.setText("确定要进行删除操作吗?");
		Button submit = new Button(mContext);
		submit = (Button) dialog_view.findViewById(R.id.right_button);
		Button cancel = new Button(mContext);
		final AlertDialog dialog = dialogbuilder.create();
		// Confirm passes the clicked row view, the stored position and that ticket's collection
		// coupon id to the activity's deleteOrder, then closes the dialog.
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mContext.deleteOrder(v, pos,
						list.get(pos).getCollectionCouponsId());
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
		// The custom layout is set with zero spacing on every side.
		dialog.setView(dialog_view, 0, 0, 0, 0);
		dialog.show();
	}

	/**
	 * 執行點選刪除時執行的動畫
	 * 
	 * @param view
	 * @param position
	 */
	public void deleteAnim(View view, int position) {
		int width = view.getWidth();
		int height = view.getHeight();
		// Rotates the row from 0 to 90 degrees over 200 ms around the pivot (width, height) in
		// pixels, its bottom-right corner; a 480x120 row pivots at (480, 120).
		RotateAnimation delete = new RotateAnimation(0.0f, 90.0f, width, height);
		delete.setDuration(200);
		view.startAnimation(delete);
		// The entry is removed and the rows are redrawn at once, not when the animation ends.
		// isdisplay becomes true so that, while come is true, the redrawn rows show the delete
		// button directly instead of replaying the enter animation.
		list.remove(position);
		notifyDataSetChanged();
		isdisplay = true;
		delete.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
	}
	
	
}
