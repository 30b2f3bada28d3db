/*
 * Exercises the subscription screen under Robolectric with PlayStore answering from static fields
 * and system properties: paidForTests decides whether a purchase completes, and a playstore.price
 * property per plan supplies its price text. Tests cover the slide pager's three-second rotation,
 * prices on the screen and in the close overlay, purchases with and without payment, the back key,
 * restoring ownership on connect, and the redirect when the start screen has not run. reset drops
 * the PlayStore and BillingManager singletons and clears the flag and properties before and after
 * each test, so a purchase in one test cannot make the next user premium.
 */
package com.dordevex.modsmcpe.screens.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.android.billingclient.PlayStore;
import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.BillingManager;
import com.dordevex.modsmcpe.PlanFragment;
import com.dordevex.modsmcpe.PlanKeys;
import com.dordevex.modsmcpe.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivitySubscriptionTest {

    @Before
    public void setUp() throws Exception {
        reset();
        // Most tests need the screen to run; the redirect test clears this again.
        AccessChecker.launched = true;
    }

    @After
    public void tearDown() throws Exception {
        reset();
    }

    /** A fresh store and billing state: nothing owned, unpaid, no prices. */
    private static void reset() throws Exception {
        PlayStore.paidForTests = false;
        AccessChecker.launched = false;
        // Clears each of the three plans' prices so a test that sets none sees none.
        for (String plan : new String[] {PlanKeys.planOne, PlanKeys.planTwo, PlanKeys.planThree}) {
            System.clearProperty("playstore.price." + plan);
        }
        forget(PlayStore.class);
        forget(BillingManager.class);
    }

    /** Drops a singleton, as a new start of the app would. */
    private static void forget(Class<?> type) throws Exception {
        // The private static instance field is reached by reflection; nulling it makes the next
        // access build a fresh object.
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static ActivitySubscription open() {
        return Robolectric.buildActivity(ActivitySubscription.class).setup().get();
    }

    private static void idle() {
        // Runs every main-looper task already due, without moving the clock, so store callbacks
        // posted there are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean premium() {
        return BillingManager.getInstance(RuntimeEnvironment.getApplication()).isPremium;
    }

    @Test
    public void pagerShowsFourSlidesMovingEveryThreeSecondsAndWraps() {
        ActivitySubscription activity = open();
        // Four pages and four tab dots, one for each slide.
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        assertEquals(4, activity.tabLayout.getTabCount());
        PlanFragment first = (PlanFragment) ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(0);
        ImageView image = first.getView().findViewById(R.id.plan_image);
        // getCreatedFromResId confirms the first slide's image came from subscription_slide_1.
        assertEquals(R.drawable.subscription_slide_1, shadowOf(image.getDrawable()).getCreatedFromResId());

        // At 2.9 seconds the first move is still 0.1 seconds away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, activity.viewPager.getCurrentItem());
        // Checks at 5.9, 8.9, 11.9 and 14.9 seconds fall just before moves at 6, 9, 12 and 15, so
        // the pages read 1, 2, 3, then 0 after wrapping from the last.
        for (int page : new int[]{1, 2, 3, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(page, activity.viewPager.getCurrentItem());
        }
    }

    @Test
    public void plansShowTheStorePrices() {
        // Each plan reads its price from its own property and shows it as given.
        System.setProperty("playstore.price." + PlanKeys.planOne, "$1.99");
        System.setProperty("playstore.price." + PlanKeys.planTwo, "$4.99");
        System.setProperty("playstore.price." + PlanKeys.planThree, "$29.99");
        ActivitySubscription activity = open();
        assertEquals("$1.99", activity.planOneText.getText().toString());
        assertEquals("$4.99", activity.planTwoText.getText().toString());
        assertEquals("$29.99", activity.planThreeText.getText().toString());
    }

    @Test
    public void closeOpensThePlansOverlayWhoseCloseFinishesTheScreen() {
        System.setProperty("playstore.price." + PlanKeys.planTwo, "$4.99");
        ActivitySubscription activity = open();
        // Close does not finish the screen at once; it adds one plan overlay on top.
        activity.closeButton.performClick();

        assertFalse(activity.isFinishing());
        assertEquals(1, activity.overlayContainer.getChildCount());
        SubscriptionPlanView overlay = (SubscriptionPlanView) activity.overlayContainer.getChildAt(0);
        // The overlay repeats the store's price for plan two.
        assertEquals("$4.99", overlay.planTwoText.getText().toString());

        overlay.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseAgainstTheUnpaidStoreLeavesUserNonPremium() {
        ActivitySubscription activity = open();
        // Both the overlay's plan one button and the screen's plan three button are pressed, so
        // the unpaid outcome covers both.
        activity.closeButton.performClick();
        ((SubscriptionPlanView) activity.overlayContainer.getChildAt(0)).planOneButton.performClick();
        activity.planThreeButton.performClick();
        // With paidForTests false no purchase completes: no premium, no dialog, and the screen
        // stays open.
        idle();

        assertFalse(premium());
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidPurchaseMakesUserPremiumAndClosingTheDialogClosesTheScreen() {
        // Counts analytics events first, so exactly one new event from the purchase can be
        // checked.
        int events = FirebaseAnalytics.getInstance(null).events.size();
        PlayStore.paidForTests = true;
        ActivitySubscription activity = open();
        activity.planTwoButton.performClick();
        idle();

        assertTrue(premium());
        assertEquals(events + 1, FirebaseAnalytics.getInstance(null).events.size());
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button dismisses it and finishes the screen.
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDoesNothing() {
        ActivitySubscription activity = open();
        // Down and up are both sent, as a real back press would be, and the screen must still not
        // finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void connectMakesAnOwnerPremium() throws Exception {
        // A first connect with nothing owned leaves the user non-premium.
        BillingManager.getInstance(RuntimeEnvironment.getApplication()).connect();
        assertFalse(premium());

        PlayStore.paidForTests = true;
        // A paid purchase of plan three is recorded in PlayStore; dropping BillingManager then
        // brings its premium flag back to false.
        open().planThreeButton.performClick();
        idle();
        forget(BillingManager.class);
        assertFalse(premium());

        // Only BillingManager was dropped, so the store still holds the purchase and the new
        // manager's connect finds it and marks the user premium.
        BillingManager.getInstance(RuntimeEnvironment.getApplication()).connect();
        assertTrue(premium());
    }

    @Test
    public void withoutTheStartScreenTheUserIsSentThere() {
        AccessChecker.launched = false;
        ActivitySubscription activity = open();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dordevex.modsmcpe.screens.ActivityStart", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // viewPager stays null because the screen redirects before binding its views.
        assertNull(activity.viewPager);
    }
}
