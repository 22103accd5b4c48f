/*
 * Maps each property name to an identical column name; INSTANCE is shared and stateless.
 */
package com.lordator.android.content;

public class SimpleNamingStrategy implements NamingStrategy {
	public static final NamingStrategy INSTANCE = new SimpleNamingStrategy();

	@Override
	public String toColumnName(String propertyName) {
		return propertyName;
	}
}
