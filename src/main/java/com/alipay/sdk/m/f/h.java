/*
 * Encoding copies any Map into a LinkedHashMap, which keeps the source's iteration order, turning
 * each key into text with String.valueOf and encoding each value with f.b. Decoding builds the
 * target map and decodes each JSON value with e.a against the map's value type.
 */
package com.alipay.sdk.m.f;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps travel as JSON objects with text keys. A raw Map decodes its values as Object.
 */
public final class h implements i, j {
    @Override
    public final Object a(Object obj) throws IllegalAccessException {
        Map map = new LinkedHashMap();
        for (Map.Entry entry : ((Map<?, ?>) obj).entrySet()) {
            map.put(String.valueOf(entry.getKey()), f.b(entry.getValue()));
        }
        return map;
    }

    @Override
    public final Object a(Object obj, Type type) throws IllegalAccessException, InstantiationException {
        // Any other input, such as a JSONArray, decodes to null instead of failing.
        if (!obj.getClass().equals(JSONObject.class)) {
            return null;
        }
        JSONObject jsonObject = (JSONObject) obj;
        Class cls = com.alipay.sdk.m.g.a.a(type);
        // Targets such as Map, AbstractMap or HashMap get a HashMap; any other class needs an
        // accessible no-argument constructor.
        Map map = cls.isAssignableFrom(HashMap.class) ? new HashMap() : (Map) cls.newInstance();
        Type valueType = Object.class;
        if (type instanceof ParameterizedType) {
            // Index 1 is the value type, so Map<String, Integer> decodes each value as Integer.
            valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
        }
        for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, e.a(jsonObject.opt(key), valueType));
        }
        return map;
    }

    @Override
    public final boolean a(Class<?> cls) {
        return Map.class.isAssignableFrom(cls);
    }
}
