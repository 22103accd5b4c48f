/*
 * Rounds doubles to a fixed number of decimal places through BigDecimal, with a main method that
 * prints sample results for each rounding mode.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils;

import java.math.BigDecimal;

public final class RoundTool {

	/**
	 * Rounds a value to the given number of decimal places.
	 * 
	 * @param value
	 * @param scale
	 * @param roundingMode
	 *            a BigDecimal rounding mode, e.g. BigDecimal.ROUND_HALF_UP
	 * @return the rounded value
	 */
	public static double round(double value, int scale, int roundingMode) {
		double result = 0;

		// valueOf goes through Double.toString, so 12.345 is rounded as exactly 12.345 rather than
		// as its nearby binary value. NaN or infinite input throws NumberFormatException.
		BigDecimal bd = BigDecimal.valueOf(value);
		// Example: at scale 2, ROUND_HALF_EVEN turns 12.345 into 12.34 because the kept digit 4 is
		// even, while ROUND_HALF_UP gives 12.35.
		result = bd.setScale(scale, roundingMode).doubleValue();
		return result;
	}

	public static void main(String[] argc) {

		// ROUND_UP moves away from zero, so 12.3401 becomes 12.35 and -12.3401 at scale 1 becomes
		// -12.4.
		System.out.println(round(12.3401, 2, BigDecimal.ROUND_UP));
		System.out.println(round(-12.3401, 1, BigDecimal.ROUND_UP));

		System.out.println(round(12.349, 2, BigDecimal.ROUND_DOWN));
		System.out.println(round(-12.349, 2, BigDecimal.ROUND_DOWN));

		System.out.println(round(12.3401, 2, BigDecimal.ROUND_CEILING));
		System.out.println(round(-12.349, 2, BigDecimal.ROUND_CEILING));

		System.out.println(round(12.349, 2, BigDecimal.ROUND_FLOOR));
		System.out.println(round(-12.3401, 2, BigDecimal.ROUND_FLOOR));

		System.out.println(round(12.365, 1, BigDecimal.ROUND_HALF_UP));
		System.out.println(round(12.3449, 1, BigDecimal.ROUND_HALF_UP));
		System.out.println(round(-12.345, 1, BigDecimal.ROUND_HALF_UP));
		System.out.println(round(-12.3449, 1, BigDecimal.ROUND_HALF_UP));

		System.out.println(round(12.345, 2, BigDecimal.ROUND_HALF_DOWN));
		System.out.println(round(12.3449, 2, BigDecimal.ROUND_HALF_DOWN));
		System.out.println(round(-12.345, 2, BigDecimal.ROUND_HALF_DOWN));
		System.out.println(round(-12.3449, 2, BigDecimal.ROUND_HALF_DOWN));

		System.out.println(round(12.346, 2, BigDecimal.ROUND_HALF_EVEN));
		System.out.println(round(12.345, 2, BigDecimal.ROUND_HALF_EVEN));

	}

}
