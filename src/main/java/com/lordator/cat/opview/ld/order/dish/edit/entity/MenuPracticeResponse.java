/*
 * Response for one practice category: its practice list plus the category's name, description and
 * id. Inherits validity and message from NetBean. The id field, getter and setter all use the
 * spelling practiceSotrId.
 */
package com.lordator.cat.opview.ld.order.dish.edit.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * 返回的做法分类
 * 
 */
public class MenuPracticeResponse extends NetBean
{
	/**
	 * The practices in this category; null until set.
	 */
	private List<MenuPractice> practiceList;
	// 做法分类的名称
	private String practiceSortName;
	// 做法分类的描述信息
	private String practiceSortDesc;
	// 做法分类的ID
	private int practiceSotrId;

	public List<MenuPractice> getPracticeList()
	{
		return practiceList;
	}

	public void setPracticeList(List<MenuPractice> practiceList)
	{
		this.practiceList = practiceList;
	}

	public String getPracticeSortName()
	{
		return practiceSortName;
	}

	public void setPracticeSortName(String practiceSortName)
	{
		this.practiceSortName = practiceSortName;
	}

	public String getPracticeSortDesc()
	{
		return practiceSortDesc;
	}

	public void setPracticeSortDesc(String practiceSortDesc)
	{
		this.practiceSortDesc = practiceSortDesc;
	}

	public int getPracticeSotrId()
	{
		return practiceSotrId;
	}

	public void setPracticeSotrId(int practiceSotrId)
	{
		this.practiceSotrId = practiceSotrId;
	}

}
