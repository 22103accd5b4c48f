/*
 * Converts between URI and its string form, passing null through both ways; URI.create throws
 * IllegalArgumentException on malformed text.
 */
package com.lordator.android.content;

import java.net.URI;

public class URIStringConvertor implements ContentConvertor<String, URI> {
	public static final URIStringConvertor INSTANCE = new URIStringConvertor();

	@Override
	public String serialize(URI t) {
		return t == null ? null : t.toString();
	}

	@Override
	public URI deserialize(String s) {
		return s == null ? null : URI.create(s);
	}
}
