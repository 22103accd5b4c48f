/*
 * Lets the bill list show cart lines. It converts each SubmitOrderschild into a Dishlists row with
 * the name, changed price, count and unit index, then passes the rows to the inherited list
 * setter.
 */
package com.lordator.cat.opview.ld.my.noeval.active.adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Context;

import com.lordator.cat.opview.ld.my.account.PayDetailAdapterCommon;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;
import com.lordator.cat.opview.ld.order.form.SubmitOrdersList;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.tools.dishtools.MenuUnitUtils;

/**
 * The bill's dish lines: PayDetailAdapterCommon, which also takes the lines of the cart, shown
 * as dishes with their changed price, count and unit.
 */
public class PayDetailAdapter extends PayDetailAdapterCommon {

	public PayDetailAdapter(Context context) {
		super(context);
	}

	public void setData_List(SubmitOrdersList<SubmitOrderschild> children) {
		List<Dishlists> list = new ArrayList<Dishlists>();
		// Dishlists stores the unit as a number, so the cart's unit text is looked up by its
		// position in MenuUnitUtils' unit strings.
		List<String> units = Arrays.asList(MenuUnitUtils.getsUnit().getUnitString());
		for (SubmitOrderschild child : children) {
			Dishlists dish = new Dishlists();
			dish.setDishName(child.getName());
			dish.setPrice(child.getChangePrice());
			dish.setTotal(child.getCount());
			// indexOf gives -1 for a unit text that is not in the list, and max turns it into 0.
			// An unknown unit therefore shows as the first unit.
			dish.setMeasureUnit(Math.max(units.indexOf(child.getUint()), 0));
			list.add(dish);
		}
		// This calls the inherited overload that takes List<Dishlists>, not this method again.
		setData_List(list);
	}
}
