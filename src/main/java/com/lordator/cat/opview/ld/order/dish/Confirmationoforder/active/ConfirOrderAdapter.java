/*
 * Backs the confirmation screen's list of ordered dishes, one row per SubmitOrderschild whose
 * count is nonzero. The constructor and setSubmitOrdersList drop zero-count entries in place. The
 * constructor also casts the context to ConfirmationforOrderActivity so row buttons can call back
 * into it. Each row's plus and minus buttons read the quantity from the row's own text and update
 * the shared MenuCurrent. They then push the rounded total price and item count to the activity's
 * bottom bar. Taking a dish from exactly 1 down is left to the activity's delete dialog.
 */
package com.lordator.cat.opview.ld.order.dish.Confirmationoforder.active;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;
import com.lordator.cat.opview.ld.order.form.SubmitOrdersList;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;

import java.math.BigDecimal;

public class ConfirOrderAdapter extends BaseAdapter {
	private Context mContext;
	private LdkjBitmap fb;
	private SubmitOrdersList<SubmitOrderschild> submitOrdersList;
	/**
	 * Shared cart model: the click handlers change it directly, and the totals shown by the
	 * activity are read from it.
	 */
	private MenuCurrent mMenuCurrent;
	private LayoutInflater listContainer;
	private ConfirmationforOrderActivity act;
	
