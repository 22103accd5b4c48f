package com.lordator.android.content;

/**
 * How an @Enumerated field is stored: by its ordinal or by its name.
 */
public enum EnumType {
	ORDINAL, STRING
}
