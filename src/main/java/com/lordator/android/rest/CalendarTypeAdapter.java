/*
 * Converts Calendar values to and from JSON for Gson. Reading tries epoch milliseconds first, then
 * a date-time text, then a date-only text, moving to the next format only when the previous one
 * throws. Writing always emits the date-time text. Both directions use the device's default locale
 * and time zone.
 */
package com.lordator.android.rest;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarTypeAdapter implements JsonSerializer<Calendar>, JsonDeserializer<Calendar> {
	private static final String DATE_FORMATOR = "yyyy-MM-dd HH:mm:ss";
	private static final String DATE_FORMATOR2 = "yyyy-MM-dd";
	@Override
	public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		Calendar calendar = Calendar.getInstance();
		String dateTxt = json.getAsString();// yyyy-MM-dd HH:mm:ss
		// Text with a 'T' between date and time is rewritten with a space so it matches
		// DATE_FORMATOR. Every 'T' in the string is replaced, not only the separator.
		if (dateTxt.contains("T")) {
			dateTxt = dateTxt.replace('T', ' ');
		}
	
		// A JSON number, or a string that parses as a long, is read as milliseconds since the
		// epoch; any other text throws here and falls through to the text formats.
		try {
			long l = json.getAsLong();
			calendar.setTimeInMillis(l);
		}  catch (Exception e) {
			SimpleDateFormat dateTime = new SimpleDateFormat(DATE_FORMATOR, Locale.getDefault());
			try {
				Date date = dateTime.parse(dateTxt);
				calendar.setTime(date);
			} catch (Exception e2) {
				// fall back to the date-only format
				SimpleDateFormat dateTime1 = new SimpleDateFormat(DATE_FORMATOR2, Locale.getDefault());
				// Only a failure of this last format reaches the caller, as a JsonParseException.
				try {
					Date date = dateTime1.parse(dateTxt);
					calendar.setTime(date);
				} catch (ParseException e1) {
					throw new JsonParseException(e1);
				}
			}
		}
		return calendar;
	}
	
	@Override
	public JsonElement serialize(Calendar src, Type typeOfSrc, JsonSerializationContext context) {
		// Output has seconds precision only; milliseconds and the calendar's own time zone are not
		// written.
		SimpleDateFormat dateTime = new SimpleDateFormat(DATE_FORMATOR, Locale.getDefault());
		String dateTxt = dateTime.format(src.getTime());
		JsonPrimitive primitive = new JsonPrimitive(dateTxt);
		return primitive;
	}
	
}
