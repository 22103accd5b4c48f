/*
 * Gson adapter for Calendar. Reading accepts either a JSON number of epoch milliseconds or a date
 * string; writing always emits a string in the full date-time pattern in the default locale.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.rest;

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

public class CalendarTypeAdapter implements JsonSerializer<Calendar>,
		JsonDeserializer<Calendar> {

	private static final String DATE_FORMATOR="yyyy-MM-dd HH:mm:ss";
	private static final String DATE_FORMATOR2="yyyy-MM-dd";
	
	@Override
	public Calendar deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		Calendar c=Calendar.getInstance();
		String str=json.getAsString();
		// Turns a yyyy-MM-ddTHH:mm:ss value into one with a space, so it can match DATE_FORMATOR
		// in the fallback.
		if(str.contains("T")){
			str=str.replace('T', ' ');
		}
		
		try{
			// Text that is not numeric makes getAsLong throw, so parsing falls back to the full
			// date-time pattern and then the date-only one. Only when both fail is a
			// JsonParseException raised.
			long t=json.getAsLong();
			c.setTimeInMillis(t);
		}catch(Exception e){
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATOR,Locale.getDefault());
			try{
				Date date=sdf.parse(str);
				c.setTime(date);	
			}catch(Exception e2){
				// A date-only string fails the full pattern because the time part is missing, so
				// it lands here and parses with the time set to midnight.
				sdf = new SimpleDateFormat(DATE_FORMATOR2,Locale.getDefault());
				try{
					Date date=sdf.parse(str);
					c.setTime(date);
				}catch (ParseException e1) {
				    throw new JsonParseException(e1);
				}				
			}
		}
		
		return c;
	}

	@Override
	public JsonElement serialize(Calendar src, Type typeOfSrc,
			JsonSerializationContext context) {
		// A new SimpleDateFormat is made on each call because that class is not thread-safe and
		// adapters may be shared.
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATOR,Locale.getDefault());
		String str=sdf.format(src.getTime());
		JsonElement je=new JsonPrimitive(str);
		return je;	
	}
}
