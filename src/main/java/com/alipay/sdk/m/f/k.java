/*
 * Decodes a JSONArray into a HashSet for any Set-typed target. Each element is decoded through e.a
 * against the declared element type, or Object when the type carries no argument.
 */
package com.alipay.sdk.m.f;

import org.json.JSONArray;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class k implements i {
    @Override
    public final Object a(Object obj, Type type) throws IllegalAccessException, InstantiationException {
        if (!obj.getClass().equals(JSONArray.class)) {
            return null;
        }
        Type elementType;
        JSONArray jsonArray = (JSONArray) obj;
        // Equal decoded elements collapse, so an array like [1,1,2] yields a set of two entries.
        Collection hashSet = new HashSet();
        if (type instanceof ParameterizedType) {
            elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            elementType = Object.class;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            hashSet.add(e.a(jsonArray.opt(i), elementType));
        }
        return hashSet;
    }

    @Override
    public final boolean a(Class<?> cls) {
        return Set.class.isAssignableFrom(cls);
    }
}
