/*
 * Pairs a unit code with its label, fetched once in the constructor from MenuUnitUtils, which must
 * be initialised first or construction throws; isHalfable asks MenuUnitUtils.getMenuKind for the
 * classification.
 */
package com.lordator.cat.tools.dishtools;

/**
 * 菜品单位
 */
public class MenuUnit {

	private int code;	
	private String name;
	
	public enum  MenuTotalType {
		MENU_NUM,MENU_KIND,MENU_NO_TOTAL
	}

	public MenuUnit(int code){
		this.code = code;
		this.name = MenuUnitUtils.getUnitString(code);
	}

	public int getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	
	public boolean isHalfable(){
        return MenuTotalType.MENU_KIND ==  MenuUnitUtils.getMenuKind(this);
	}

	@Override
	public String toString() {
		return name;
	}
}
