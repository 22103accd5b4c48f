/*
 * Supplies the restaurant name, address and telephone as strings.
 */
package com.lordator.cat.opview.ld.order.newappointment.ipl;

public interface OppointPopupwindImp {
	
	public String getRestaurantName();
	public String getRestaurantAddress();
	public String getTel();

}
