package com.lordator.android.content;

/**
 * Converts a field value T to the stored form S and back.
 */
public interface ContentConvertor<S, T> {
	S serialize(T t);

	T deserialize(S s);
}
