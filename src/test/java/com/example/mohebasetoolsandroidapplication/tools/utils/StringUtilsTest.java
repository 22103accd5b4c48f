/*
 * Checks how StringUtils merges account values into request parameters, builds query URLs, joins
 * arrays, formats counts and hashes text.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

/** How account parameters reach a request, and the texts built for storage and display. */
public class StringUtilsTest {

	@Test
	public void accountParametersReplaceRequestFields() {
		HashMap<String, Object> account = new HashMap<String, Object>();
		account.put("serviceId", 7);
		LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		form.add("serviceId", "1");
		form.add("cityId", "4246");
		// Keys present in the account replace the form's values in place; other keys and their
		// order stay, and a null account changes nothing.
		StringUtils.mergeParam(account, form);
		assertEquals("{serviceId=[7], cityId=[4246]}", form.toString());
		StringUtils.mergeParam(null, form);
		assertEquals(2, form.size());

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("serviceId", "1"));
		// A pair list is merged the same way: the matching pair is replaced.
		StringUtils.mergeParam(account, pairs);
		assertEquals("[serviceId=7]", pairs.toString());

		// Parameters are added with & after an existing query and encoded as UTF-8, with spaces as
		// +; a null map returns the URL unchanged.
		assertEquals("http://h/a.json?x=1&q=%E5%A4%A7+%E8%BF%9E",
				StringUtils.urlWithParameters("http://h/a.json?x=1", new HashMap<String, Object>() {
					{
						put("q", "大 连");
					}
				}));
		assertEquals("http://h/a.json", StringUtils.urlWithParameters("http://h/a.json", null));
	}

	@Test
	public void storedAndShownTexts() {
		// Null elements become the text null, an empty last element leaves a trailing separator,
		// and a null array gives an empty string.
		assertEquals("1,null,", StringUtils.join(new String[] { "1", null, "" }, ","));
		assertEquals("", StringUtils.join(null, ","));
		// Whole numbers drop the .0, while fractions keep their digits.
		assertEquals("2", StringUtils.getCountString(2f));
		assertEquals("1.5", StringUtils.getCountString(1.5f));
		// The expected value is the MD5 of abc in lower-case hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.getMD5("abc"));
	}
}
