package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * A JSON array on top of org.json. Malformed text fails with IllegalArgumentException.
 */
public class a {
    private final JSONArray array;

    public a(String text) {
        try {
            array = new JSONArray(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // The elements are encoded values: simple values, Lists and Maps.
    public a(List list) {
        array = new JSONArray(list);
    }

    a(JSONArray array) {
        this.array = array;
    }

    public int a() {
        return array.length();
    }

    // Nested arrays and objects come back as a and b.
    public Object a(int index) {
        return b.wrap(array.opt(index));
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
