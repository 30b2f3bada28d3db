/*
 * Activity that lists the catalog's category names and, on a tap, stores the row position in
 * ItemCatalog.pendingCategory before opening ActivityBrowse; a separate button opens
 * ActivityTutorial.
 */
package com.dordevex.modsmcpe.screens;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.ItemCatalog;
import com.dordevex.modsmcpe.Navigator;
import com.dordevex.modsmcpe.R;

/** The catalog's categories (listed by item type); a category opens its items, and the tutorial is one tap away. */
public class ActivityHome extends Activity {

    public ListView categoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed access check finishes the activity before any view is set up.
        if (!AccessChecker.checkAccess(this)) {
            finish();
            return;
        }
        Navigator.setScreenMode(this, 1);
        setContentView(R.layout.activity_home);
        categoryList = findViewById(R.id.category_list);
        categoryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                ItemCatalog.catalog.categories));
        categoryList.setOnItemClickListener((parent, view, position, id) -> {
            // The row position is the item type the browse screen loads: tapping the third row
            // stores 2, which ActivityBrowse shows as screenshots in a one-column list.
            ItemCatalog.pendingCategory = position;
            Navigator.navigate(ActivityHome.this, ActivityBrowse.class);
        });
        findViewById(R.id.tutorial_button).setOnClickListener(v ->
                Navigator.navigate(ActivityHome.this, ActivityTutorial.class));
    }
}
