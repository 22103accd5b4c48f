/*
 * Fixes which phone numbers, e-mail addresses and IPv4 texts are accepted, and how CharCut
 * shortens text.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks behind the phone, e-mail and scan fields, and the shortened descriptions. */
public class InputChecksTest {

	@Test
	public void phoneEmailAndAddressFormats() {
		assertTrue(PhoneUtils.isMobile("13912345678"));
		// A number needs 11 digits and an accepted prefix; 129 is not one.
		assertFalse(PhoneUtils.isMobile("12912345678"));
		assertFalse(PhoneUtils.isMobile("1391234567"));
		assertTrue(CheckMobileAndEmai.isMobileNO("18612345678"));
		assertTrue(CheckMobileAndEmai.checkEmail("a.b@shop.example"));
		// A domain without a dot is refused.
		assertFalse(CheckMobileAndEmai.checkEmail("a.b@shop"));
		assertTrue(PatternUtils.isIPv4Address("192.168.1.255"));
		// Each part must be at most 255, and a URL is not accepted as an address.
		assertFalse(PatternUtils.isIPv4Address("192.168.1.256"));
		assertFalse(PatternUtils.isIPv4Address("http://shop.example/?restaurantId=1"));
	}

	@Test
	public void chineseCharactersCountTwiceWhenCutting() {
		// The limit counts width: a Chinese character counts 2, so with a limit of 5 two
		// characters (4) fit and a third would make 6. Text that fits whole gets no ellipsis.
		assertEquals("ab...", CharCut.subStrSensitive("abcdef", 2));
		assertEquals("大连...", CharCut.subStrSensitive("大连市中山区", 5));
		assertEquals("大连", CharCut.subStrSensitive("大连", 4));
	}
}
