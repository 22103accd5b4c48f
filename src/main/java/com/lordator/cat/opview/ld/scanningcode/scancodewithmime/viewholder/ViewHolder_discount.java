package com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.my.discount.entity.Ticket;

public class ViewHolder_discount extends ViewHolder_Scan{

	private LayoutInflater inflater;
	private Context mContext;
	public TodoListener mListener = null;
	private RoundImageView img;
	private TextView rest_name;
	private TextView rest_content;
	private TextView price;
	private TextView btn_use;

	public ViewHolder_discount(Context context) {
		mContext=context;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public View getView(View view, ViewGroup parent) {
		return inflater.inflate(R.layout.scancodediscount,parent,false);
	}

	@Override
	public String myNameToString() {
		return "ViewHolder_discount";
	}

	@Override
	public void initViews(ViewHolder_Scan mholder, View view) {
		ViewHolder_discount mHolder = (ViewHolder_discount) mholder;
		mHolder.img=(RoundImageView) view.findViewById(R.id.iv_restrant_bg);
		mHolder.rest_name=(TextView) view.findViewById(R.id.tv_mydiscount_restrantname);
		mHolder.rest_content=(TextView) view.findViewById(R.id.tv_mydiscount_restrantcontent);
		mHolder.price=(TextView) view.findViewById(R.id.tv_mydiscount_price);
		mHolder.btn_use=(TextView) view.findViewById(R.id.btn_mydiscount_arrive);
	}

	@Override
	public void loadViews(ViewHolder_Scan mholder, int position, Object objTemp, LdkjBitmap ldkjBitmap) {
	
		// This cast runs before the try block, so a holder of another type throws to the caller
		// rather than being logged below.
		ViewHolder_discount mHolder = (ViewHolder_discount) mholder;
		
		try{
			Ticket ticket = (Ticket) objTemp;
			// The ticket goes through ObjectUtils.isEmpty with its class, and the returned object
			// supplies every field shown.
			ticket = (Ticket) ObjectUtils.isEmpty(ticket, Ticket.class);

			ImageView imgView0 = mHolder.img;
			ldkjBitmap.display(imgView0, ticket.getImgList());//显示图片

			mHolder.rest_name.setText(ticket.getTicketName());
			mHolder.rest_content.setText(ticket.getDescription());
			// The price is written with String.valueOf and no currency suffix, so it follows the
			// numeric type's own printing.
			mHolder.price.setText(String.valueOf(ticket.getDiscountPrice()));

			// Each bind replaces the button's listener, so a click always reports the position
			// most recently loaded here. It calls this holder's mListener as it stands at click
			// time.
			mHolder.btn_use.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					if(mListener!=null)
							{
							mListener.useNewListener(v,position);//按鈕監聽
					}
				}
			});
		}
		catch(Exception ff)
		{
			// Exceptions thrown after the cast, such as a wrong item type, are logged here and
			// leave the row partly filled.
			ff.printStackTrace();

			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("与我相关中饭券填充信息异常...........");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
			System.out.println("*************************************");
		}
	}

	@Override
	public void clearViews(ViewHolder_Scan mholder, View v) {
		ViewHolder_discount mHolder = (ViewHolder_discount) mholder;
		// Clearing the image keeps a recycled row from showing the previous ticket picture.
		// btn_use keeps its listener.
		mHolder.img.setImageBitmap(null);
		mHolder.rest_name.setText(null);
		mHolder.rest_content.setText(null);
		mHolder.price.setText(null);


	}

	@Override
	public void setGoCheckListener(TodoListener list) {
		this.mListener = list;
	}


}