	public ConfirOrderAdapter(Context mContext,SubmitOrdersList<SubmitOrderschild> submitOrdersList,MenuCurrent mMenuCurrent) {
		super();
		this.mContext = mContext;
		this.mMenuCurrent = mMenuCurrent;
		this.submitOrdersList = submitOrdersList;
		if (this.submitOrdersList != null) {
			// Removing at i shifts later items down, so i is decremented to check the same index
			// again; counts [0,0,2] lose both zeros and keep the 2.
			for (int i = 0; i < submitOrdersList.size(); i++) {
				if (submitOrdersList.get(i).getCount() == 0) {
					this.submitOrdersList.remove(i);
					i--;
				}
			}
		}
		// Throws ClassCastException for any other context, since the row handlers need the
		// activity's dialog and bottom bar.
		act = (ConfirmationforOrderActivity) mContext;
		fb = LdkjBitmap.create(mContext);
		listContainer = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return submitOrdersList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	/**
	 * Caches a row's views in its tag so recycled rows skip findViewById.
	 */
	class ViewHolder{
		RoundImageView iv_dishbg;
		TextView tv_dishname;
		TextView tv_dishprice;
		// 加
		ImageView tv_dish_jia;
		// 减
		ImageView tv_dish_jian;
		// 数量
		TextView tv_dish_count;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// 布局
			convertView = listContainer.inflate(R.layout.hasdish_items, null);
			holder.iv_dishbg = (RoundImageView) convertView.findViewById(R.id.iv_dishbg);
			holder.tv_dishprice = (TextView) convertView.findViewById(R.id.tv_dishprice);
			// 加
			holder.tv_dish_jia = (ImageView) convertView.findViewById(R.id.tv_dish_jia);
			// 减
			holder.tv_dish_jian = (ImageView) convertView.findViewById(R.id.tv_dish_jian);
			// 数量
			holder.tv_dish_count = (TextView) convertView.findViewById(R.id.tv_dish_count);
			holder.tv_dishname = (TextView) convertView.findViewById(R.id.tv_dishname);
			// 把句柄保存到布局里面
			convertView.setTag(holder);
		} else {
			// 从布局里面拿出句柄
			holder = (ViewHolder) convertView.getTag();
			// 还原设置UI
			clearViewHolder(holder);
		}
		
		if (submitOrdersList != null) {
			final SubmitOrderschild sub = (SubmitOrderschild) ObjectUtils.isEmpty(submitOrdersList.get(position),SubmitOrderschild.class);
			
			// 设置图片
			ImageView imageView = holder.iv_dishbg;
			fb.display(imageView, sub.getPath());
			holder.tv_dishname.setText(sub.getName());
		
			
			// 数量
			try {
				// Times ten modulo ten tests the first decimal digit: a count of 1.5 gives 5 and
				// shows "1.5", while 2.0 gives 0 and shows "2".
				if (((sub.getCount() * 10) % 10)>0) {
					holder.tv_dish_count.setText(String.valueOf((double)sub
							.getCount()));
				} else {
					holder.tv_dish_count.setText(String.valueOf((int)sub
							.getCount()));
				}
			} catch (Exception e) {
				holder.tv_dish_count.setText(String.valueOf((double)sub
						.getCount()));
			}
			
			String tv_dishprice = sub.getChangePrice()+"";
			holder.tv_dishprice.setText(String.valueOf(tv_dishprice) + "元/" + sub.getUint());
			

			
			/**
			 * 减少
			 */
			final ViewHolder clickHolder = holder;
			holder.tv_dish_jian.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// The shown text is the only source of the row's quantity, so it must stay a
					// parseable number.
					double count = Double.valueOf(clickHolder.tv_dish_count.getText()
							.toString().trim());// 取出正在显示的数量
					// At exactly 1, the activity's delete dialog handles the removal and nothing
					// here changes the text or the cart.
					if (count == 1) {
						act.showDeleteDishDialog(sub.getName(),sub.getMenuId());
					} else {// 大于1 时
						// A fraction below 1, such as 0.5, drops to 0 through removeMenu with a 0
						// argument. At 1 or more, one unit is removed, so 2.5 becomes 1.5. A count
						// of 0 or less is left as it is, but the totals still refresh.
						if (count < 1 && count > 0) {
							count = 0;
							mMenuCurrent.removeMenu(sub.getMenuId(),0);
						} else if (count >= 1) {
							count -= 1;
							mMenuCurrent.removeMenu(sub.getMenuId());
						}
						try {
							if (((count * 10) % 10)>0 ) {
								clickHolder.tv_dish_count.setText(String.valueOf(count));
							} else {
								clickHolder.tv_dish_count.setText(String.valueOf((int)count));
							}
						} catch (Exception e) {
							clickHolder.tv_dish_count.setText(String.valueOf(count));
						}
						// The cart price is rounded half-up to one decimal through its string
						// form, so 12.25 becomes 12.3.
						float price = new BigDecimal(String.valueOf(mMenuCurrent.getPrice())).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
						act.setBottomTatle(String.valueOf(price),String.valueOf(mMenuCurrent.getCount()));
						// The adapter's list is not edited here; a redraw is requested only when
						// the row reaches 0.
						if (count == 0) {
							notifyDataSetChanged();
						}
					}
				}
			});
			/**
			 * 增加
			 */
			holder.tv_dish_jia
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) {
							double count = Double.valueOf(clickHolder.tv_dish_count
									.getText().toString().trim());// 取出正在显示的数量
							// Adds one whole unit, so a fractional quantity keeps its fraction:
							// 0.5 becomes 1.5.
							count++;
							try {
								if (((count * 10) % 10)>0) {
									clickHolder.tv_dish_count.setText(String.valueOf(count));
								} else {
									clickHolder.tv_dish_count.setText(String.valueOf((int)count));
								}
							} catch (Exception e) {
								clickHolder.tv_dish_count.setText(String.valueOf(count));
							}
							mMenuCurrent.addMenu(sub.getMenuId());
							float price = new BigDecimal(String.valueOf(mMenuCurrent.getPrice())).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
							act.setBottomTatle(String.valueOf(price),String.valueOf(mMenuCurrent.getCount()));
						}
					});
		}
		return convertView;
	}

	/**
	 * 还原设置的UI
	 * 
	 * @param holder
	 */
	private void clearViewHolder(ViewHolder holder) {
			// Makes the minus button and the count visible again on a recycled row before it is
			// rebound.
			holder.tv_dish_jian.setVisibility(View.VISIBLE);
			holder.tv_dish_count.setVisibility(View.VISIBLE);
	}
	/**
	 * Applies the constructor's in-place zero-count filter but requests no redraw, so the caller
	 * has to call notifyDataSetChanged.
	 */
	public void setSubmitOrdersList(SubmitOrdersList<SubmitOrderschild> submitOrdersList) {
		this.submitOrdersList = submitOrdersList;
		if (this.submitOrdersList != null) {
			for (int i = 0; i < submitOrdersList.size(); i++) {
				if (submitOrdersList.get(i).getCount() == 0) {
					this.submitOrdersList.remove(i);
					i--;
				}
			}
		}
	}
	
	public MenuCurrent getMenuCurrent() {
		return mMenuCurrent;
	}

	/**
	 * The click handlers read this field when clicked, so rows already on screen use the new cart
	 * at once.
	 */
	public void setMenuCurrent(MenuCurrent mMenuCurrent) {
		this.mMenuCurrent = mMenuCurrent;
	}

}
