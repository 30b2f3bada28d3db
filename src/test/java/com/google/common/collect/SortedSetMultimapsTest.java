/*
 * Checks the SortedSetMultimaps helpers on a TreeMultimap whose keys sort with null first,
 * covering get, replace and remove in both their plain and AsSet forms.
 */
package com.google.common.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class SortedSetMultimapsTest {

    @Test
    public void looksUpReplacesAndRemovesOnASortedSetMultimap() {
        SortedSetMultimap<String, Integer> map = TreeMultimap.create(Ordering.natural().nullsFirst(), Ordering.natural());
        // Values come back sorted whatever the insert order, and nullsFirst lets null be used as a
        // key.
        map.putAll("a", Arrays.asList(3, 1, 2));
        map.put(null, 7);

        assertEquals(Arrays.asList(1, 2, 3), List.copyOf(SortedSetMultimaps.get(map, "a")));
        assertEquals(SortedSetMultimaps.get(map, "a"), SortedSetMultimaps.getAsSet(map, "a"));

        // Each replace returns the old values: 1, 2, 3 first, then 8, 9, sorted from the 9, 8 that
        // replaced them.
        assertEquals(Arrays.asList(1, 2, 3), List.copyOf(SortedSetMultimaps.replaceValuesAsSet(map, "a", Arrays.asList(9, 8))));
        assertEquals(Arrays.asList(8, 9), List.copyOf(SortedSetMultimaps.replaceValues(map, "a", Arrays.asList(5, 4))));
        assertEquals(Arrays.asList(4, 5), List.copyOf(map.get("a")));

        assertEquals(Arrays.asList(4, 5), List.copyOf(SortedSetMultimaps.removeAllAsSet(map, "a")));
        // Removing the null key drops the last entry, leaving the map empty.
        assertEquals(Arrays.asList(7), List.copyOf(SortedSetMultimaps.removeAll(map, null)));
        assertTrue(map.isEmpty());
    }
}
