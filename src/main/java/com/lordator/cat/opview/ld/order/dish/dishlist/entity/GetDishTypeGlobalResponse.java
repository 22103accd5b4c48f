/*
 * NetBean subclass holding a list of MenuTypes; the getter returns the stored reference itself, so
 * changes made through it reach the bean's own list.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.entity;

import com.lordator.cat.opview.ld.order.dish.businessdata.type.MenuTypes;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class GetDishTypeGlobalResponse extends NetBean {
	private List<MenuTypes> menuList;

	public List<MenuTypes> getMenuList() {
		return menuList;
	}

	public void setMenuList(List<MenuTypes> menuList) {
		this.menuList = menuList;
	}

	
}
