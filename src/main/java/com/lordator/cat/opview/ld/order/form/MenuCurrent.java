/*
 * Keeps the dishes picked for one order while it is being built, and works out its item count and
 * price. Each picked dish is a SubmitOrderschild held twice: in mMenu, keyed by menu id for
 * lookup, and in submitOrdersList, in order of adding. The add and remove methods update both.
 * Catalog name, price, unit and image paths are copied in from mMenuSimpleMap when an entry is
 * created. getCount and getPrice add hascount and hasPrice on top of the picked dishes, and
 * initOrder loads the dishes of an existing order.
 */
package com.lordator.cat.opview.ld.order.form;

import android.annotation.SuppressLint;

import com.example.mohebasetoolsandroidapplication.tools.utils.LogUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 临时的菜单数据
 */
@SuppressLint("UseSparseArrays")
public class MenuCurrent implements Serializable {

	private String mMenuMemo = "";// 备注信息
	private int hascount = 0;// 已点的数量
	private double hasPrice = 0;// 已点的价格
	/**
	 * Holds the same objects as submitOrdersList, keyed by menu id, so the two must change
	 * together.
	 */
	private HashMap<Integer, SubmitOrderschild> mMenu = new HashMap<Integer, SubmitOrderschild>();// 当前的保存的菜
	private SubmitOrdersList<SubmitOrderschild> submitOrdersList = new SubmitOrdersList<SubmitOrderschild>();// 菜单列表
	/**
	 * Starts at Integer.MIN_VALUE and keeps it until setId is called.
	 */
	private int id = -0x80000000;// 菜单对应的订单的id
	private HashMap<Integer, MenuSimple> mMenuSimpleMap;// 菜单的数据
	private Calendar createTime;// 菜单创建的时间
	private int mPeople;

	public MenuCurrent(HashMap<Integer, MenuSimple> mMenuSimpleMap) {
		super();
		this.mMenuSimpleMap = mMenuSimpleMap;
	}

	/**
	 * Returns null both when the id was never added and when its count has dropped to zero or
	 * below.
	 */
	public SubmitOrderschild getMenuInfo(int id) {
		if (mMenu.containsKey(id)) {
			SubmitOrderschild menuInfoType = mMenu.get(id);
			if (menuInfoType.isVaild()) {
				return menuInfoType;
			}
		}
		return null;
	}

	/**
	 * Stores the entry only when the catalog map is non-empty and holds its menu id, first
	 * overwriting its name, price, unit and image paths from the catalog. Otherwise the call has
	 * no effect.
	 */
	public void addMenuInfoType(SubmitOrderschild menuInfoType) {
		if (mMenuSimpleMap != null && mMenuSimpleMap.size() > 0) {
			int id = menuInfoType.getMenuId();
			MenuSimple menuSimple = mMenuSimpleMap.get(id);
			if (menuSimple != null) {
				menuInfoType.setName(menuSimple.getName());
				menuInfoType.setChangePrice(menuSimple.getPrice());
				menuInfoType.setUint(menuSimple.getMeasureUnit().getName());
				menuInfoType.setUrl(menuSimple.getBigImgPath());
				menuInfoType.setPath(menuSimple.getSmallImgPath());
				mMenu.put(id, menuInfoType);
				submitOrdersList.add(menuInfoType);
			}
		}
	}

	/**
	 * Float.MIN_VALUE serves as a no-count marker, here and in initOrder; the entry's count is
	 * then only raised by one instead of set.
	 */
	public void addMenu(int id) {
		addMenu(id, Float.MIN_VALUE);
	}

	/**
	 * For an existing id the count is raised by one and then, if a count was given, replaced by
	 * it, so addMenu(5, 3) on an entry holding 2 leaves 3, not 6. A new entry starts at 1 from its
	 * constructor. Its catalog fields are filled only if the id is in the catalog map, which must
	 * be non-null here.
	 */
	public void addMenu(int id, float count) {
		LogUtils.paintD("addMenu key=" + id, this);
		if (mMenu.containsKey(id)) {
			SubmitOrderschild menuE = mMenu.get(id);
			menuE.add();
			if (count != Float.MIN_VALUE) {
				menuE.setCount(count);
			}
		} else {
			SubmitOrderschild info = new SubmitOrderschild(id);
			if (mMenuSimpleMap.containsKey(id)) {
				info.setName(mMenuSimpleMap.get(id).getName());
				info.setChangePrice(mMenuSimpleMap.get(id).getPrice());
				info.setUint(mMenuSimpleMap.get(id).getMeasureUnit().getName());
				info.setUrl(mMenuSimpleMap.get(id).getBigImgPath());
				info.setPath(mMenuSimpleMap.get(id).getSmallImgPath());
			}
			if (count != Float.MIN_VALUE) {
				info.setCount(count);
			}
			submitOrdersList.add(info);
			mMenu.put(id, info);

		}
	}

