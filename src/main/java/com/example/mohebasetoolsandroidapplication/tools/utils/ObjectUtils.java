package com.example.mohebasetoolsandroidapplication.tools.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 空值处理
 */
public class ObjectUtils {

	/** 空字符串字段的显示文本 */
	public static final String EMPTY_TEXT = "暂无数据";

	/**
	 * Returns object, or a new cls when object is null, with every null String field (its class
	 * and superclasses) set to "暂无数据", so screens can show and compare fields without null
	 * checks.
	 */
	public static Object isEmpty(Object object, Class<?> cls) {
		try {
			if (object == null) {
				java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
				constructor.setAccessible(true);
				object = constructor.newInstance();
			}
			for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())
							&& !Modifier.isFinal(field.getModifiers())) {
						field.setAccessible(true);
						if (field.get(object) == null) {
							field.set(object, EMPTY_TEXT);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
