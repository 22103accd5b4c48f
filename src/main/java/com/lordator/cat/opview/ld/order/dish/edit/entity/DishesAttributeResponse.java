/*
 * Holds one dish's attribute response: the lists of tastes, practices and diet requirements, plus
 * a single taste category and a single practice category, each with an id and a name.
 * GetMakeInfoTask reads it as its result type and passes it on only when isVaild() is true.
 * Inherits the validity flag and message from NetBean.
 */
package com.lordator.cat.opview.ld.order.dish.edit.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * 返回的菜品的做法信息
 * 
 */
public class DishesAttributeResponse extends NetBean
{
	// 口味分类
	private List<MenuTaste> tasteList;
	// 做法分类
	private List<MenuPractice> practiceList;
	// 饮食要求
	private List<MenuDiet> dietList;
	//口味的分类名称
	private String tasteSortName;
	//口味的分类ID
	private int tasteSortId;
	//做法的分类ID
	private int practiceSortId;
	//做法的分类名称
	private String practiceSortName;
	
	public List<MenuTaste> getTasteList()
	{
		return tasteList;
	}

	public void setTasteList(List<MenuTaste> tasteList)
	{
		this.tasteList = tasteList;
	}

	public List<MenuPractice> getPracticeList()
	{
		return practiceList;
	}

	public void setPracticeList(List<MenuPractice> practiceList)
	{
		this.practiceList = practiceList;
	}

	public List<MenuDiet> getDietList()
	{
		return dietList;
	}

	public void setDietList(List<MenuDiet> dietList)
	{
		this.dietList = dietList;
	}
	
	
	public String getTasteSortName()
	{
		return tasteSortName;
	}

	public void setTasteSortName(String tasteSortName)
	{
		this.tasteSortName = tasteSortName;
	}

	/**
	 * The int ids start at 0, and the String and list fields start at null, until a setter or the
	 * deserializer fills them.
	 */
	public int getTasteSortId()
	{
		return tasteSortId;
	}

	public void setTasteSortId(int tasteSortId)
	{
		this.tasteSortId = tasteSortId;
	}

	public int getPracticeSortId()
	{
		return practiceSortId;
	}

	public void setPracticeSortId(int practiceSortId)
	{
		this.practiceSortId = practiceSortId;
	}

	public String getPracticeSortName()
	{
		return practiceSortName;
	}

	public void setPracticeSortName(String practiceSortName)
	{
		this.practiceSortName = practiceSortName;
	}

}
