/*
 * Builds the rows of a payment-record list for a CheckBaseActivity and routes taps on them to
 * detail or payment screens. The host's switchList decides the mode: when it is 1 the row shows
 * the order time and a pay button; otherwise it shows the pay time and a delete button. getView
 * binds one PayInfo per row and picks the icon and time label by its comeFrom value. Deleting runs
 * in steps: showDialog asks for confirmation and hands the record id to the activity, and
 * deletePay plays a slide-then-fade animation before the row is dropped from the list.
 */
package com.lordator.cat.opview.ld.pay.tbpaid.active;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.my.noeval.business.PayInfo;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.active.MyAppointDetailBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.active.MyAppointDetailOpearActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.pay.paydetails.active.BusinessPayDetailsActivitiy;

import java.util.List;

public class CheckAdapter extends BaseAdapter{
	
	public static final String ITEM_KEY = "userInfo";
	/**
	 * Stays null until setData is called, and getCount reports 0 meanwhile; deletePay removes
	 * entries from this same list in place.
	 */
	protected List<PayInfo> list;
	/**
	 * Typed as the concrete activity because the adapter reads its switchList, writes its
	 * payInfomation and calls its jumpToPay and deletePay.
	 */
	private CheckBaseActivity context;
	private LayoutInflater inflater;
	private String format;
	/**
	 * One instance each, shared by every row: ta slides the icon 200 px left over 200 ms, then aa
	 * fades the whole row from opaque to clear over 200 ms.
	 */
	private TranslateAnimation ta;
	private AlphaAnimation aa;
	
	public CheckAdapter(CheckBaseActivity context){
		this.context=context;
		this.format = context.getResources().getString(R.string.pay_price);
		inflater=LayoutInflater.from(context);
		ta=new TranslateAnimation(0, -200, 0, 0);
		ta.setDuration(200);
		aa=new AlphaAnimation(1, 0);
		aa.setDuration(200);
	}
	
	@Override
	public int getCount() {
		return list != null?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the PayInfo; callers needing the record should
		// read getList().
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// Holder pattern: child views are looked up once per inflated row and cached in its tag,
		// so recycled rows skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.activity_mypay_listitem,null);
			holder.imgType = (ImageView) convertView.findViewById(R.id.pay_imgtype);
			holder.time = (TextView) convertView.findViewById(R.id.pay_list_time);
			holder.hotel_name = (TextView) convertView.findViewById(R.id.pay_list_hotelname);
			holder.price = (TextView) convertView.findViewById(R.id.pay_list_really_pay);
			holder.gotoEn = (TextView) convertView.findViewById(R.id.pay_list_gotopay);
			holder.delete = (TextView) convertView.findViewById(R.id.pay_list_delete);
			holder.timeLabel = (TextView) convertView.findViewById(R.id.activity_nopay_time);
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row may carry a button hidden by the previous bind; the switchList==1
			// branch below never sets gotoEn visible, so this reset is what shows it again.
			holder.delete.setVisibility(View.VISIBLE);
			holder.gotoEn.setVisibility(View.VISIBLE);
		}
		//the source where the order comes from!
		PayInfo orderitem =  list.get(position);
		// Display fields come from the object returned by ObjectUtils.isEmpty, while the click
		// handlers below read list.get(position) directly.
		final PayInfo orderitem1 = (PayInfo) ObjectUtils.isEmpty(orderitem, PayInfo.class);
		final int comefrom = orderitem1.getComeFrom();
		
