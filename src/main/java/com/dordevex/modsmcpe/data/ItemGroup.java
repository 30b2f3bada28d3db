package com.dordevex.modsmcpe.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The catalog as read from its JSON: the items and the names of the categories (by type). */
public class ItemGroup {
    public List<Item> items = new ArrayList<>();
    public List<String> categories = new ArrayList<>();

    public transient Map<Integer, List<Item>> itemsByType = new LinkedHashMap<>();

    /** Groups the items by type. */
    public void Init() {
        itemsByType = new LinkedHashMap<>();
        if (items == null) {
            items = new ArrayList<>();
        }
        if (categories == null) {
            categories = new ArrayList<>();
        }
        for (Item item : items) {
            List<Item> list = itemsByType.get(item.type);
            if (list == null) {
                list = new ArrayList<>();
                itemsByType.put(item.type, list);
            }
            list.add(item);
        }
    }
}
