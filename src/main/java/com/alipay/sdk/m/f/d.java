/*
 * Decoding looks the name up with Enum.valueOf on the raw class of the target type, so an unknown
 * name or wrong case throws IllegalArgumentException; a(Class) claims every enum type.
 */
package com.alipay.sdk.m.f;

import java.lang.reflect.Type;

/**
 * Enums travel by name.
 */
public final class d implements i, j {
    @Override
    public final Object a(Object obj) {
        return ((Enum) obj).name();
    }

    @Override
    public final Object a(Object obj, Type type) {
        return Enum.valueOf(com.alipay.sdk.m.g.a.a(type), obj.toString());
    }

    @Override
    public final boolean a(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }
}
