package com.alipay.sdk.m.g;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class a {
    /**
     * A generic array gives the array class of its raw component, so the array codec can refuse it.
     */
    public static Class a(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(a(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        throw new IllegalArgumentException("Unsupported type : " + type);
    }

    // Simple values: String, the primitives and their boxes.
    public static boolean a(Class cls) {
        return cls == String.class || cls.isPrimitive() || cls == Boolean.class || cls == Character.class
                || cls == Byte.class || cls == Short.class || cls == Integer.class || cls == Long.class
                || cls == Float.class || cls == Double.class;
    }
}
