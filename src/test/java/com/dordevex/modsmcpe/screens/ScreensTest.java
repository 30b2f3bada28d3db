package com.dordevex.modsmcpe.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.ItemCatalog;
import com.dordevex.modsmcpe.R;
import com.dordevex.modsmcpe.data.Item;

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
    }

    @Test
    public void tutorialOpensOnlyAfterStartScreenAndBackButtonClosesIt() {
        ActivityTutorial refused = Robolectric.buildActivity(ActivityTutorial.class).setup().get();
        assertTrue(refused.isFinishing());
        Intent start = shadowOf(refused).getNextStartedActivity();
        assertEquals(ActivityTutorial.class.getPackage().getName() + ".ActivityStart", start.getComponent().getClassName());

        AccessChecker.launched = true;
        ActivityTutorial tutorial = Robolectric.buildActivity(ActivityTutorial.class).setup().get();
        assertFalse(tutorial.isFinishing());
        tutorial.findViewById(R.id.btn_back).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void readMoreShowsSelectedItemsTitleAndWholeDescription() {
        AccessChecker.launched = true;
        Item item = new Item();
        item.textTitle = "Castle";
        item.textDescription = "Line one\nLine two\nLine three\nLine four\nLine five\nLine six";
        ItemCatalog.selectedItem = item;

        ActivityReadMore screen = Robolectric.buildActivity(ActivityReadMore.class).setup().get();

        assertEquals("Castle", screen.titleText.getText().toString());
        assertEquals(item.textDescription, screen.descriptionText.getText().toString());
        assertEquals(Integer.MAX_VALUE, screen.descriptionText.getMaxLines());
    }
}
