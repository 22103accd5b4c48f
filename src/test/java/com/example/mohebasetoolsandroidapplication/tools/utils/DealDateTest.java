/*
 * Pins down how DealDate validates date texts, measures time differences, shifts times by minutes
 * and names weekdays.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The date rules of booking times, delivery slots and order rows. */
public class DealDateTest {

	@Test
	public void checkDateWantsTheWholeTextInThePattern() {
		// The text must match the pattern exactly: a missing or extra seconds part fails, and a
		// day the month lacks fails instead of rolling over.
		assertTrue(DealDate.checkDate("2015-03-01 18:30:00", "yyyy-MM-dd HH:mm:ss"));
		assertTrue(DealDate.checkDate("2015-03-01 18:30", "yyyy-MM-dd HH:mm"));
		assertFalse(DealDate.checkDate("2015-03-01 18:30", "yyyy-MM-dd HH:mm:ss"));
		assertFalse(DealDate.checkDate("2015-03-01 18:30:00", "yyyy-MM-dd HH:mm"));
		assertFalse(DealDate.checkDate("2015-02-30 18:30", "yyyy-MM-dd HH:mm"));
	}

	@Test
	public void hoursAndMinutesAreCountedForward() {
		// The difference is in hours from the first time to the second, and it is negative when
		// the second time is earlier.
		assertEquals(1.5, DealDate.discrepancyByHour("10:00:00", "11:30:00"), 1e-9);
		assertEquals(-0.25, DealDate.discrepancyByHour("10:15:00", "10:00:00"), 1e-9);
		// The minutes are added to the time, so a negative count moves it back: 22:00 with -30
		// gives 21:30.
		assertEquals("10:30:00", DealDate.getBeforeMinuteByHour("10:00:00", 30));
		assertEquals("21:30:00", DealDate.getBeforeMinuteByHour("22:00:00", -30));
		assertEquals("星期日", DealDate.getWeekString("2015-03-01 18:30:00"));
	}
}
