/*
 * Builds the submit payload: the MenuCurrent memo as comment, plus one DishesList per listed dish,
 * each converted against that MenuCurrent's catalog map.
 */
package com.lordator.cat.opview.ld.order.form;

import java.util.ArrayList;
import java.util.List;

public class MenuSubmit {

	List<DishesList> dishesList ;
	String comment;
	public List<DishesList> getDishesList() {
		return dishesList;
	}
	public void setDishesList(List<DishesList> dishesList) {
		this.dishesList = dishesList;
	}
	/**
	 * Produces a one-item payload holding an empty DishesList and a fixed comment string.
	 */
	public MenuSubmit()
	{
		dishesList= new ArrayList<DishesList>();
		DishesList menu =new DishesList();
		dishesList.add(menu);
		comment="11111";
	}
	public MenuSubmit(MenuCurrent menus)
	{
		this.comment = menus.getMemo();
		dishesList= new ArrayList<DishesList>();
		List<SubmitOrderschild> menulist = menus.getMenuList();
		if(menulist != null)
		{
			for(SubmitOrderschild info : menulist)
			{
				DishesList menu = new DishesList(info,menus.getmMenuSimpleMap());
				dishesList.add(menu);
			}
		}
	}
}