	/**
	 * 移除菜单
	 * 
	 * @param id
	 */
	public void removeMenu(int id) {
		LogUtils.paintD("removeMenu key=" + id, this);
		if (mMenu.containsKey(id)) {
			SubmitOrderschild menuE = mMenu.get(id);
			// remove() floors the count at zero, so the entry leaves both containers once it
			// reaches zero.
			menuE.remove();
			if (!menuE.isVaild()) {
				mMenu.remove(id);
				if (submitOrdersList != null) {
					for (int i = 0; i < submitOrdersList.size(); i++) {
						SubmitOrderschild nfoType = submitOrdersList.get(i);
						if (nfoType.getMenuId() == id) {
							submitOrdersList.remove(i);
						}
					}
				}
			}
		}
	}

	/**
	 * Sets the count outright instead of subtracting. A count of zero or less drops the entry from
	 * the map and the list; a positive count keeps it.
	 */
	public void removeMenu(int id, int count) {
		LogUtils.paintD("removeMenu key=" + id, this);
		if (mMenu.containsKey(id)) {
			SubmitOrderschild menuE = mMenu.get(id);
			menuE.setCount(count);
			if (!menuE.isVaild()) {
				mMenu.remove(id);
				if (submitOrdersList != null) {
					for (int i = 0; i < submitOrdersList.size(); i++) {
						SubmitOrderschild nfoType = submitOrdersList.get(i);
						if (nfoType.getMenuId() == id) {
							submitOrdersList.remove(i);
						}
					}
				}
			}
		}
	}

	/**
	 * Zeroes every listed entry and drops it from mMenu, then empties the list itself, since
	 * getMenuList returns the live list.
	 */
	public void removeAllMenu() {
		List<SubmitOrderschild> alldata = getMenuList();
		if (alldata != null) {
			for (SubmitOrderschild menuInfoType : alldata) {
				if (mMenu.containsKey(menuInfoType.getMenuId())) {
					SubmitOrderschild menuE = mMenu.get(menuInfoType
							.getMenuId());
					menuE.setCount(0);
					if (!menuE.isVaild()) {
						mMenu.remove(menuInfoType.getMenuId());
					}
				}
			}
		}
		alldata.clear();
	}

	/**
	 * Drops any entry whose mapped count is no longer above zero. i is stepped back after each
	 * removal so the element that slides into slot i is checked too.
	 */
	public void reflushMenu() {
		if (submitOrdersList != null) {

			for (int i = 0; i < submitOrdersList.size(); i++) {
				if (mMenu.containsKey(submitOrdersList.get(i).getMenuId())) {
					SubmitOrderschild menuE = mMenu.get(submitOrdersList.get(i)
							.getMenuId());
					if (!menuE.isVaild()) {
						submitOrdersList.remove(menuE);
						i--;
					}
				}
			}
		}
	}

	public SubmitOrdersList<SubmitOrderschild> getMenuList() {
		return submitOrdersList;
	}

	public void setmMenuInfoTypeList(
			SubmitOrdersList<SubmitOrderschild> mMenuInfoTypeList) {
		this.submitOrdersList = mMenuInfoTypeList;
	}

	/**
	 * hascount, hasPrice, id, people, createTime and the catalog map keep their values.
	 */
	public void clear() {
		mMenu.clear();
		submitOrdersList.clear();
		mMenuMemo = "";
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		List<SubmitOrderschild> alldata = getMenuList();
		if (alldata != null) {
			for (SubmitOrderschild menuInfoType : alldata) {
				buffer.append(";");
				buffer.append(menuInfoType.toString());
			}
		}
		return buffer.toString();
	}

	public float getTotal(int id) {
		float count = 0;
		if (mMenu.containsKey(id)) {
			SubmitOrderschild menuE = mMenu.get(id);
			count += menuE.getCount();
		}
		return count;
	}

