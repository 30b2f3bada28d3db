/*
 * Shows the item held in ItemCatalog.selectedItem, its title and its full description. If the
 * access check passes, it sets the screen mode, inflates the read-more layout and fills both text
 * views through Navigator.
 */
package com.dordevex.modsmcpe.screens;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.ItemCatalog;
import com.dordevex.modsmcpe.Navigator;
import com.dordevex.modsmcpe.R;
import com.dordevex.modsmcpe.data.Item;

/** The selected item's title and its whole description (the download screen shows a few lines). */
public class ActivityReadMore extends Activity {

    public TextView titleText;
    public TextView descriptionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed check finishes the activity and returns before any layout is set, so no view is
        // looked up.
        if (!AccessChecker.checkAccess(this)) {
            finish();
            return;
        }
        Navigator.setScreenMode(this, 1);
        setContentView(R.layout.activity_read_more);
        // Reads the shared static selection, so the screen that opens this one must set
        // ItemCatalog.selectedItem first; a null there throws on the field reads below.
        Item item = ItemCatalog.selectedItem;
        titleText = findViewById(R.id.title_text);
        descriptionText = findViewById(R.id.description_text);
        Navigator.setText(titleText, item.textTitle);
        Navigator.setText(descriptionText, item.textDescription);
    }
}
