/*
 * Decoder contract: a(Class) tests support; a(Object, Type) converts or returns null.
 */
package com.alipay.sdk.m.f;

import java.lang.reflect.Type;

public interface i {
    Object a(Object obj, Type type) throws IllegalAccessException, InstantiationException;

    boolean a(Class<?> cls);
}
