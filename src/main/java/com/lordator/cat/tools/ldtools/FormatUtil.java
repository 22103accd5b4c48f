/*
 * Formats a float without trailing zeros, keeping at most one decimal (first method) or two
 * (second); e.g. 2.50f gives 2.5.
 */
package com.lordator.cat.tools.ldtools;

import java.text.DecimalFormat;

public class FormatUtil {
	
	
	public static String FloatToFormatString(float i){
		
		DecimalFormat df1 = new DecimalFormat("0.#");
		String temp=df1.format(i);
		return temp;
	}
	
	public static String FloatToFormatIntString(float i){		
		DecimalFormat df1 = new DecimalFormat("0.##");
		String temp = df1.format(i);
		return temp;
	}	
	
}
