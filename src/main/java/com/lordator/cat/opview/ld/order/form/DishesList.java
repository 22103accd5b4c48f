/*
 * Holds one dish line of the form sent on submit: the catalog dish id, quantity, price, comment
 * and the taste, cooking-practice, diet and package choices. The converting constructor builds it
 * from an in-progress SubmitOrderschild plus the MenuSimple catalog map. The no-argument
 * constructor and the setters let it be filled field by field instead.
 */
package com.lordator.cat.opview.ld.order.form;

import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DishesList {
	private int 						id;
	private float 							total;
	private String						comment;
	private float price;
	private List<CookingPracticeList>	tasteList;
	private List<CookingPracticeList>	cookingPracticeList;
	private List<CookingPracticeList>	dietList;
	private List<CookingPackage> packagedisheslist;

	
	public DishesList() {

	}

	/**
	 * The child's menu id must be a key of mMenuSimpleMap, because the looked-up entry is
	 * dereferenced at once for the id. Quantity comes from the child's count and price from its
	 * changePrice, not from the catalog.
	 */
	public DishesList(SubmitOrderschild type,
			HashMap<Integer, MenuSimple> mMenuSimpleMap) {
		MenuSimple simple = mMenuSimpleMap.get(type.getMenuId());
		this.id = simple.getId();
		this.total = type.getCount();
		this.comment = type.getMemo();
		this.price = type.getChangePrice();
		// Each choice list is copied into a new ArrayList, so later edits to the child's own lists
		// do not show here; a null source yields an empty list.
		tasteList = new ArrayList<CookingPracticeList>();
		List<CookingPracticeList> list =   type.getTaste();
		if (list != null) {
			tasteList.addAll(list);
		}
		cookingPracticeList = new ArrayList<CookingPracticeList>();
		List<CookingPracticeList> listCooking = type.getPractice();
		if (listCooking != null)
			cookingPracticeList.addAll(listCooking);
		dietList = new ArrayList<CookingPracticeList>();
		List<CookingPracticeList> listdiet = type.getDietList();
		if (listdiet != null)
			dietList.addAll(listdiet);
		// Unlike the three lists above, packagedisheslist stays null when the child has no package
		// list.
		List<CookingPackage> packList = type.getPackageList();
		if(packList != null)
		{
			packagedisheslist = new ArrayList<CookingPackage>();
			packagedisheslist.addAll(packList);
		}
	}

	public String getComment() {
		return comment;
	}

	public List<CookingPracticeList> getCookingPracticeList() {
		return cookingPracticeList;
	}

	public List<CookingPackage> getPackagedisheslist() {
		return packagedisheslist;
	}

	public void setPackagedisheslist(List<CookingPackage> packagedisheslist) {
		this.packagedisheslist = packagedisheslist;
	}

	public int getId() {
		return id;
	}

	public List<CookingPracticeList> getTasteList() {
		return tasteList;
	}

	public float getTotal() {
		return total;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCookingPracticeList(
			List<CookingPracticeList> cookingPracticeList) {
		this.cookingPracticeList = cookingPracticeList;
	}

	public List<CookingPracticeList> getDietList() {
		return dietList;
	}

	public void setDietList(List<CookingPracticeList> dietList) {
		this.dietList = dietList;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTasteList(List<CookingPracticeList> tasteList) {
		this.tasteList = tasteList;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}
}
