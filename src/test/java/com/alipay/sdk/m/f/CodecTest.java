/*
 * Checks the JSON codec in both directions: f.a encodes an object to text and e.a decodes text to
 * a given class. Bean covers strings, ints, lists, maps, arrays, enums and dates; Rules covers
 * inputs the decoder refuses or maps to a fixed collection type.
 */
package com.alipay.sdk.m.f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class CodecTest {
    public enum Kind { A, B }

    public static class Bean {
        String name;
        int count;
        List<String> list;
        Map<String, Integer> map;
        String[] array;
        Kind kind;
        Date date;
    }

    public static class Rules {
        List<String>[] lists;
        List raw;
        Set<String> tags;
    }

    @Test
    public void beanRoundTrips() throws Exception {
        Bean bean = new Bean();
        bean.name = "n";
        bean.count = 3;
        bean.list = Arrays.asList("x", "y");
        bean.map = Collections.singletonMap("k", 1);
        bean.array = new String[] {"p", "q"};
        bean.kind = Kind.B;
        bean.date = new Date(1000);
        String text = f.a(bean);
        // Keys come out in alphabetical order whatever order Bean declares its fields, with the
        // enum as its name and the date as its milliseconds.
        assertEquals("{\"array\":[\"p\",\"q\"],\"count\":3,\"date\":1000,\"kind\":\"B\",\"list\":[\"x\",\"y\"],"
                + "\"map\":{\"k\":1},\"name\":\"n\"}", text);

        Bean back = (Bean) e.a(text, Bean.class);
        assertEquals("n", back.name);
        assertEquals(3, back.count);
        assertEquals(bean.list, back.list);
        assertEquals(bean.map, back.map);
        assertArrayEquals(bean.array, back.array);
        assertEquals(Kind.B, back.kind);
        assertEquals(bean.date, back.date);
        // A primitive int array also encodes as a plain JSON array.
        assertEquals("[1,2]", f.a(new int[] {1, 2}));
    }

    @Test
    public void genericArrayAndRawCollectionAreRefused() {
        // List<String>[] is a generic array type, and the decoder refuses it with this message
        // instead of picking a component class.
        assertEquals("Does not support generic array!", assertThrows(IllegalArgumentException.class,
                () -> e.a("{\"lists\":[[\"a\"]]}", Rules.class)).getMessage());
        // A raw List gives no element type, so decoding it is refused with this message.
        assertEquals("Does not support the implement for generics.", assertThrows(IllegalArgumentException.class,
                () -> e.a("{\"raw\":[\"a\"]}", Rules.class)).getMessage());
    }

    @Test
    public void setsDecodeToHashSetAndNullFieldsAreLeftOut() throws Exception {
        // Set<String> decodes to a HashSet, so the duplicate a collapses and element order is not
        // kept.
        Rules rules = (Rules) e.a("{\"tags\":[\"a\",\"a\",\"b\"]}", Rules.class);
        assertTrue(rules.tags instanceof HashSet);
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), rules.tags);
        Bean bean = new Bean();
        bean.name = "n";
        // The null fields are left out, but count still appears as 0 because a primitive int
        // cannot be null.
        assertEquals("{\"count\":0,\"name\":\"n\"}", f.a(bean));
    }
}
