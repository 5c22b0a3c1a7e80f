/*
 * Encoding returns getTime as a Long, and decoding parses the value's text with Long.parseLong, so
 * 1000 or "1000" both give new Date(1000); a(Class) claims Date and its subclasses.
 */
package com.alipay.sdk.m.f;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * A Date travels as its number of milliseconds.
 */
public final class c implements i, j {
    @Override
    public final Object a(Object obj) {
        return ((Date) obj).getTime();
    }

    @Override
    public final Object a(Object obj, Type type) {
        return new Date(Long.parseLong(obj.toString()));
    }

    @Override
    public final boolean a(Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }
}
