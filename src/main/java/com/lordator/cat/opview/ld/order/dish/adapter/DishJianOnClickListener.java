/*
 * A View.OnClickListener for the dish minus control whose constructor takes a menu array, the dish
 * activity, the current order and the dish list adapter. Neither the constructor nor onClick holds
 * any code.
 */
package com.lordator.cat.opview.ld.order.dish.adapter;

import android.view.View;

import com.lordator.cat.opview.ld.order.dish.dishlist.active.ChooseDishBaseActivity;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;

/**
 * 菜品减号监听
 */
public class DishJianOnClickListener implements View.OnClickListener {

	public DishJianOnClickListener(String[] menu,ChooseDishBaseActivity act,MenuCurrent menuCurrent,DishListAdapter listAdapter) {

	}

	@Override
	public void onClick(View v) {

	}

}
