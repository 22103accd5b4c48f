package com.example.mohebasetoolsandroidapplication.tools.content;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 对象和数据库行之间的转换: every field marked with @Column (the class and its superclasses)
 * is one column. Calendar columns hold the time in milliseconds.
 */
public class ContentMapper {

	private static final ContentMapper DEFAULT = new ContentMapper();

	public static ContentMapper getDefaultContentMapper() {
		return DEFAULT;
	}

	public ContentValues toContentValues(Object object) {
		ContentValues values = new ContentValues();
		for (Field field : getColumnFields(object.getClass())) {
			String name = field.getAnnotation(Column.class).name();
			Object value;
			try {
				value = field.get(object);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			if (value == null) {
				values.putNull(name);
			} else if (value instanceof Calendar) {
				values.put(name, ((Calendar) value).getTimeInMillis());
			} else if (value instanceof Boolean) {
				values.put(name, (Boolean) value);
			} else if (value instanceof Integer) {
				values.put(name, (Integer) value);
			} else if (value instanceof Long) {
				values.put(name, (Long) value);
			} else if (value instanceof Double) {
				values.put(name, (Double) value);
			} else if (value instanceof Float) {
				values.put(name, (Float) value);
			} else {
				values.put(name, String.valueOf(value));
			}
		}
		return values;
	}

	public <T> List<T> toObjectList(Class<T> cls, Cursor cursor) {
		List<T> list = new ArrayList<T>();
		if (cursor == null) {
			return list;
		}
		List<Field> fields = getColumnFields(cls);
		while (cursor.moveToNext()) {
			try {
				T object = cls.newInstance();
				for (Field field : fields) {
					int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
					if (index >= 0) {
						field.set(object, readColumn(cursor, index, field.getType()));
					}
				}
				list.add(object);
			} catch (InstantiationException e) {
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return list;
	}

	private Object readColumn(Cursor cursor, int index, Class<?> type) {
		boolean isNull = cursor.isNull(index);
		if (type == int.class || type == Integer.class) {
			return isNull ? (type == int.class ? 0 : null) : Integer.valueOf(cursor.getInt(index));
		} else if (type == long.class || type == Long.class) {
			return isNull ? (type == long.class ? 0L : null) : Long.valueOf(cursor.getLong(index));
		} else if (type == double.class || type == Double.class) {
			return isNull ? (type == double.class ? 0d : null) : Double.valueOf(cursor.getDouble(index));
		} else if (type == float.class || type == Float.class) {
			return isNull ? (type == float.class ? 0f : null) : Float.valueOf(cursor.getFloat(index));
		} else if (type == boolean.class || type == Boolean.class) {
			return isNull ? (type == boolean.class ? false : null) : Boolean.valueOf(cursor.getInt(index) != 0);
		} else if (Calendar.class.isAssignableFrom(type)) {
			if (isNull) {
				return null;
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(cursor.getLong(index));
			return calendar;
		}
		return isNull ? null : cursor.getString(index);
	}

	private List<Field> getColumnFields(Class<?> cls) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}
}
