/*
 * Rounds a double to a given number of decimal places through BigDecimal; main prints examples for
 * each rounding mode.
 */
package com.lordator.android.utils;

import java.math.BigDecimal;

public final class RoundTool {

	public static double round(double src, int scale, int roundType) {
		// BigDecimal.valueOf(double) uses the shortest decimal form, so 12.345 rounds as written.
		// roundType takes BigDecimal's ROUND_ int constants; an invalid value throws.
		BigDecimal bigDecimal = BigDecimal.valueOf(src);
		return bigDecimal.setScale(scale, roundType).doubleValue();
	}

	/**
	 * Modes 0 to 6 are ROUND_UP, DOWN, CEILING, FLOOR, HALF_UP, HALF_DOWN and HALF_EVEN; e.g. mode
	 * 0 turns 12.3401 into 12.35 and -12.3401 at scale 1 into -12.4.
	 */
	public static void main(String[] argc) {
		System.out.println(round(12.3401, 2, 0));
		System.out.println(round(-12.3401, 1, 0));

		System.out.println(round(12.349, 2, 1));
		System.out.println(round(-12.349, 2, 1));

		System.out.println(round(12.3401, 2, 2));
		System.out.println(round(-12.349, 2, 2));

		System.out.println(round(12.349, 2, 3));
		System.out.println(round(-12.3401, 2, 3));

		System.out.println(round(12.365, 1, 4));
		System.out.println(round(12.3449, 1, 4));
		System.out.println(round(-12.345, 1, 4));
		System.out.println(round(-12.3449, 1, 4));


		// With HALF_DOWN a tie rounds toward zero, so 12.345 becomes 12.34 and -12.345 becomes
		// -12.34.
		System.out.println(round(12.345, 2, 5));
		System.out.println(round(12.3449, 2, 5));
		System.out.println(round(-12.345, 2, 5));
		System.out.println(round(-12.3449, 2, 5));


		// HALF_EVEN takes the even neighbour on a tie, so 12.345 becomes 12.34, while 12.346
		// becomes 12.35.
		System.out.println(round(12.346, 2, 6));
		System.out.println(round(12.345, 2, 6));


	}
}
