/*
 * Converts between Java arrays and JSON arrays for the codec registries in f and e. Encoding walks
 * the array by reflection and passes each element through f.b into a List. Decoding builds a typed
 * array of the JSONArray's length and decodes every element through e.a against the array's
 * component type.
 */
package com.alipay.sdk.m.f;

import org.json.JSONArray;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class a implements i, j {
    @Override
    public final Object a(Object obj) throws IllegalAccessException {
        List arrayList = new ArrayList();
        for (int i = 0; i < Array.getLength(obj); i++) {
            arrayList.add(f.b(Array.get(obj, i)));
        }
        return arrayList;
    }

    @Override
    public final Object a(Object obj, Type type) throws IllegalAccessException, InstantiationException {
        // Returning null for anything but a JSONArray makes e.a move on to the next matching
        // decoder.
        if (!obj.getClass().equals(JSONArray.class)) {
            return null;
        }
        JSONArray jsonArray = (JSONArray) obj;
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }
        Class componentType = ((Class) type).getComponentType();
        int length = jsonArray.length();
        Object newInstance = Array.newInstance(componentType, length);
        for (int i = 0; i < length; i++) {
            // A null element arrives as JSONObject.NULL, so a number component type fails with
            // NumberFormatException.
            Array.set(newInstance, i, e.a(jsonArray.opt(i), componentType));
        }
        return newInstance;
    }

    @Override
    public final boolean a(Class<?> cls) {
        return cls.isArray();
    }
}
