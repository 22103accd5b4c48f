/*
 * One diet requirement, an id and a name, used as the element of the diet lists in
 * MenuDietResponse and DishesAttributeResponse.
 */
package com.lordator.cat.opview.ld.order.dish.edit.entity;

import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

/**
 * 饮食要求的信息
 * 
 */
public class MenuDiet
{
	// 饮食要求的ID
	private int dishesDietId;
	// 饮食要求的名称
	private String dishesDietName;

	public int getDishesDietId()
	{
		return dishesDietId;
	}

	public void setDishesDietId(int dishesDietId)
	{
		this.dishesDietId = dishesDietId;
	}

	public String getDishesDietName()
	{
		return dishesDietName;
	}

	public void setDishesDietName(String dishesDietName)
	{
		this.dishesDietName = dishesDietName;
	}

	/**
	 * Output format comes entirely from ObjectAnalyzer.
	 */
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString(this);
	}

}