	/**
	 * Starts from hascount and adds each listed dish's getTotal, which depends on the catalog
	 * unit. For example, a count of 2.5 adds 2 for a MENU_NUM unit and 1 for a MENU_KIND unit.
	 * Dishes missing from the catalog add nothing.
	 */
	public int getCount() {
		int count = hascount;
		List<SubmitOrderschild> alldata = getMenuList();
		if (alldata != null) {
			for (SubmitOrderschild menuInfoType : alldata) {
				if (mMenuSimpleMap != null) {
					MenuSimple menuSimple = mMenuSimpleMap.get(menuInfoType
							.getMenuId());
					if (menuSimple != null) {
						count += menuInfoType.getTotal(menuSimple);
					}
				}
			}
		}
		return count;
	}

	/**
	 * Uses the catalog price rather than the entry's changePrice. With hasPrice 0 and one dish of
	 * count 2 at catalog price 12.5, the result is 25. Dishes missing from the catalog add
	 * nothing.
	 */
	public float getPrice() {
		float count = (float) hasPrice;
		List<SubmitOrderschild> alldata = getMenuList();
		if (alldata != null) {
			for (SubmitOrderschild menuInfoType : alldata) {
				if (mMenuSimpleMap != null) {
					MenuSimple menuSimple = mMenuSimpleMap.get(menuInfoType
							.getMenuId());
					if (menuSimple != null) {
						float price = menuSimple.getPrice();
						count += menuInfoType.getCount() * price;
					}
				}
			}
		}
		return count;
	}

	public String getPriceString() {
		return StringUtils.getCountString(getPrice());
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Set lazily to the current time on the first read if no time was given.
	 */
	public Calendar getCreateTime() {
		if (createTime == null) {
			createTime = Calendar.getInstance();
		}
		return createTime;
	}

	public void setCreateTime(Calendar createTime) {
		this.createTime = createTime;
	}

	public void setMemo(String memo) {
		this.mMenuMemo = memo;
	}

	public String getMemo() {
		return mMenuMemo;
	}

	public int getPeople() {
		return mPeople;
	}

	public void setPeople(int people) {
		this.mPeople = people;
	}

	/**
	 * True while at least one dish is listed, whatever the counts.
	 */
	public boolean isVaild() {
		return submitOrdersList.size() > 0 ? true : false;
	}

	public void setMenuSimpleMap(HashMap<Integer, MenuSimple> menuSimpleMap) {
		this.mMenuSimpleMap = menuSimpleMap;
	}

	public HashMap<Integer, MenuSimple> getmMenuSimpleMap() {
		return mMenuSimpleMap;
	}

	public void setmMenuSimpleMap(HashMap<Integer, MenuSimple> mMenuSimpleMap) {
		this.mMenuSimpleMap = mMenuSimpleMap;
	}

	public void setHascount(int hascount) {
		this.hascount = hascount;
	}

	public void setHasPrice( double hasPrice) {
		this.hasPrice = hasPrice;
	}

	/**
	 * A dish id not yet held becomes a new entry with catalog fields, choices, memo and count
	 * taken from the order. An id already held is raised by one, then has its choices, memo and
	 * count overwritten. The catalog map must be non-null when a new id is met.
	 */
	public void initOrder(List<Dishlists> dishlist) {
		for (Dishlists info : dishlist) {
			int id = info.getDishId();
			float count = info.getTotal();
			if (!mMenu.containsKey(id)) {
				SubmitOrderschild child = new SubmitOrderschild(id);
				if (mMenuSimpleMap.containsKey(id)) {
					child.setName(mMenuSimpleMap.get(id)
							.getName());
					child.setChangePrice(mMenuSimpleMap.get(id).getPrice());
					child.setUint(mMenuSimpleMap.get(id).getMeasureUnit()
							.getName());
					child.setUrl(mMenuSimpleMap.get(id).getBigImgPath());
					child.setPath(mMenuSimpleMap.get(id).getSmallImgPath());
				}
				child.setDietList(info.getDietList());
				child.setMemo(info.getComment());
				child.setTaste(info.getTasteList());
				child.setPractice(info.getCookingPracticeList());
				if (count != Float.MIN_VALUE) {
					child.setCount(count);
				}
				submitOrdersList.add(child);
				mMenu.put(id, child);
			} else {
				SubmitOrderschild menu = mMenu.get(id);
				menu.add();
				menu.setDietList(info.getDietList());
				menu.setTaste(info.getTasteList());
				menu.setMemo(info.getComment());
				menu.setPractice(info.getCookingPracticeList());
				if (count != Float.MIN_VALUE) {
					menu.setCount(count);
				}
				continue;
			}
		}
	}

}
