package com.google.common.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class KobaEQSieNTest {

    @Test
    public void looksUpReplacesAndRemovesOnASortedSetMultimap() {
        SortedSetMultimap<String, Integer> map = TreeMultimap.create(Ordering.natural().nullsFirst(), Ordering.natural());
        map.putAll("a", Arrays.asList(3, 1, 2));
        map.put(null, 7);

        assertEquals(Arrays.asList(1, 2, 3), List.copyOf(KobaEQSieN.uAs1KMkerG(map, "a")));
        assertEquals(KobaEQSieN.uAs1KMkerG(map, "a"), KobaEQSieN.B6HR4VJrNw(map, "a"));

        assertEquals(Arrays.asList(1, 2, 3), List.copyOf(KobaEQSieN.ZM8ULY1ZF5(map, "a", Arrays.asList(9, 8))));
        assertEquals(Arrays.asList(8, 9), List.copyOf(KobaEQSieN.oYmll1rWaD(map, "a", Arrays.asList(5, 4))));
        assertEquals(Arrays.asList(4, 5), List.copyOf(map.get("a")));

        assertEquals(Arrays.asList(4, 5), List.copyOf(KobaEQSieN.kplvytMyLy(map, "a")));
        assertEquals(Arrays.asList(7), List.copyOf(KobaEQSieN.cyYSLt6ne5(map, null)));
        assertTrue(map.isEmpty());
    }
}
