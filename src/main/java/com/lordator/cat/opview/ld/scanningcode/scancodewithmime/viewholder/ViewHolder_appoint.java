package com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.my.oppoint.entity.Oppint;
import com.lordator.cat.tools.dishtools.ReturnString;

public class ViewHolder_appoint extends ViewHolder_Scan{

	private LayoutInflater inflater;
	private Context mContext;
	private TextView time;
	private TextView status;
	private TextView house;
	private TextView tv_uses;
	private TextView money_type;
	private TextView price;

	/**
	 * The click handler reads this field at click time, so a listener set after binding still gets
	 * clicks. It is this holder's field that is read, not that of the holder passed to loadViews.
	 */
	public TodoListener mListener = null;

	public ViewHolder_appoint(Context context) {
		mContext=context;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public View getView(View view, ViewGroup parent) {
		return inflater.inflate(R.layout.scancodeappoint,parent,false);
	}

	@Override
	public String myNameToString() {
		return "ViewHolder_appoint";
	}

	@Override
	public void initViews(ViewHolder_Scan mholder, View view) {
		// The holder passed in must be a ViewHolder_appoint, or the cast throws before any view is
		// looked up.
		ViewHolder_appoint mHolder = (ViewHolder_appoint) mholder;
		
		mHolder.time=(TextView) view.findViewById(R.id.tv_myappoint_time);
		mHolder.status=(TextView) view.findViewById(R.id.textView6);
		mHolder.house=(TextView) view.findViewById(R.id.textView2);
		mHolder.tv_uses=(TextView) view.findViewById(R.id.tv_uses);
		mHolder.money_type=(TextView) view.findViewById(R.id.tv_money);
		mHolder.price=(TextView) view.findViewById(R.id.tv_myappoint_money);
	}

	@Override
	public void loadViews(ViewHolder_Scan mholder, int position, Object objTemp, LdkjBitmap ldkjBitmap) {
		try{

			ViewHolder_appoint mHolder = (ViewHolder_appoint) mholder;
			Oppint oppint = (Oppint) objTemp;
			// The item goes through ObjectUtils.isEmpty with its class, and all fields below are
			// read from the returned object.
			oppint = (Oppint) ObjectUtils.isEmpty(oppint, Oppint.class);
			 
			mHolder.time.setText(oppint.getBookTime());
			ReturnString returnString = new ReturnString();
			int orderStatus = oppint.getPreordainStatus();
			mHolder.status.setText(returnString.getOppointStatus(orderStatus));
			
			// The my_appoint_content string is used as a format pattern; its placeholders take the
			// desk sort name, then the reservation time, in that order.
			String houseText=mContext.getResources().getString(R.string.my_appoint_content);
			houseText=String.format(houseText,//
					oppint.getDeskSortName(),oppint.getPreordainTime());//
			
			mHolder.house.setText(houseText);
			
			
			
			// Each bind installs a new listener, so the position captured is always the one most
			// recently loaded into this row.
			mHolder.tv_uses.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mListener!=null){
						mListener.useNewListener(v,position);
					}
				}
			});

			// Action type 0 shows the deposit under a deposit label. Any other value shows the
			// total cash under an amount label, so a total of 88 is written as 88元.
			if(oppint.getActionType()==0)
			{
				mHolder.money_type.setText("定金：");
				mHolder.price.setText(oppint.getDeposit()+"元");
			}
			else
			{
				mHolder.money_type.setText("金额：");
				mHolder.price.setText(oppint.getTotalCash()+"元");
			}
			
		}
		catch(Exception ff)
		{ 
			// Any exception during binding, including a wrong item type, ends up here and leaves
			// the row partly filled.
			ff.printStackTrace();
			 
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("与我相关中预约填充信息异常...........");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
		}
	}

	@Override
	public void clearViews(ViewHolder_Scan mholder, View v) {
		ViewHolder_appoint mHolder = (ViewHolder_appoint) mholder;
		
		// Only the five data views are blanked; tv_uses keeps its text and its click listener.
		mHolder.time.setText(null);
		mHolder.status.setText(null);
		mHolder.house.setText(null);
		mHolder.money_type.setText(null);
		mHolder.price.setText(null);
		
	}

	@Override
	public void setGoCheckListener(TodoListener list) {
		this.mListener = list;
	}


}
