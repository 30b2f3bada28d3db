package com.dordevex.modsmcpe;

import com.dordevex.modsmcpe.data.Item;
import com.dordevex.modsmcpe.data.ItemGroup;

import java.util.ArrayList;
import java.util.List;

/** The catalog read at start, the item chosen to download and the category chosen to browse. */
public final class ItemCatalog {

    public static ItemGroup catalog;
    public static Item selectedItem;
    public static int pendingCategory;

    private ItemCatalog() {
    }

    public static List<Item> getItemsByType(int type) {
        if (catalog == null || catalog.itemsByType.get(type) == null) {
            return new ArrayList<>();
        }
        return catalog.itemsByType.get(type);
    }
}
