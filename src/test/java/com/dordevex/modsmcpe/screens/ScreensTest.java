/*
 * Builds the home, browse, tutorial and read-more screens under Robolectric over a small catalog
 * made in code, and checks their lists, the screens they open and the selection they leave behind.
 * Screens pass choices through static fields of ItemCatalog: pendingCategory from home to browse,
 * selectedItem from browse to download and read-more. Each screen reads AccessChecker.launched to
 * decide whether to run at all. Each test sets the statics it needs before building a screen, and
 * tearDown clears them so nothing leaks into the next test.
 */
package com.dordevex.modsmcpe.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.AdViewHolder;
import com.dordevex.modsmcpe.InterleavedAdAdapter;
import com.dordevex.modsmcpe.ItemAdapter;
import com.dordevex.modsmcpe.ItemCatalog;
import com.dordevex.modsmcpe.R;
import com.dordevex.modsmcpe.ScreenshotAdapter;
import com.dordevex.modsmcpe.data.Item;
import com.dordevex.modsmcpe.data.ItemGroup;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void tearDown() {
        AccessChecker.launched = false;
        ItemCatalog.selectedItem = null;
        ItemCatalog.catalog = null;
        ItemCatalog.pendingCategory = 0;
    }

    /** The catalog as the start screen reads it: categories by type, five items of type 0, three of type 2. */
    public static void loadCatalog() {
        // Eight items are built: i from 0 to 4 get type 0 and i from 5 to 7 type 2; for example i
        // 4 gives title "Item 4", download "item4", type 0.
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            items.append(i > 0 ? "," : "").append("{\"type\":").append(i < 5 ? 0 : 2)
                    .append(",\"textTitle\":\"Item ").append(i).append("\",\"urlDownload\":\"item").append(i).append("\"}");
        }
        ItemGroup group = new Gson().fromJson("{\"categories\":[\"Maps\",\"Skins\",\"Textures\"],\"items\":[" + items + "]}",
                ItemGroup.class);
        // The group becomes the shared catalog first, then Init groups its items by type into the
        // three categories.
        ItemCatalog.catalog = group;
        group.Init();
    }

    @Test
    public void homeListsCategoriesAndOpensBrowseOrTutorial() {
        // Marks the start screen as run, so the screen builds its content instead of sending the
        // user back.
        AccessChecker.launched = true;
        loadCatalog();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();

        assertEquals(3, home.categoryList.getCount());
        assertEquals("Textures", home.categoryList.getItemAtPosition(2));
        // Clicking row 2 stores its index for browse to read, then starts browse.
        home.categoryList.performItemClick(null, 2, 2);
        assertEquals(2, ItemCatalog.pendingCategory);
        assertEquals(ActivityBrowse.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Each getNextStartedActivity call takes the next recorded intent, so this reads the
        // tutorial start, not browse again.
        home.findViewById(R.id.tutorial_button).performClick();
        assertEquals(ActivityTutorial.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browseShowsCategorysItemsWithNativeAdsBetweenAndOpensDownload() {
        AccessChecker.launched = true;
        loadCatalog();
        // Category 0 holds the five type-0 items.
        ItemCatalog.pendingCategory = 0;
        ActivityBrowse browse = Robolectric.buildActivity(ActivityBrowse.class).setup().get();

        // Five items in a grid of two, an ad row after the fourth, as wide as the grid.
        assertTrue(browse.adapter.contentAdapter instanceof ItemAdapter);
        assertEquals(2, ((ItemAdapter) browse.adapter.contentAdapter).layoutType);
        // Five items plus one ad row give six positions; the ad at position 4 moves Item 4 to
        // position 5.
        assertEquals(6, browse.adapter.getItemCount());
        assertEquals(InterleavedAdAdapter.VIEW_TYPE_AD, browse.adapter.getItemViewType(4));
        GridLayoutManager grid = (GridLayoutManager) browse.recyclerView.getLayoutManager();
        // Span 2 fills both grid columns, so the ad takes a row of its own while each item takes
        // one column.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(4));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(5));
        // findViewHolderForAdapterPosition needs the list laid out, which setup() has done.
        assertTrue(browse.recyclerView.findViewHolderForAdapterPosition(4) instanceof AdViewHolder);

        View fifth = browse.recyclerView.findViewHolderForAdapterPosition(5).itemView;
        // Clicking position 5 must select the fifth item, Item 4, skipping the ad row, and then
        // open download.
        fifth.performClick();
        assertEquals("Item 4", ItemCatalog.selectedItem.textTitle);
        assertEquals(ActivityDownload.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());

        // Type 2: screenshots two to a row, in a list.
        ItemCatalog.pendingCategory = 2;
        // A new screen reads the changed pendingCategory; three type-2 items in rows of two make
        // two rows, the last holding one.
        browse = Robolectric.buildActivity(ActivityBrowse.class).setup().get();
        assertTrue(browse.adapter.contentAdapter instanceof ScreenshotAdapter);
        assertEquals(2, browse.adapter.getItemCount());
        // The list is not a grid here, since each row already holds two screenshots.
        assertFalse(browse.recyclerView.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void tutorialOpensOnlyAfterStartScreenAndBackButtonClosesIt() {
        // With launched left false by tearDown, the tutorial redirects to the start screen and
        // finishes.
        ActivityTutorial refused = Robolectric.buildActivity(ActivityTutorial.class).setup().get();
        assertTrue(refused.isFinishing());
        Intent start = shadowOf(refused).getNextStartedActivity();
        assertEquals(ActivityStart.class.getName(), start.getComponent().getClassName());

        AccessChecker.launched = true;
        ActivityTutorial tutorial = Robolectric.buildActivity(ActivityTutorial.class).setup().get();
        assertFalse(tutorial.isFinishing());
        // The back button finishes only this screen; no other start is checked.
        tutorial.findViewById(R.id.btn_back).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void readMoreShowsSelectedItemsTitleAndWholeDescription() {
        AccessChecker.launched = true;
        Item item = new Item();
        item.textTitle = "Castle";
        // Six lines of description; the screen must show all of them, and the line limit check
        // below confirms none are cut.
        item.textDescription = "Line one\nLine two\nLine three\nLine four\nLine five\nLine six";
        ItemCatalog.selectedItem = item;

        ActivityReadMore screen = Robolectric.buildActivity(ActivityReadMore.class).setup().get();

        assertEquals("Castle", screen.titleText.getText().toString());
        assertEquals(item.textDescription, screen.descriptionText.getText().toString());
        // Integer.MAX_VALUE is TextView's value for no line limit.
        assertEquals(Integer.MAX_VALUE, screen.descriptionText.getMaxLines());
    }
}
