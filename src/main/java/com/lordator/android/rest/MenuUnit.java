/*
 * Pairs a unit code with a display name that MenuUnitUtils looks up once, in the constructor;
 * toString returns that name. MenuTotalType classifies how a unit is counted.
 */
package com.lordator.android.rest;

import com.lordator.android.utils.MenuUnitUtils;

public class MenuUnit {

	private int code;
	
	private String name;
	
	public MenuUnit(int code) {
		this.code = code;
		this.name = MenuUnitUtils.getUnitString(code);
	}
	
	/**
	 * corresponding to name
	 */
	public int getCode() {
		return code;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * True only when MenuUnitUtils classifies this unit as MENU_KIND.
	 */
	public boolean isHalfable() {
		return MenuTotalType.MENU_KIND==MenuUnitUtils.getMenuKind(this);
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * 这个枚举类型用于表示，一个单位，是按多少个统计。
	 * 比如橡皮筋，按个算。但毛线，盒毛线，按盒算。
	 */
	public static enum MenuTotalType {
		/**
		 * 单位是多少个，如个、支、只、听
		 */
		MENU_NUM,
		
		/**
		 * 单位是有几种，如瓶、盒、袋、包、箱。
		 */
		MENU_KIND,
		
		/**
		 * 无法统计
		 */
		MENU_NO_TOTAL;
	}
}
