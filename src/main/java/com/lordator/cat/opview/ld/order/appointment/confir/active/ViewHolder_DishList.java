/*
 * Shows one dish of an order as a list row: getView inflates the row layout, initViews stores the
 * name, price and unit text views on the holder it is given, loadViews fills them from a Dishlists
 * item, and clearViews empties them. Each callback casts the holder it receives to this class, so
 * callers must pass instances of this type. The price and unit format strings are read from
 * resources once, in the constructor.
 */
package com.lordator.cat.opview.ld.order.appointment.confir.active;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.TodoListener;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder.ViewHolder_Scan;

public class ViewHolder_DishList extends ViewHolder_Scan {

	private Context mContext;
	private LayoutInflater listContainer;
	private TextView name, price,unit;
	private String price_format,unit_format;

	public ViewHolder_DishList(Context content) {
		super();
		mContext = content;
		listContainer = LayoutInflater.from(mContext);
		price_format = mContext.getResources().getString(R.string.pay_price);
		unit_format = mContext.getResources().getString(R.string.pay_unit);
	}

	@Override
	public void initViews(ViewHolder_Scan holder, View convertView) {//初始化控件
		ViewHolder_DishList holder_res = (ViewHolder_DishList) holder;
		holder_res.name = (TextView) convertView.findViewById(R.id.pay_detail_list_item_name);
		holder_res.price = (TextView) convertView.findViewById(R.id.pay_detail_list_item_price);
		holder_res.unit = (TextView) convertView.findViewById(R.id.pay_detail_list_item_unit);
	}

	@Override
	public void loadViews(ViewHolder_Scan holder, int position, Object data, LdkjBitmap fb) {//填充数据

		ViewHolder_DishList holder_res = (ViewHolder_DishList) holder;
		Dishlists dishlist =(Dishlists) data;
		// The dish is read from what ObjectUtils.isEmpty returns, not from the raw data object.
		Dishlists dish = (Dishlists) ObjectUtils.isEmpty(dishlist,Dishlists.class);
		String new_price = String.format(price_format, String.valueOf(dish.getPrice()));
		
		String count;
		try{
			// The quantity is shown as a whole number only when it has no fractional part. For
			// example, 2.0 gives 20 % 10 = 0 and prints "2", while 1.5 gives 15 % 10 = 5 and
			// prints "1.5".
			if(dish.getTotal()*10.0%10.0>0.0)
			{
				count = String.valueOf((double) dish.getTotal());
				
			}else
			{
				count = String.valueOf((int)dish.getTotal());
			}
		}catch(Exception e){
			// If anything in the check throws, the quantity falls back to the decimal form.
			count = String.valueOf((double) dish.getTotal());
		}
		String new_unit = String.format(unit_format, count,dish.getMeasureUnit().getName());
		// A dish type of 2 marks a set meal. Its name gets a suffix and the price cell is left
		// blank.
		if(dish.getOrderDishesType()==2)//套餐
		{
			holder_res.name.setText(dish.getDishName()+"(套餐商品)");
			holder_res.price.setText("");
		}else
		{
			holder_res.price.setText(new_price);
			holder_res.name.setText(dish.getDishName());
		}
		holder_res.unit.setText(new_unit);
	}

	@Override
	public void clearViews(ViewHolder_Scan holder, View convertView) {//清空数据
		ViewHolder_DishList holder_res = (ViewHolder_DishList) holder;
		holder_res.name.setText(null);
		holder_res.price.setText(null);
		holder_res.unit.setText(null);
	}

	/**
	 * Dish rows have no check action, so the listener is ignored.
	 */
	@Override
	public void setGoCheckListener(TodoListener mListener) {

	}

	@Override
	public View getView(View contentView, ViewGroup parent) {
		// A fresh row is inflated on each call. The passed contentView is not reused, and the row
		// is not attached to the parent.
		contentView = listContainer.inflate(R.layout.activity_mypaydetail_listitem, null);
		return contentView;
	}

}
