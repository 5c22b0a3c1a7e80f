package com.alipay.sdk.m.f;

/**
 * a(Class) tests the runtime class, and a(Object) returns the JSON-ready form, or null to let the
 * next encoder try.
 */
public interface j {
    Object a(Object obj) throws IllegalAccessException;

    boolean a(Class<?> cls);
}
