/*
 * Marks a field with an EnumType value, kept at runtime so reflection can read it.
 */
package com.lordator.android.content;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Enumerated {
	EnumType value();
}
