/*
 * Row holder for a restaurant header. It inflates scancodetitle, keeps the round logo image plus
 * the name and introduction text views, and fills them from an OrderRestaurant. initViews,
 * loadViews and clearViews all write to the holder passed in rather than to this. The caller must
 * therefore pass a ViewHolder_Title whose subviews were set by initViews before loading or
 * clearing it.
 */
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
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;

public class ViewHolder_Title extends ViewHolder_Scan{

	private LayoutInflater inflater;
	private Context mContext;
	public TodoListener mListener = null;
	private RoundImageView iv_restrant_bg;
	private TextView tv_name;
	private TextView tv_jie;

	public ViewHolder_Title(Context context) {
		mContext=context;
		inflater = LayoutInflater.from(mContext);
	}

	/**
	 * The recycled view argument is ignored and a new row is always inflated; attachToRoot false
	 * leaves adding it to the parent to the caller.
	 */
	@Override
	public View getView(View view, ViewGroup parent) {
		return inflater.inflate(R.layout.scancodetitle,parent,false);
	}

	@Override
	public String myNameToString() {
		return "ViewHolder_Title";
	}

	@Override
	public void initViews(ViewHolder_Scan mholder, View view) {
		ViewHolder_Title mHolder = (ViewHolder_Title) mholder;
		mHolder.iv_restrant_bg=(RoundImageView) view.findViewById(R.id.iv_restrant_bg);
		mHolder.tv_name=(TextView) view.findViewById(R.id.tv_name);
		mHolder.tv_jie=(TextView) view.findViewById(R.id.tv_jie);
	}

	@Override
	public void loadViews(ViewHolder_Scan mholder, int position, Object objTemp, LdkjBitmap ldkjBitmap) {
		// Any exception, such as an item of the wrong type failing the cast, is printed and leaves
		// the row partly filled.
		try{

			ViewHolder_Title mHolder = (ViewHolder_Title) mholder;
			OrderRestaurant order = (OrderRestaurant) objTemp;
			// The item goes through ObjectUtils.isEmpty with its class, and the returned object is
			// the one every field is read from.
			order = (OrderRestaurant) ObjectUtils.isEmpty(order, OrderRestaurant.class);
			ImageView imgView0 =  (ImageView) mHolder.iv_restrant_bg;
			ldkjBitmap.display(imgView0, order.getLogoPath());
			mHolder.tv_name.setText(order.getRestaurantName());
			mHolder.tv_jie.setText(order.getIntroduction());
		}
		catch(Exception ff){ff.printStackTrace();}
	}

	@Override
	public void clearViews(ViewHolder_Scan mholder, View v) {
		ViewHolder_Title mHolder = (ViewHolder_Title) mholder;
		// Blanking the image first keeps a recycled row from showing the previous logo while the
		// new one loads.
		mHolder.iv_restrant_bg.setImageBitmap(null);
		mHolder.tv_name.setText(null);
		mHolder.tv_jie.setText(null);
	}

	@Override
	public void setGoCheckListener(TodoListener list) {
		this.mListener = list;
	}


}
