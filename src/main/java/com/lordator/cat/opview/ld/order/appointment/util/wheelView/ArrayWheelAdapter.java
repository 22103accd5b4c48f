/*
 * Exposes an array as wheel texts using String.valueOf, so null elements read "null". Indexes out
 * of range give null. getMaximumLength is the length of the longest text, or 0 for an empty array.
 */
package com.lordator.cat.opview.ld.order.appointment.util.wheelView;

/**
 * 数组适配器: the wheel shows the items' texts.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

	private final T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
	}

	@Override
	public int getMaximumLength() {
		int max = 0;
		for (T item : items) {
			max = Math.max(max, String.valueOf(item).length());
		}
		return max;
	}
}
