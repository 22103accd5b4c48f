/*
 * Response holding the list of MenuPackage entries; GetPackageTask reads it and passes it on only
 * when valid.
 */
package com.lordator.cat.opview.ld.order.dish.edit.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class MenuPackageResponse extends NetBean
{
	private List<MenuPackage> packageDisheslist;

	public List<MenuPackage> getPackageDisheslist()
	{
		return packageDisheslist;
	}

	public void setPackageDisheslist(List<MenuPackage> packageDisheslist)
	{
		this.packageDisheslist = packageDisheslist;
	}
	
}
