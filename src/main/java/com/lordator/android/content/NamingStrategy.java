package com.lordator.android.content;

/**
 * interface to define how property names are mapped to column names.
 */
public interface NamingStrategy {
	/**
	 * Maps one property name to the column name used for it.
	 */
	String toColumnName(String propertyName);
}
