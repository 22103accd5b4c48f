/*
 * Single-method callback interface; implementers supply ondelete, which takes no arguments and
 * returns nothing.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.imp;

public interface OnDishDeleteListener {
	public void ondelete();
}
