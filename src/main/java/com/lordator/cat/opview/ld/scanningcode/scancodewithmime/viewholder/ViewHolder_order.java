package com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.home.entity.Order;
import com.lordator.cat.tools.dishtools.ReturnString;

public class ViewHolder_order extends ViewHolder_Scan{

	private LayoutInflater inflater;
	private Context mContext;
	private TextView tv_scanmy_time;
	private TextView tv_scanmy_orderstate;
	private TextView tv_scanmy_ordercontent;
	private TextView tv_scanmy_money;
	private TextView tv_uses_order;

	public TodoListener mListener = null;

	public ViewHolder_order(Context context) {
		mContext=context;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public View getView(View view, ViewGroup parent) {
		return inflater.inflate(R.layout.scancodeorder,parent,false);
	}

	@Override
	public String myNameToString() {
		return "ViewHolder_order";
	}

	@Override
	public void initViews(ViewHolder_Scan mholder, View view) {
		// The holder passed in must be a ViewHolder_order; its fields, not this one's, receive the
		// looked-up views.
		ViewHolder_order mHolder = (ViewHolder_order) mholder;
		
		mHolder.tv_scanmy_time=(TextView) view.findViewById(R.id.tv_scanmy_time);
		mHolder.tv_uses_order=(TextView) view.findViewById(R.id.tv_uses_order);
		mHolder.tv_scanmy_orderstate=(TextView) view.findViewById(R.id.tv_scanmy_orderstate);
		mHolder.tv_scanmy_ordercontent=(TextView) view.findViewById(R.id.tv_scanmy_ordercontent);
		mHolder.tv_scanmy_money=(TextView) view.findViewById(R.id.tv_scanmy_money);
	}

	@Override
	public void loadViews(ViewHolder_Scan mholder, int position, Object objTemp, LdkjBitmap ldkjBitmap) {

		
		// The item cast and the ObjectUtils.isEmpty call run before the try block, so an item of
		// the wrong type throws to the caller rather than being logged below.
		Order order = (Order) objTemp;
		order = (Order) ObjectUtils.isEmpty(order, Order.class);
		ViewHolder_order mHolder = (ViewHolder_order) mholder;
		try{
			mHolder.tv_scanmy_time.setText(order.getDateTime());
			ReturnString returnString = new ReturnString();
			int orderStatus = order.getOrderState();
			// The status number is turned into display text by ReturnString rather than shown as a
			// raw number.
			mHolder.tv_scanmy_orderstate.setText(returnString.getOrderStatus(orderStatus));
			mHolder.tv_scanmy_ordercontent.setText(order.getDishesString());
			// The text is String.valueOf of the total with 元 appended, so for example an int total
			// of 56 shows as 56元.
			mHolder.tv_scanmy_money.setText(String.valueOf(order.getTotalCash()) + "元");
			
			
			// A new listener is set on each bind, so the captured position always matches the
			// latest item in this row, and mListener is read when the click happens.
			mHolder.tv_uses_order.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mListener!=null){
						mListener.useNewListener(v,position);
					}
				}
			});
			
		}
		catch(Exception ff)
		{ 
			// Exceptions thrown inside the try, such as a null subview when initViews was skipped,
			// are printed and leave the row partly filled.
			ff.printStackTrace();
			 
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("与我相关中点餐填充信息异常...........");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
		}
	}

	@Override
	public void clearViews(ViewHolder_Scan mholder, View v) {
		ViewHolder_order mHolder = (ViewHolder_order) mholder;
		
		// tv_uses_order is not cleared and keeps the listener from its last bind until the next
		// loadViews replaces it.
		mHolder.tv_scanmy_time.setText(null);
		mHolder.tv_scanmy_orderstate.setText(null);
		mHolder.tv_scanmy_ordercontent.setText(null);
		mHolder.tv_scanmy_money.setText(null);
	}

	@Override
	public void setGoCheckListener(TodoListener list) {
		this.mListener = list;
	}

}
