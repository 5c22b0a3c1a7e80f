package com.alipay.sdk.m.f;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class f {
    /**
     * This list holds encoders only, so the decode-only k is absent. g accepts every class, so it
     * stays last as the field-by-field fallback.
     */
    public static List<j> a_4 = new ArrayList();

    static {
        a_4.add(new l());
        a_4.add(new d());
        a_4.add(new c());
        a_4.add(new h());
        a_4.add(new b());
        a_4.add(new a());
        a_4.add(new g());
    }

    /**
     * Null gives null. After encoding, the value must be accepted by com.alipay.sdk.m.g.a.a, or be
     * a Collection (cast to List) or a Map. Anything else throws IllegalArgumentException.
     */
    public static String a(Object obj) throws IllegalAccessException {
        if (obj == null) {
            return null;
        }
        obj = b(obj);
        if (com.alipay.sdk.m.g.a.a(obj.getClass())) {
            return JSONObject.quote(obj.toString());
        }
        if (Collection.class.isAssignableFrom(obj.getClass())) {
            return new JSONArray((List) obj).toString();
        }
        if (Map.class.isAssignableFrom(obj.getClass())) {
            return new JSONObject((Map) obj).toString();
        }
        throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
    }

    // The first matching encoder that yields a non-null value wins.
    public static Object b(Object obj) throws IllegalAccessException {
        if (obj == null) {
            return null;
        }
        for (j encoder : a_4) {
            if (encoder.a(obj.getClass())) {
                Object encode = encoder.a(obj);
                if (encode != null) {
                    return encode;
                }
            }
        }
        throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
    }
}
