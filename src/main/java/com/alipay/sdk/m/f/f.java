/*
 * Turns a Java object into JSON text in two stages: an ordered list of encoders maps it to plain
 * values, then the result is rendered. b is the recursive step, and the encoders shown here call
 * back into it for nested values. a wraps b and renders the top-level result as a quoted string, a
 * JSON array or a JSON object.
 */
package com.alipay.sdk.m.f;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class f {
    /**
     * Order matters: the first encoder that accepts the class and returns non-null wins, and g
     * accepts every class, so anything placed after it is never reached.
     */
    public static List<j> encoders = new ArrayList();

    static {
        encoders.add(new l());
        encoders.add(new d());
        encoders.add(new c());
        encoders.add(new h());
        encoders.add(new b());
        encoders.add(new a());
        encoders.add(new g());
    }

    public static String a(Object obj) throws IllegalAccessException {
        if (obj == null) {
            return null;
        }
        obj = b(obj);
        // A value whose class passes the check in com.alipay.sdk.m.g.a is emitted as its toString,
        // quoted as a JSON string.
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
        for (j encoder : encoders) {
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
