/*
 * Represents one picked dish during ordering: its menu id, a float quantity, catalog-derived
 * display fields and the chosen taste, practice, diet and package lists. Callers raise and lower
 * the quantity with add, remove and setCount, and treat the entry as live only while isVaild
 * holds. getDiyString flattens the chosen options into one display string.
 */
package com.lordator.cat.opview.ld.order.form;

import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;
import com.lordator.cat.tools.dishtools.MenuUnitUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 用于存储菜单的子菜单的数据
 */
public class SubmitOrderschild implements Serializable {

	/**
	 * Package-private, unlike the other fields; MenuCurrent also stores this entry under this id.
	 */
	int menuId;// 对应菜单的id
	private float count;// 数量
	private List<CookingPracticeList> taste;// 口味
	private List<CookingPracticeList> practice;// 做法
	private List<CookingPracticeList> dietList;// 饮食禁忌
	private List<CookingPackage> packageList;// 打包的商品
	private String memo = "";// 备注
	private String name;// 菜品名称
	/**
	 * Set from the catalog price by MenuCurrent and copied into DishesList.price on submit.
	 */
	private float changePrice;// 价格
	private String uint;// 单位
	private String url;
	private String path;

	/**
	 * Every new entry starts with a count of 1, because the constructor calls add().
	 */
	public SubmitOrderschild(int id) {
		menuId = id;
		add();
	};

	public String getUint() {
		return uint;
	}

	public void setUint(String uint) {
		this.uint = uint;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getCount() {
		return count;
	}

	public String getCountString() {
		return StringUtils.getCountString(this.count);
	}

	/**
	 * Returns the integer part of the count for a MENU_NUM unit (2.7 gives 2), 1 for a MENU_KIND
	 * unit whatever the count, and 0 for any other kind.
	 */
	public int getTotal(MenuSimple info) {
		int count = 0;
		switch (MenuUnitUtils
				.getMenuKind(info.getMeasureUnit())) {
		case MENU_NUM:
			count = 1 * (int) getCount();
			break;
		case MENU_KIND:
			count = 1;
			break;
		default:
			break;
		}
		return count;
	}

	/**
	 * 是否合法 数量<=0 则被忽略
	 */
	public boolean isVaild() {
		return getCount() > 0 ? true : false;
	}

	public void add() {
		this.count += 1;
	}

	public void setCount(float count) {
		this.count = count;
	}

	/**
	 * Clamps at zero, so removing from 0.5 gives 0, not -0.5.
	 */
	public void remove() {
		this.count -= 1;
		if (count < 0) {
			count = 0;
		}
	}

	public List<CookingPracticeList> getTaste() {
		return taste;
	}

	public void setTaste(List<CookingPracticeList> taste) {
		this.taste = taste;
	}

	public List<CookingPracticeList> getPractice() {
		return practice;
	}

	public void setPractice(List<CookingPracticeList> practice) {
		this.practice = practice;
	}

	public List<CookingPracticeList> getDietList() {
		return dietList;
	}

	public void setDietList(List<CookingPracticeList> dietList) {
		this.dietList = dietList;
	}

	public List<CookingPackage> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<CookingPackage> packageList) {
		this.packageList = packageList;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * This builder and the three below it return null for a null or empty list, and otherwise each
	 * item's name followed by one space.
	 */
	private String getPackageString() {
		String info = null;
		String tmpinfo = null;
		if (packageList != null && packageList.size() > 0) {
			info = "";
			for (CookingPackage item : packageList) {
				tmpinfo = item.getName();
				info += tmpinfo + " ";
			}
		}
		return info;
	}

	private String getDietString() {
		String info = null;
		String tmpinfo = null;
		if (dietList != null && dietList.size() > 0) {
			info = "";
			for (CookingPracticeList item : dietList) {
				tmpinfo = item.getName();
				info += tmpinfo + " ";
			}
		}
		return info;
	}

	private String getTasteString() {
		String info = null;
		String tmpinfo = null;
		if (taste != null && taste.size() > 0) {
			info = "";
			for (CookingPracticeList item : taste) {
				tmpinfo = item.getName();
				info += tmpinfo + " ";
			}
		}
		return info;
	}

	private String getPracticeString() {
		String info = null;
		String tmpinfo = null;
		if (practice != null && practice.size() > 0) {
			info = "";
			for (CookingPracticeList item : practice) {
				tmpinfo = item.getName();
				info += tmpinfo + " ";
			}
		}
		return info;
	}

	/**
	 * Joins the taste, practice, diet and package text in that order, skipping null parts. With
	 * taste [Spicy] and practice [Fried] it returns "Spicy Fried ", and with no choices at all it
	 * returns an empty string.
	 */
	public String getDiyString() {
		String result = "";
		String softPackage = null;
		String saveDiet = null;
		String sltTaste = null;
		String sltPractice = null;
		sltTaste = getTasteString();
		sltPractice = getPracticeString();
		saveDiet = getDietString();
		softPackage = getPackageString();
		if(sltTaste != null)
		{
			result += sltTaste;
		}
		if(sltPractice!=null)
		{
			result += sltPractice;
		}
		if(saveDiet!=null)
		{
			result += saveDiet;
		}
		if(softPackage!=null)
		{
			result += softPackage;
		}
		return result;
	}

	public float getChangePrice() {
		return changePrice;
	}

	public void setChangePrice(float changePrice) {
		this.changePrice = changePrice;
	}

	public int getMenuId() {
		return menuId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