		// comeFrom 1 and 4 share the same icon and label; any other value leaves the icon and
		// label left over from a recycled row.
		switch (comefrom) {
		
		case 1:
			holder.imgType.setImageResource(R.drawable.diandian);
			if(context.switchList==1) holder.timeLabel.setText(context.getResources().getString(R.string.activity_nopay_order_timelabel));
			else holder.timeLabel.setText(context.getResources().getString(R.string.activity_createtime));
		break;
		
		case 2:
			holder.imgType.setImageResource(R.drawable.yuyu);
			if(context.switchList==1) holder.timeLabel.setText(context.getResources().getString(R.string.activity_nopay_oppoint_timelabel));
			else holder.timeLabel.setText(context.getResources().getString(R.string.activity_createtime));
		break;
		
		case 3:
			holder.imgType.setImageResource(R.drawable.waiwai);
			if(context.switchList==1) holder.timeLabel.setText(context.getResources().getString(R.string.activity_nopay_order_timelabel));
			else holder.timeLabel.setText(context.getResources().getString(R.string.activity_createtime));
		break;
		
		case 4:
			holder.imgType.setImageResource(R.drawable.diandian);
			if(context.switchList==1) holder.timeLabel.setText(context.getResources().getString(R.string.activity_nopay_order_timelabel));
			else holder.timeLabel.setText(context.getResources().getString(R.string.activity_createtime));
		break;
		default:break;
		}
		//---支付时间为未支付订单列表无此字段
		if(context.switchList==1){
			holder.time.setText(orderitem1.getTime());
		}else{//---订单详情中的支付时间
			holder.time.setText(orderitem1.getPayTime());
		}
		// The cash value is turned into a Float and placed into the pay_price resource string, so
		// that resource must hold a matching float format specifier.
		String new_price = String.format(format, Float.valueOf(orderitem1.getPayCash()));
		holder.price.setText(new_price);
		holder.hotel_name.setText(orderitem1.getRestaurantName());
		// A new listener is set on every bind so the captured position always matches the row's
		// current data.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(context.switchList==1){
					jump(position);
				}else{
					Intent intent = new Intent(context, BusinessPayDetailsActivitiy.class);
					intent.putExtra("payId", list.get(position).getPayRecordId()+"");
					intent.putExtra("orderId", list.get(position).getOrderId()+"");
					context.startActivity(intent);
				}
			}

		});
		
		 if (context.switchList == 1) {
			 holder.gotoEn.setEnabled(true);
			 holder.gotoEn.setClickable(true);
			 holder.gotoEn.setFocusable(true);
			 holder.gotoEn.setText(context.getResources().getString(R.string.gopay));
			 holder.gotoEn.setOnClickListener(new View.OnClickListener() {
				 @Override
				public void onClick(View v) {
					// jumpToPay takes its record from payInfomation, so the field has to be
					// assigned before the call.
					context.payInfomation = list.get(position);
					context.jumpToPay();
					
				 }
			 });
			 holder.delete.setVisibility(View.GONE);
		 }else{
			holder.gotoEn.setVisibility(View.GONE);
			holder.delete.setVisibility(View.VISIBLE);
			holder.delete.setEnabled(true);
			// Copied into finals so the anonymous listener can pass this row's views on to the
			// animation.
			final View itemView = convertView;
			final ViewHolder itemHolder = holder;
			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showDialog(itemHolder.imgType, itemView, position,itemHolder.delete);
				}
			});
		}
		 
	return convertView;
	}
	
	/**
	 * Opens the detail screen matching comeFrom: 1 and 4 both open BusinessOrderDetailsActivity,
	 * one in ORDER mode and the other in PAY mode, while 2 and 3 open the appointment and takeaway
	 * screens with their own id extras; other values do nothing.
	 */
	private void jump(int position){
		if(list != null){
			int action = list.get(position).getComeFrom();
			switch(action){
			case 1:
				Intent intent  = new Intent(context,BusinessOrderDetailsActivity.class);
				// The business id is sent here as a String, whereas the appointment and takeaway
				// branches pass the raw value from getBusinessId.
				intent.putExtra("orderId", String.valueOf(list.get(position).getBusinessId()));
				intent.putExtra("OrderDetailsBaseActivity.mode.key",OrderDetailsBaseActivity.OrderActionMode.ORDER.name());
				// The context is the host activity, so this flag isn't needed to start it, but
				// each target is launched with it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case 2:
				Intent intent_app = new Intent(context, MyAppointDetailOpearActivity.class);
				intent_app.putExtra("preordainId", list.get(position).getBusinessId());
				intent_app.putExtra("MyAppointDetailBaseActivity.mode.key", MyAppointDetailBaseActivity.AppointActionMode.APPOINT.name());
				if ((context.switchList == 2)
						&& list.get(position).getIsComment() == 0) {
					intent_app.putExtra("isGoEvn", true);
				}
				intent_app.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_app);
				break;
			case 3:
				Intent intent_out = new Intent(context, NoPayOpearActivity.class);
				intent_out.putExtra("takeawayId", list.get(position).getBusinessId());
				intent_out.putExtra("restaurantId", list.get(position).getRestaurantId());
				intent_out.putExtra("NoPayBaseActivity.mode.key", NoPayBaseActivity.OutOrderMode.NOPAY.name());
				intent_out.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_out);
				break;
			case 4:
				Intent intents = new Intent(context,BusinessOrderDetailsActivity.class);
				intents.putExtra("orderId", String.valueOf(list.get(position).getBusinessId()));
				intents.putExtra("OrderDetailsBaseActivity.mode.key",OrderDetailsBaseActivity.OrderActionMode.PAY.name());
				intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intents);
				break;
			default:
				break;
			}
		}
	}
	
	class ViewHolder {
		private ImageView imgType; 
		private TextView time;
		private TextView hotel_name;
		private TextView price;
		private TextView gotoEn;
		private TextView delete;
		private TextView timeLabel;
	}

	/**
	 * Stores the caller's list reference as is and does not refresh anything; the caller must call
	 * notifyDataSetChanged for rows to redraw.
	 */
	public void setData(List<PayInfo> list2) {
		this.list=list2;
	}

	public List<PayInfo> getList() {
		return list;
	}
	
	/**
	 * Runs two animations in a row, then drops the record. For example, with five items and
	 * position 2, the icon slides out and the row fades; the entry at 2 is then removed, items 3
	 * and 4 move down to 2 and 3, and notifyDataSetChanged rebinds the visible rows.
	 */
	protected void deletePay(final ImageView img, final View view, final int position) {
		img.startAnimation(ta);
		ta.setAnimationListener(new Animation.AnimationListener() {@Override public void onAnimationStart(Animation animation) {}
		@Override public void onAnimationRepeat(Animation animation) {}
		@Override public void onAnimationEnd(Animation animation) {
			img.setVisibility(View.GONE);
			view.startAnimation(aa);
				aa.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override  public void onAnimationRepeat(Animation animation) {}
				@Override public void onAnimationEnd(Animation animation) {
				// The icon is shown again before the refresh because this row view will be
				// recycled for another record.
				img.setVisibility(View.VISIBLE);
				list.remove(position);
				notifyDataSetChanged();
				}
				});
			}
		});
	}
	
	/**
	 * Shows a custom confirmation dialog; only the right button triggers deletion, and the left
	 * button just closes it.
	 */
	public void showDialog(final ImageView img,final View v,final int position,final TextView delete){
		AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(context);
		View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_alerts, null);
		TextView tv = new TextView(context);
		tv = (TextView) dialog_view.findViewById(R.id.dialog_message);
		tv.setText("确定要进行删除操作吗?");
		Button submit = new Button(context);
		submit = (Button) dialog_view.findViewById(R.id.right_button);
		Button cancel = new Button(context);		
		final AlertDialog dialog = dialogbuilder.create();
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Guards against an emptied or null list before reading the pay record id at
				// position.
				if(list != null && list.size() > 0){
					context.deletePay(img, v, position, list.get(position).getPayRecordId());
				}
				// Disabling this row's delete button stops a second tap from sending another
				// delete request; the next bind of the row enables it again.
				delete.setEnabled(false);
				dialog.dismiss();
			}
		});
			
		cancel = (Button) dialog_view.findViewById(R.id.left_button);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});		
		// Zero padding lets the inflated layout fill the dialog edge to edge.
		dialog.setView(dialog_view,0,0,0,0);
		dialog.show(); 
	}
}
