/*
 * Response type that adds nothing, so only NetBean's inherited fields exist.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.order.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

public class GetRestaurantInfoGlobalResponse extends NetBean {
	
}
