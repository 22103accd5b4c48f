/*
 * Response holding a list of MenuDiet entries; GetDishesDietTask reads it as its result type.
 */
package com.lordator.cat.opview.ld.order.dish.edit.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class MenuDietResponse extends NetBean
{
	private List<MenuDiet> dietList;

	public List<MenuDiet> getDietList()
	{
		return dietList;
	}

	public void setDietList(List<MenuDiet> dietList)
	{
		this.dietList = dietList;
	}

}
