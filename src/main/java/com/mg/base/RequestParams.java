package com.mg.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Flattens a request object's fields into query parameters; null fields are left out.
 */
public class RequestParams {

    public static Map<String, String> toStringMap(Object req) {
        Map<String, String> map = new LinkedHashMap<>();
        if (req == null) {
            return map;
        }
        JsonObject json = JsonUtils.fromJson(JsonUtils.toJson(req), JsonObject.class);
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                map.put(e.getKey(), e.getValue().getAsString());
            } else if (!e.getValue().isJsonNull()) {
                map.put(e.getKey(), e.getValue().toString());
            }
        }
        return map;
    }
}
