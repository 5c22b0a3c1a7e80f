/*
 * Encodes any Iterable as a List of encoded elements, and decodes a JSONArray into a concrete
 * Collection chosen from the declared type. The static factory picks the implementation, then
 * decoding fills it with each element passed through e.a against the first type argument.
 */
package com.alipay.sdk.m.f;

import org.json.JSONArray;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class b implements i, j {
    /**
     * Picks a concrete collection by testing, in order, whether the declared class can hold a
     * HashSet, LinkedHashSet, TreeSet, ArrayList or EnumSet. For example, a declared List is not
     * assignable from any of the set types, so it gets an ArrayList, while Collection or Set get a
     * HashSet because that test comes first. AbstractCollection is checked up front because
     * HashSet also extends it.
     */
    public static Collection<Object> a(Class<?> cls, Type type) {
        if (cls == AbstractCollection.class) {
            return new ArrayList();
        }
        if (cls.isAssignableFrom(HashSet.class)) {
            return new HashSet();
        }
        if (cls.isAssignableFrom(LinkedHashSet.class)) {
            return new LinkedHashSet();
        }
        if (cls.isAssignableFrom(TreeSet.class)) {
            return new TreeSet();
        }
        if (cls.isAssignableFrom(ArrayList.class)) {
            return new ArrayList();
        }
        if (cls.isAssignableFrom(EnumSet.class)) {
            Class elementClass;
            if (type instanceof ParameterizedType) {
                elementClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                elementClass = Object.class;
            }
            return EnumSet.noneOf(elementClass);
        }
        // Any other class needs an accessible no-argument constructor; any exception while
        // creating it becomes an IllegalArgumentException naming the class.
        try {
            return (Collection) cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("create instane error, class " + cls.getName());
        }
    }

    @Override
    public final Object a(Object obj) throws IllegalAccessException {
        List arrayList = new ArrayList();
        for (Object javaValue : (Iterable) obj) {
            arrayList.add(f.b(javaValue));
        }
        return arrayList;
    }

    @Override
    public final Object a(Object obj, Type type) throws IllegalAccessException, InstantiationException {
        if (!obj.getClass().equals(JSONArray.class)) {
            return null;
        }
        Class rawType = com.alipay.sdk.m.g.a.a(type);
        JSONArray jsonArray = (JSONArray) obj;
        Collection newCollection = a(rawType, type);
        // Only a parameterized declaration such as List<String> is filled; a raw collection type
        // reaches the exception below.
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            for (int i = 0; i < jsonArray.length(); i++) {
                newCollection.add(e.a(jsonArray.opt(i), elementType));
            }
            return newCollection;
        }
        throw new IllegalArgumentException("Does not support the implement for generics.");
    }

    @Override
    public final boolean a(Class<?> cls) {
        // Set types given a JSONArray are decoded by k, which precedes this class in the decoder
        // list in e.
        return Collection.class.isAssignableFrom(cls);
    }
}
