package com.lordator.cat.opview.ld.order.restaurant.detial.order.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

/*
 * 收藏饭店
 */
public class SaveCloect extends NetBean {
	
}
