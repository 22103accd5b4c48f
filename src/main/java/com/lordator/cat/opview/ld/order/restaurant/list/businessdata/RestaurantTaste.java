/*
 * Taste category with an id and name; getType derives a size class from the name length instead of
 * returning the stored type field.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.businessdata;

import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

public class RestaurantTaste {
	private String tasteName;
	private int tasteId;
	private int type;

	// 按名称长度分级：<=4 为1，<=8 为2，<=12 为3，更长为4
	public int getType() {
		// Throws NullPointerException if tasteName was never set. For example, 6 characters gives
		// 2, 12 gives 3 and 13 gives 4.
		if (tasteName.length()<=12) {
			if (tasteName.length()>8) {
				return 3;
			}else if (tasteName.length()>4) {
				return 2;
			}else {
				return 1;
			}
		}else {
			return 4;
		}
	}

	public String getTasteName() {
		return tasteName;
	}

	public void setTasteName(String tasteName) {
		this.tasteName = tasteName;
	}

	public int getTasteId() {
		return tasteId;
	}

	public void setTasteId(int tasteId) {
		this.tasteId = tasteId;
	}

	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this);
	}

}
