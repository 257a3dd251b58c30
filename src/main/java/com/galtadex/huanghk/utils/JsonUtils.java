/*
 * Serializes maps to JSON text. mapToJson adds each entry as a string property of a JsonObject, so
 * values stay JSON strings; toJson passes any map to a fresh Gson, which serializes each value by
 * its own type.
 */
package com.galtadex.huanghk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class JsonUtils {
	/**
	 * 将map转换成json字符串
	 */
	public static String mapToJson(Map<String, String> map) {
		 
		JsonObject json = new JsonObject();
		Set<Entry<String, String>> es = map.entrySet();
		Iterator<Entry<String, String>> it = es.iterator();
		while (it.hasNext()) {
			Entry<String, String> entry = it.next();
			json.addProperty(entry.getKey(), entry.getValue());
		}

		return json.toString();
	}
	
	public static <T> String toJson(Map<String, T> map) {

		Gson gson = new Gson();
		
		return gson.toJson(map);
				
	}
}
