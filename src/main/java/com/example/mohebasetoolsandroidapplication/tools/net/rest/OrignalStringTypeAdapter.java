package com.example.mohebasetoolsandroidapplication.tools.net.rest;

import com.example.mohebasetoolsandroidapplication.tools.content.OrignalString;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class OrignalStringTypeAdapter implements JsonSerializer<OrignalString>,
		JsonDeserializer<OrignalString> {

	/**
	 * Stores the element's JSON text unchanged, so a string value keeps its quotes and objects
	 * stay unparsed.
	 */
	@Override
	public OrignalString deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		OrignalString os=new OrignalString();
		os.setString(json.toString());//直接获取原始的json字串
		return os;
	}

	@Override
	public JsonElement serialize(OrignalString src, Type typeOfSrc,
			JsonSerializationContext context) {
		// Parsed back into a JSON element, so the stored text is emitted as raw JSON rather than
		// quoted and escaped.
		JsonElement je=new JsonParser().parse(src.getString());
		return je;
	}
	

}
