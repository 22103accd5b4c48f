/*
 * Extends Searchinfo with a single MenuSimple slot, read and written through a plain accessor
 * pair; the field stays null until setMenuSimple is called.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.entity;

import com.example.mohebasetoolsandroidapplication.tools.utils.search.Searchinfo;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;

public class DishSearchInfo extends Searchinfo {

	private MenuSimple menuSimple;

	public MenuSimple getMenuSimple() {
		return menuSimple;
	}

	public void setMenuSimple(MenuSimple menuSimple) {
		this.menuSimple = menuSimple;
	}
	
	
}
