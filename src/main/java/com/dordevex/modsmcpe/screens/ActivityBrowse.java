/*
 * Activity that lists the items of the category stored in ItemCatalog.pendingCategory, wrapped in
 * an InterleavedAdAdapter that uses AdManager's native unit id. Type 2 gets a ScreenshotAdapter in
 * a single-column list; any other type gets an ItemAdapter in a two-column grid where ad rows span
 * the full width.
 */
package com.dordevex.modsmcpe.screens;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.AdManager;
import com.dordevex.modsmcpe.InterleavedAdAdapter;
import com.dordevex.modsmcpe.ItemAdapter;
import com.dordevex.modsmcpe.ItemCatalog;
import com.dordevex.modsmcpe.Navigator;
import com.dordevex.modsmcpe.R;
import com.dordevex.modsmcpe.ScreenshotAdapter;
import com.dordevex.modsmcpe.data.Item;

import java.util.Collections;
import java.util.List;

/** The items of the chosen category, laid out as the download screen lays out related items, with native ads between them. */
public class ActivityBrowse extends Activity {

    /** Items between two native ads. */
    public static final List<Integer> AD_INTERVALS = Collections.singletonList(4);

    public RecyclerView recyclerView;
    public InterleavedAdAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed access check finishes the activity before any layout or adapter is built.
        if (!AccessChecker.checkAccess(this)) {
            finish();
            return;
        }
        Navigator.setScreenMode(this, 1);
        setContentView(R.layout.activity_browse);
        recyclerView = findViewById(R.id.recycler_view);
        // The home screen sets this from the tapped row's position, so a list position doubles as
        // an item type.
        int type = ItemCatalog.pendingCategory;
        List<Item> items = ItemCatalog.getItemsByType(type);
        RecyclerView.Adapter<RecyclerView.ViewHolder> content;
        if (type == 2) {
            content = new ScreenshotAdapter(this, items);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            content = new ItemAdapter(this, items, 2);
            GridLayoutManager grid = new GridLayoutManager(this, 2);
            // The lookup reads the adapter field only during layout, which happens after the field
            // is set below. An ad takes both columns and an item takes one, so the sequence item,
            // item, ad fills two rows.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.getItemViewType(position) == InterleavedAdAdapter.VIEW_TYPE_AD ? 2 : 1;
                }
            });
            recyclerView.setLayoutManager(grid);
        }
        // Wraps whichever content adapter was chosen, so the span lookup above sees ad positions
        // from the wrapper rather than from the content adapter's own view types.
        adapter = new InterleavedAdAdapter(content, AdManager.nativeUnitId, AD_INTERVALS);
        recyclerView.setAdapter(adapter);
    }
}
