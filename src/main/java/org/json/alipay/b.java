package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * A JSON object on top of org.json. Malformed text fails with IllegalArgumentException.
 */
public class b {
    private final JSONObject object;

    public b(String text) {
        try {
            object = new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // The values are encoded values: simple values, Lists and Maps.
    public b(Map map) {
        object = new JSONObject(map);
    }

    public static String c(String text) {
        return JSONObject.quote(text);
    }

    b(JSONObject object) {
        this.object = object;
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new b((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new a((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    public boolean b(String key) {
        return object.has(key);
    }

    // Nested arrays and objects come back as a and b.
    public Object a(String key) {
        return wrap(object.opt(key));
    }

    public Iterator<String> a() {
        return object.keys();
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
