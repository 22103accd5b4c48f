/*
 * Holds a parsed discount response: Gson fills error_code and menuList from the JSON keys, and the
 * same list is handed out both by its getter and as the saveable data of DataProvider.
 */
package com.lordator.cat.opview.ld.discount.list.entity;

import com.example.mohebasetoolsandroidapplication.tools.content.DataProvider;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountList<T> implements DataProvider {
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("menuList")
    private List<Discount> menuList;

	private DiscountList(){
    };

	public int getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
    public List<Discount> getMenuList() {
		return menuList;
	}
	public void setMenuList(List<Discount> menuList) {
		this.menuList = menuList;
	}
	@Override
	public List<Discount> getSaveAbleData() {
		return menuList;
	}

	@Override
	public String toString() {
		// Each discount goes on its own line, followed by a final line such as error_code=0; a
		// null menuList yields only that last line.
		StringBuffer sb = new StringBuffer();
		if (menuList != null) {
			for (Discount type : menuList) {
				sb.append(type.toString());
				sb.append("\n");
			}
		}
		sb.append("error_code");
		sb.append("=");
		sb.append(errorCode);
		sb.append("\n");
		return sb.toString();
	}


}
