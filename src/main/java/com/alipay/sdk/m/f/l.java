/*
 * a(Class) defers to g.a, so String, the primitives and their boxes are handled. Decoding branches
 * on the exact target class: text is kept, booleans are parsed, a char takes the first letter and
 * every number goes through BigDecimal.
 */
package com.alipay.sdk.m.f;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Simple values keep their value when encoded. Decoding turns the JSON value, or its text, into
 * the target type.
 */
public final class l implements i, j {
    @Override
    public final Object a(Object obj) {
        return obj;
    }

    @Override
    public final Object a(Object obj, Type type) {
        String text = obj.toString();
        Class cls = (Class) type;
        if (cls == String.class) {
            return text;
        }
        if (cls == Boolean.TYPE || cls == Boolean.class) {
            return Boolean.valueOf(text);
        }
        if (cls == Character.TYPE || cls == Character.class) {
            // Empty text gives null; otherwise only the first character is kept, so "ab" becomes
            // 'a'.
            return text.length() > 0 ? text.charAt(0) : null;
        }
        // Through BigDecimal, "3.7" read as an int gives 3 by truncation, and text that is not a
        // number throws NumberFormatException.
        BigDecimal number = new BigDecimal(text);
        if (cls == Integer.TYPE || cls == Integer.class) {
            return number.intValue();
        }
        if (cls == Long.TYPE || cls == Long.class) {
            return number.longValue();
        }
        if (cls == Double.TYPE || cls == Double.class) {
            return number.doubleValue();
        }
        if (cls == Float.TYPE || cls == Float.class) {
            return number.floatValue();
        }
        if (cls == Short.TYPE || cls == Short.class) {
            return number.shortValue();
        }
        // Byte and byte end up here; byteValue keeps the low eight bits, so 300 becomes 44.
        return number.byteValue();
    }

    @Override
    public final boolean a(Class<?> cls) {
        return com.alipay.sdk.m.g.a.a(cls);
    }
}
