/*
 * Response for one taste category: its taste list plus the category's name, description and id.
 * Inherits validity and message from NetBean. The id field, getter and setter all use the spelling
 * tasteSotrLd.
 */
package com.lordator.cat.opview.ld.order.dish.edit.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * 返回的口味分类
 * 
 */
public class MenuTasteResponse extends NetBean
{
	/**
	 * The tastes in this category; null until set.
	 */
	private List<MenuTaste> tasteList;
	//口味的分类名称
	private String tasteSortName;
	//口味的分类描述信息
	private String tasteSortDesc;
	//口味的分类ID
	private int tasteSotrLd;

	public List<MenuTaste> getTasteList()
	{
		return tasteList;
	}

	public void setTasteList(List<MenuTaste> tasteList)
	{
		this.tasteList = tasteList;
	}

	public String getTasteSortName()
	{
		return tasteSortName;
	}

	public void setTasteSortName(String tasteSortName)
	{
		this.tasteSortName = tasteSortName;
	}

	public String getTasteSortDesc()
	{
		return tasteSortDesc;
	}

	public void setTasteSortDesc(String tasteSortDesc)
	{
		this.tasteSortDesc = tasteSortDesc;
	}

	public int getTasteSotrLd()
	{
		return tasteSotrLd;
	}

	public void setTasteSotrLd(int tasteSotrLd)
	{
		this.tasteSotrLd = tasteSotrLd;
	}

}
