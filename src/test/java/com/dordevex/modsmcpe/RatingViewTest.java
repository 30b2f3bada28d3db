/*
 * Drives RatingView inside a Robolectric activity. Star clicks set the rating and the star images,
 * and the rate button turns on once a star is chosen. Rate or close reports to the listener and
 * removes the view from its parent, and a rating of 5 also opens a store page. Robolectric shadows
 * reveal the drawable resource behind each star and the activity each click starts.
 */
package com.dordevex.modsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RatingViewTest {

    private Activity activity;
    private FrameLayout container;
    private RatingView view;
    /**
     * One-element arrays let the anonymous listener count calls while the fields stay final.
     */
    private final int[] dismissed = new int[1];
    private final int[] rated = new int[1];

    @Before
    public void setUp() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The view gets this listener and is added to container, so the tests can check both the
        // callbacks and whether the view removed itself.
        view = new RatingView(activity, new RatingView.RatingListener() {
            @Override
            public void onRate() {
                rated[0]++;
            }

            @Override
            public void onDismiss() {
                dismissed[0]++;
            }
        });
        container.addView(view);
    }

    /**
     * Returns the drawable resource id that Robolectric recorded for star index 0 to 4, so a test
     * can tell the filled image from the empty one.
     */
    private int starImage(int index) {
        return shadowOf(((ImageView) view.stars.get(index)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappedStarFillsItAndThoseBeforeAndTurnsRateOn() {
        // With no star chosen, the rate button is not clickable and is drawn at half alpha.
        assertFalse(view.rateButton.isClickable());
        assertEquals(0.5f, view.rateButton.getAlpha(), 0f);
        assertEquals(activity.getString(R.string.rating_title), view.titleText.getText().toString());

        view.star3.performClick();

        assertEquals(3, view.rating);
        assertTrue(view.rateButton.isClickable());
        assertEquals(1f, view.rateButton.getAlpha(), 0f);
        for (int i = 0; i < 5; i++) {
            assertEquals(i <= 2 ? R.drawable.star_filled : R.drawable.star_empty, starImage(i));
        }

        // Choosing a lower star unfills those after it: rating 1 keeps only star 0 filled.
        view.star1.performClick();
        assertEquals(1, view.rating);
        assertEquals(R.drawable.star_filled, starImage(0));
        assertEquals(R.drawable.star_empty, starImage(1));
    }

    @Test
    public void rateBelowFiveClosesWithoutStorePage() {
        view.star4.performClick();
        view.rateButton.performClick();

        assertEquals(1, rated[0]);
        assertNull(view.getParent());
        // A rating of 4 still calls onRate but starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateFiveOpensStorePageByPackageName() {
        view.star5.performClick();
        view.rateButton.performClick();

        assertEquals(5, view.rating);
        assertEquals(activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertNull(view.getParent());
    }

    @Test
    public void closeDismisses() {
        assertSame(container, view.getParent());
        view.closeButton.performClick();

        assertEquals(1, dismissed[0]);
        // Closing reports only the dismissal, never a rating.
        assertEquals(0, rated[0]);
        assertNull(view.getParent());
    }
}
