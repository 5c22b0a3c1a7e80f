package com.alipay.sdk.m.f;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class e {
    /**
     * Order matters because the first decoder that accepts the raw type and returns non-null wins.
     * g accepts every class, so it must stay last. k comes before b, so Set targets decode as
     * HashSet.
     */
    public static List<i> decoders = new ArrayList();

    static {
        decoders.add(new l());
        decoders.add(new d());
        decoders.add(new c());
        decoders.add(new h());
        decoders.add(new k());
        decoders.add(new b());
        decoders.add(new a());
        decoders.add(new g());
    }

    // The first matching decoder that yields a non-null value wins.
    public static final <T> T a(Object obj, Type type) throws IllegalAccessException, InstantiationException {
        for (i decoder : decoders) {
            if (decoder.a(com.alipay.sdk.m.g.a.a(type))) {
                Object decode = decoder.a(obj, type);
                if (decode != null) {
                    return (T) decode;
                }
            }
        }
        return null;
    }

    /**
     * Null or empty text yields null. Text wrapped in [] or {} is parsed as JSON first, and any
     * other text is decoded as the trimmed string itself. Malformed JSON fails with
     * IllegalArgumentException.
     */
    public static final Object a(String str, Type type) throws IllegalAccessException, InstantiationException {
        if (str == null || str.length() == 0) {
            return null;
        }
        String trim = str.trim();
        Object obj;
        try {
            if (trim.startsWith("[") && trim.endsWith("]")) {
                obj = new JSONArray(trim);
            } else if (trim.startsWith("{") && trim.endsWith("}")) {
                obj = new JSONObject(trim);
            } else {
                return a((Object) trim, type);
            }
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
        return a(obj, type);
    }
}
