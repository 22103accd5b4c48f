/*
 * Keeps one process-wide instance holding the unit labels read from a string array resource, so
 * MenuUnit can turn codes into labels without a Context. init must run before any lookup, because
 * getUnitString throws otherwise. getMenuKind maps a unit's code to a MenuTotalType through a
 * switch whose default branch covers unlisted codes.
 */
package com.lordator.cat.tools.dishtools;

import android.content.Context;

import com.lordator.cat.R;
import com.lordator.cat.tools.dishtools.MenuUnit.MenuTotalType;

/**
 * 菜品单位管理类
 */
public class MenuUnitUtils {
	
	private static MenuUnitUtils sUnit;
	
	/**
	 * Empty until the constructor loads the resource array or setsUnitString replaces it.
	 */
	private String[] unitString = new String[0];

	
	private MenuUnitUtils(Context context){
		super();
		unitString = context.getResources().getStringArray(R.array.array_menus_unit);
	}
	
	public static void init(Context context) {
		// Only the first call creates the instance; the Context is used to read the array and is
		// not stored.
		if(null == sUnit){
			sUnit = new MenuUnitUtils(context);
		}
	}
	
	public static String getUnitString(int index){
		if(null == sUnit){
			throw new NullPointerException("MenuUnit not init");
		}
		String[] strings = sUnit.getUnitString();
		// Codes at or past the end fall back to entry 0, e.g. with five labels code 7 returns
		// label 0; negative codes are not clamped and throw ArrayIndexOutOfBoundsException.
		return index >= strings.length ? strings[0] : strings[index];
	}
	
	public static MenuTotalType getMenuKind(MenuUnit unit){
		
		MenuTotalType menuKind;
		
		switch (unit.getCode()) {
		case 1:
			menuKind = MenuTotalType.MENU_NUM;
			break;

		case 2:
			menuKind = MenuTotalType.MENU_NUM;
			break;

		case 3:
			menuKind = MenuTotalType.MENU_NUM;
			break;

		default:
			menuKind = MenuTotalType.MENU_NUM;
			break;
		}
		return menuKind;
	}

	
	
	/**
	 * @return the sUnit
	 */
	public static MenuUnitUtils getsUnit() {
		return sUnit;
	}

	/**
	 * @param sUnit the sUnit to set
	 */
	public static void setsUnit(MenuUnitUtils sUnit) {
		MenuUnitUtils.sUnit = sUnit;
	}

	/**
	 * @return the unitString
	 */
	public String[] getUnitString() {
		return unitString;
	}

	/**
	 * @param sUnitString the unitString to set
	 */
	public void setsUnitString(String[] sUnitString) {
		this.unitString = sUnitString;
	}
}
