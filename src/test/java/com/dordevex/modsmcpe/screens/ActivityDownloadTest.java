/*
 * Drives ActivityDownload under Robolectric against a MockWebServer. The screen shows the selected
 * item and its related items, downloads the item's file from the server while filling a progress
 * drawable, and then offers to open the file. It counts successful downloads toward the rating
 * view and visits toward the subscription screen. setUp installs a six-item catalog, the ad
 * settings and the server's base URL. reset clears the static flags, counters and singletons the
 * screen reads, before and after each test, so no test sees another's premium state or counts.
 * Rewarded ads are steered through MaxRewardedAd.watchedToEnd.
 */
package com.dordevex.modsmcpe.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.AdManager;
import com.dordevex.modsmcpe.AdSettings;
import com.dordevex.modsmcpe.AppPrefs;
import com.dordevex.modsmcpe.BillingManager;
import com.dordevex.modsmcpe.FeatureFlags;
import com.dordevex.modsmcpe.ItemAdapter;
import com.dordevex.modsmcpe.ItemCatalog;
import com.dordevex.modsmcpe.R;
import com.dordevex.modsmcpe.RatingView;
import com.dordevex.modsmcpe.ScreenshotAdapter;
import com.dordevex.modsmcpe.data.Item;
import com.dordevex.modsmcpe.data.ItemGroup;
import com.dordevex.modsmcpe.screens.subscription.ActivitySubscription;
import com.google.firebase.remoteconfig.plugins.RemoteConfigControllerTest;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityDownloadTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * mod is the selected item; its urlDownload, mod.bin, is both the path requested from the
     * server and the file name on disk.
     */
    private final Item mod = item(1, "mod.bin");

    @Before
    public void setUp() throws Exception {
        reset();
        AccessChecker.launched = true;
        ItemGroup catalog = new ItemGroup();
        // Three items of type 1, mod among them, and three of type 2; with this category list,
        // type 1 is shown as mods.
        catalog.items.addAll(Arrays.asList(mod, item(1, "b"), item(1, "c"), item(2, "d"), item(2, "e"), item(2, "f")));
        catalog.categories.addAll(Arrays.asList("skins", "mods", "maps"));
        catalog.Init();
        ItemCatalog.catalog = catalog;
        ItemCatalog.selectedItem = mod;
        AdSettings.init(RuntimeEnvironment.getApplication());
        // A count of 100 keeps the subscription screen from opening in the other tests;
        // subscriptionScreenEveryNthVisitForNonPremiumUsers lowers it to 2.
        AdSettings.getSettings().times_show_subscription = 100;
        AdManager.initialize(RuntimeEnvironment.getApplication());
        AdManager.loadNativeAd();
        // Downloads are fetched from this base URL, so the requests reach the mock server.
        System.setProperty("modsmcpe.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        reset();
        System.clearProperty("modsmcpe.url");
    }

    /**
     * Clears each static the screen reads. BillingManager's private singleton is nulled by
     * reflection so a premium flag set in one test does not carry into the next.
     */
    private static void reset() throws Exception {
        AccessChecker.launched = false;
        FeatureFlags.adsDisabled = false;
        MaxRewardedAd.watchedToEnd = true;
        ItemCatalog.catalog = null;
        ItemCatalog.selectedItem = null;
        AppPrefs.nativeShowCount = 0;
        AppPrefs.subscriptionShowCount = 0;
        RemoteConfigControllerTest.resetSingletons();
        Field instance = BillingManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Item item(int type, String name) {
        Item item = new Item();
        item.type = type;
        item.textTitle = "title " + name;
        item.textDescription = "about " + name;
        item.urlDownload = name;
        item.extension = "";
        return item;
    }

    private static ActivityController<ActivityDownload> open() {
        return Robolectric.buildActivity(ActivityDownload.class).setup();
    }

    /**
     * Marks the user premium on the shared BillingManager, so a download starts without waiting
     * for a rewarded ad.
     */
    private static void setPremium() {
        BillingManager.getInstance(RuntimeEnvironment.getApplication()).isPremium = true;
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Idles the main looper until the download ends; returns each new "level text" the progress showed. */
    private static List<String> awaitDownload(ActivityDownload screen) throws InterruptedException {
        // Each entry joins the progress drawable's level and the shown text with a space. A value
        // is added only when it differs from the last one, so the repeats seen while idling
        // collapse into one.
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            String now = screen.progressImage.getBackground().getLevel() + " " + screen.progressText.getText();
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(now)) {
                seen.add(now);
            }
            // This is checked after recording, so the final state, with the layout hidden, is in
            // the list too.
            if (!shown(screen.progressLayout)) {
                break;
            }
            // Runs the posted UI updates, then sleeps so the download thread can move on; the 1000
            // rounds cap the wait at about ten seconds.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10L);
        }
        return seen;
    }

    private static File fileOf(ActivityDownload screen) {
        // The downloaded file lies under the screen's download path, named by the item's
        // urlDownload.
        return new File(screen.getDownloadPath(screen), screen.item.urlDownload);
    }

    @Test
    public void showsTheItemItsRelatedItemsAndItsWaysOut() {
        AdSettings.getSettings().is_enable_download_dummy_information = true;
        ActivityDownload screen = open().get();
        assertEquals("about mod.bin", screen.descriptionText.getText().toString());
        assertEquals(mod.GetDownloads(), screen.downloadsText.getText().toString());
        assertEquals(mod.GetLoves(), screen.lovesText.getText().toString());
        assertEquals("mods", screen.categoryText.getText().toString());
        assertTrue(shown(screen.downloadButton));
        assertFalse(shown(screen.openButton));
        // The related list holds the three type-1 items, laid out as a grid with layoutType 2.
        assertEquals(3, ((ItemAdapter) screen.adapter).getItemCount());
        assertEquals(2, ((ItemAdapter) screen.adapter).layoutType);
        assertTrue(screen.layoutManager instanceof GridLayoutManager);

        screen.browseButton.performClick();
        assertEquals(ActivityBrowse.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Browse leaves pendingCategory at 1, equal to the item's type.
        assertEquals(1, ItemCatalog.pendingCategory);
        screen.descriptionText.performClick();
        assertEquals(ActivityReadMore.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.doneView.performClick();
        assertEquals(ActivitySubscription.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Type 2 lists its items two a row; without the dummy setting its line is hidden.
        AdSettings.getSettings().is_enable_download_dummy_information = false;
        // The first type-2 item gets a ScreenshotAdapter of 2 rows in a plain linear list.
        ItemCatalog.selectedItem = ItemCatalog.getItemsByType(2).get(0);
        ActivityDownload list = open().get();
        assertEquals(2, ((ScreenshotAdapter) list.adapter).getItemCount());
        assertTrue(list.layoutManager instanceof LinearLayoutManager && !(list.layoutManager instanceof GridLayoutManager));
        assertEquals(View.GONE, list.findViewById(R.id.dummy_info_layout).getVisibility());
    }

    @Test
    public void withoutASelectionItClosesWithAnError() {
        ItemCatalog.selectedItem = null;
        // Only create runs: with no selected item, the screen finishes at once and shows one
        // toast.
        ActivityDownload screen = Robolectric.buildActivity(ActivityDownload.class).create().get();
        assertTrue(screen.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void downloadsInChunksShowingProgressThenOpenAndTheRatingAtItsTurn() throws Exception {
        byte[] body = new byte[100000];
        new Random(5).nextBytes(body);
        // 100000 bytes sent 16384 at a time every 20 ms arrive in about seven chunks, so the
        // progress must pass through several steps. The second response serves the next download.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(body)).throttleBody(16384L, 20L, TimeUnit.MILLISECONDS));
        server.enqueue(new MockResponse().setBody("again"));
        // With times_show_rate set to 2, the rating view waits for the second successful download.
        AdSettings.getSettings().times_show_rate = 2;
        setPremium();
        ActivityDownload screen = open().get();

        screen.downloadButton.performClick();
        assertFalse(shown(screen.downloadButton));
        List<String> seen = awaitDownload(screen);
        // The request path is a slash followed by the item's urlDownload.
        assertEquals("/mod.bin", server.takeRequest().getPath());
        assertEquals("0 0", seen.get(0));
        assertEquals("10000 100", seen.get(seen.size() - 1));
        assertTrue(seen.toString(), seen.size() > 3);
        for (String step : seen) {
            String[] levelText = step.split(" ");
            // Each step's drawable level is its percentage times 100, so 100 percent is level
            // 10000.
            assertEquals(step, Integer.parseInt(levelText[0]), Integer.parseInt(levelText[1]) * 100);
        }
        assertArrayEquals(body, Files.readAllBytes(fileOf(screen).toPath()));
        assertTrue(shown(screen.openButton));
        assertFalse(shown(screen.progressLayout));
        assertEquals(View.GONE, screen.headerImage.getVisibility());
        // After the first success the rate counter is 1 and no rating view is shown yet.
        assertEquals(0, screen.dialogContainer.getChildCount());
        assertEquals(1, AppPrefs.getRateCounter(screen));

        // The second success reaches times_show_rate: the rating view shows and the counter starts over.
        screen.downloadButton.performClick();
        awaitDownload(screen);
        // The second response, again, replaces the file's earlier content.
        assertEquals("again", new String(Files.readAllBytes(fileOf(screen).toPath())));
        assertTrue(screen.dialogContainer.getChildAt(0) instanceof RatingView);
        assertEquals(0, AppPrefs.getRateCounter(screen));
    }

    @Test
    public void failedDownloadRestoresTheDownloadButtonAndKeepsNoPart() throws Exception {
        // 50000 bytes are promised, but the connection drops during the body, so the download
        // fails part way through.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(new byte[50000]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        setPremium();
        ActivityDownload screen = open().get();
        screen.downloadButton.performClick();
        awaitDownload(screen);
        assertTrue(shown(screen.downloadButton));
        assertFalse(shown(screen.openButton));
        // The partial file is removed and the rate counter stays at 0, so a new screen also offers
        // the download again.
        assertFalse(fileOf(screen).exists());
        assertEquals(0, screen.dialogContainer.getChildCount());
        assertEquals(0, AppPrefs.getRateCounter(screen));
        assertTrue(shown(open().get().downloadButton));
    }

    @Test
    public void downloadWaitsForTheAdUnlessPremiumOrAdsAreOff() throws Exception {
        ActivityDownload screen = open().get();
        MaxRewardedAd.watchedToEnd = false;
        // With watchedToEnd false the loaded ad is refused, so the click leaves the download
        // button in place and shows no progress.
        AdManager.getMaxAds().loadRewarded(screen);
        screen.downloadButton.performClick();
        assertTrue(shown(screen.downloadButton));
        assertFalse(shown(screen.progressLayout));

        MaxRewardedAd.watchedToEnd = true;
        AdManager.getMaxAds().loadRewarded(screen);
        assertStarts(screen);

        // Premium or ads off: no ad is asked, so a refused one does not stop the download.
        MaxRewardedAd.watchedToEnd = false;
        FeatureFlags.adsDisabled = true;
        AdManager.getMaxAds().loadRewarded(screen);
        assertStarts(screen);
        FeatureFlags.adsDisabled = false;
        setPremium();
        assertStarts(screen);
    }

    private void assertStarts(ActivityDownload screen) throws InterruptedException {
        // A 404 makes the started download end at once, so awaitDownload returns and the next case
        // can click again.
        server.enqueue(new MockResponse().setResponseCode(404));
        screen.downloadButton.performClick();
        // The progress layout shows right after the click, before the looper has run.
        assertTrue(shown(screen.progressLayout));
        awaitDownload(screen);
    }

    @Test
    public void openShowsAnErrorWithoutAFileAndOffersTheFileOnDisk() throws Exception {
        ActivityDownload screen = open().get();
        // With no file on disk, open only shows a toast and starts nothing.
        screen.openButton.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(screen).getNextStartedActivity());

        File file = fileOf(screen);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ActivityDownload onDisk = open().get();
        // An existing file makes a new screen show open in place of download.
        assertTrue(shown(onDisk.openButton));
        assertFalse(shown(onDisk.downloadButton));
        onDisk.openButton.performClick();
        Intent chooser = shadowOf(onDisk).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri uri = view.getData();
        // The file is shared through a content URI with read permission granted, wrapped in a
        // chooser.
        assertEquals("content://com.dordevex.modsmcpe.files/downloads/downloads/other/mod.bin", uri.toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void nativeAdFollowsTheSettingsAndIsDestroyedOnClose() {
        ActivityController<ActivityDownload> controller = open();
        ViewGroup container = controller.get().findViewById(R.id.native_container);
        // With the default settings, a native ad view with id qHLJG4aqbB is placed in the
        // container, and destroying the activity destroys the ad.
        assertTrue(container.findViewById(R.id.qHLJG4aqbB) != null);
        controller.pause().stop().destroy();
        assertTrue(controller.get().nativeAd.destroyed);

        // With interval 2, the next open hides the container and the one after shows the ad.
        AdSettings.getSettings().interval_show_native_download = 2;
        assertEquals(View.GONE, open().get().findViewById(R.id.native_container).getVisibility());
        container = open().get().findViewById(R.id.native_container);
        assertTrue(container.findViewById(R.id.qHLJG4aqbB) != null);

        AdSettings.getSettings().interval_show_native_download = 0;
        // Native type 1 puts a MaxAdView in the container in its place.
        AdSettings.getSettings().screen_download_native_type = 1;
        container = open().get().findViewById(R.id.native_container);
        assertTrue(container.getChildAt(0) instanceof MaxAdView);

        // is_disable_download_native hides the container even with type 1 set.
        AdSettings.getSettings().is_disable_download_native = true;
        assertEquals(View.GONE, open().get().findViewById(R.id.native_container).getVisibility());
    }

    @Test
    public void subscriptionScreenEveryNthVisitForNonPremiumUsers() {
        AdSettings.getSettings().times_show_subscription = 2;
        // With times_show_subscription set to 2, only the second visit opens ActivitySubscription,
        // and the third again opens nothing.
        assertNull(shadowOf(open().get()).getNextStartedActivity());
        Intent second = shadowOf(open().get()).getNextStartedActivity();
        assertEquals(ActivitySubscription.class.getName(), second.getComponent().getClassName());
        assertNull(shadowOf(open().get()).getNextStartedActivity());

        // For a premium user, the next two visits open nothing.
        setPremium();
        assertNull(shadowOf(open().get()).getNextStartedActivity());
        assertNull(shadowOf(open().get()).getNextStartedActivity());
    }
}
