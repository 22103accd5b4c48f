/*
 * Checks that ObjectUtils.isEmpty fills null String fields, inherited ones included, with a
 * default text. It must leave fields that are already set alone, and create an instance when given
 * null.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Rows are shown through ObjectUtils.isEmpty: missing texts read "暂无数据", given ones stay. */
public class ObjectUtilsTest {

	public static class Row {
		String name;
	}

	public static class DiscountRow extends Row {
		String discountTitle = "八折";
		int count;
	}

	@Test
	public void missingTextsReadNoData() {
		DiscountRow row = new DiscountRow();
		// Returns the same object it was given, filled in place.
		assertSame(row, ObjectUtils.isEmpty(row, DiscountRow.class));
		assertEquals("暂无数据", row.name);
		assertEquals("八折", row.discountTitle);

		// Given null, it makes a new object of the given class and fills it.
		Row made = (Row) ObjectUtils.isEmpty(null, Row.class);
		assertEquals("暂无数据", made.name);
	}
}
