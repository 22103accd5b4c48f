/*
 * Lets an OrignalString field carry raw JSON through Gson unchanged. Reading stores the element's
 * JSON text rather than its unwrapped value, so an object stays object text and a string keeps its
 * quotes. Writing parses that text back into an element.
 */
package com.lordator.android.rest;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lordator.android.content.OrignalString;

import java.lang.reflect.Type;

public class OrignalStringTypeAdapter implements JsonSerializer<OrignalString>, JsonDeserializer<OrignalString> {
   
	@Override
    public OrignalString deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    	OrignalString name=new OrignalString();
    	name.setString(json.toString());
    	return name;
    }

	/**
	 * The stored text must be valid JSON, or the parser throws while Gson is writing.
	 */
	@Override
	public JsonElement serialize(OrignalString src, Type typeOfSrc, JsonSerializationContext context) {
		// Parsed back into a JSON element, so the stored text is emitted as raw JSON.
		JsonElement name= new JsonParser().parse(src.getString());
		return name;
	}
}
