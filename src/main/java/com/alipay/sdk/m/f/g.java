/*
 * Serves as the catch-all codec for plain objects, walking the class and each superclass up to
 * Object. Encoding collects every non-null field into a map sorted by field name, with nested
 * values encoded through f.b. Decoding creates an instance with the no-argument constructor and
 * sets each field whose name is a key in the JSON object, decoding values through e.a with the
 * field's generic type.
 */
package com.alipay.sdk.m.f;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class g implements i, j {
    @Override
    public final Object a(Object obj) throws IllegalAccessException {
        Object javaValue;
        // A TreeMap keeps keys sorted by field name. Because superclasses are visited after the
        // subclass, a superclass field with the same name as a subclass field overwrites the
        // subclass value when it is non-null.
        Map treeMap = new TreeMap();
        Class cls = obj.getClass();
        while (true) {
            Field[] declaredFields = cls.getDeclaredFields();
            if (cls.equals(Object.class)) {
                break;
            } else if (declaredFields == null || declaredFields.length <= 0) {
                cls = cls.getSuperclass();
            } else {
                for (Field field : declaredFields) {
                    // Skips the outer-instance reference of inner classes
                    if (field == null || "this$0".equals(field.getName())) {
                        javaValue = null;
                    } else {
                        boolean isAccessible = field.isAccessible();
                        field.setAccessible(true);
                        // No modifiers are checked, so static fields are read and encoded as well.
                        Object value = field.get(obj);
                        if (value != null) {
                            field.setAccessible(isAccessible);
                            javaValue = f.b(value);
                        } else {
                            javaValue = null;
                        }
                    }
                    if (javaValue != null) {
                        treeMap.put(field.getName(), javaValue);
                    }
                }
                cls = cls.getSuperclass();
            }
        }
        return treeMap;
    }

    @Override
    public final Object a(Object obj, Type type) throws IllegalAccessException, InstantiationException {
        if (!obj.getClass().equals(JSONObject.class)) {
            return null;
        }
        JSONObject jsonObject = (JSONObject) obj;
        // The registry can reach this decoder with any type because it accepts every class, but
        // this cast requires a plain Class.
        Class cls = (Class) type;
        // The class needs an accessible no-argument constructor, otherwise newInstance throws.
        Object newInstance = cls.newInstance();
        while (!cls.equals(Object.class)) {
            Field[] declaredFields = cls.getDeclaredFields();
            if (declaredFields != null && declaredFields.length > 0) {
                for (Field field : declaredFields) {
                    String name = field.getName();
                    Type genericType = field.getGenericType();
                    // Fields with no matching key keep whatever value the constructor gave them.
                    if (jsonObject.has(name)) {
                        field.setAccessible(true);
                        // e.a returns null when no decoder yields a value, and setting null into a
                        // primitive field makes Field.set throw IllegalArgumentException.
                        field.set(newInstance, e.a(jsonObject.opt(name), genericType));
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return newInstance;
    }

    @Override
    public final boolean a(Class<?> cls) {
        // Accepting every class makes this the final fallback in both registries.
        return true;
    }
}
