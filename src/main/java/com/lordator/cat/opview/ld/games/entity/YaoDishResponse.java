/*
 * Network response that adds a single YaoDish, held in dishInfo, to NetBean's fields.
 */
package com.lordator.cat.opview.ld.games.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

public class YaoDishResponse extends NetBean {
	private YaoDish dishInfo;

	public YaoDish getDishInfo() {
		return dishInfo;
	}

	public void setDishInfo(YaoDish dishInfo) {
		this.dishInfo = dishInfo;
	}
}
