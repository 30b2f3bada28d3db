/*
 * Drives the launcher screen under Robolectric against remote config values written to a temporary
 * file, and checks what the application object sets up at start. Each start goes through
 * startThroughRemoteConfig, which builds the screen, lets onCreate stop on the absent catalog,
 * then fetches config and calls loadAdConfigAndContinue on success. The tests then advance the
 * main looper's virtual clock to walk the splash timer. Static state shared across tests (config
 * singletons, settings, the next interstitial time, the launched flag and the values file
 * property) is reset around each test, so test order does not matter.
 */
package com.dordevex.modsmcpe.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.airbnb.lottie.ads.adapters.max.MaxApplication;
import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.AdManager;
import com.dordevex.modsmcpe.AdSettings;
import com.dordevex.modsmcpe.App;
import com.dordevex.modsmcpe.AppContextHolder;
import com.dordevex.modsmcpe.StoragePaths;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.plugins.RemoteConfigController;
import com.google.firebase.remoteconfig.plugins.RemoteConfigControllerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Cleared before the test as well, so a config fetched by an earlier test cannot answer
        // this one.
        RemoteConfigControllerTest.resetSingletons();
        // Zero allows an interstitial at once, so the first test can see the time pushed forward.
        AdManager.nextInterstitialTimeSeconds = 0;
    }

    @After
    public void tearDown() throws Exception {
        RemoteConfigControllerTest.resetSingletons();
        AdManager.nextInterstitialTimeSeconds = 0;
        // Every start of the screen sets this flag; clearing it lets screens built by later tests
        // see a fresh process.
        AccessChecker.launched = false;
        // Without this the next test's fetch would still read this test's values file.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    private static void idle(long millis) {
        // Runs every main-looper task due within the given span of virtual time; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The launcher screen as Android creates it. Its catalog file's name is hidden, so the read gives
     * nothing and onCreate stops there; the steps that follow the read are run through the screen's own
     * methods, with the settings served through remote config.
     */
    private ActivityStart startThroughRemoteConfig(String config) throws Exception {
        // The values are written before the screen is built, so the fetch below reads them.
        RemoteConfigControllerTest.serveConfig(folder.newFile(), config);
        ActivityController<ActivityStart> controller = Robolectric.buildActivity(ActivityStart.class);
        try {
            // setup() runs create, start and resume; the NullPointerException is what ends
            // onCreate, so reaching fail means the catalog was read after all.
            controller.setup();
            fail("the catalog was read");
        } catch (NullPointerException expected) {
            // readAssetText gave null: ItemGroup.Init() on no catalog.
        }
        final ActivityStart screen = controller.get();
        // The flag is already true after the failed setup, so access was recorded before the
        // catalog read.
        assertTrue(AccessChecker.launched);
        // The success path hands over to loadAdConfigAndContinue, which applies the served
        // settings and starts the splash.
        RemoteConfigController.Instance().StartFetchConfig(screen, new RemoteConfigController.IRemoteConfigListeners() {
            @Override
            public void OnFail() {
                fail("remote config failed");
            }

            @Override
            public void OnSuccess() {
                screen.loadAdConfigAndContinue();
            }
        });
        // idle(0) delivers the fetch result posted on the main looper without moving the splash
        // clock.
        idle(0);
        return screen;
    }

    private static String started(ActivityStart screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // getNextStartedActivity takes the intent off Robolectric's queue, so null means nothing
        // was started since the last call.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void manifestsApplicationSetsAdConfigAndContextThenStartsAds() {
        // The application is created from the manifest before each test, so these checks cover
        // what its start-up wired together.
        App app = (App) RuntimeEnvironment.getApplication();

        assertSame(app, AppContextHolder.getInstance().getContext());
        assertNotNull(app.adConfig);
        assertEquals(AdManager.interstitialUnitId, app.adConfig.adUnitId);
        // The same instance, not an equal one: the interstitial holds the application's own ad
        // config.
        assertSame(app.adConfig, MaxApplication.admobInterstitial.adConfig);
        assertSame(app, MaxApplication.admobInterstitial.context);
        assertEquals(app.adConfig.appOpenAdUnitId, MaxApplication.openAdManager.adUnitId);
    }

    @Test
    public void splashCountsUpThenInterstitialThenHome() throws Exception {
        // Type 1 takes the interstitial path; an interval of 60 seconds decides the next allowed
        // interstitial time.
        ActivityStart screen = startThroughRemoteConfig("{\"open_screen_ad_type\":1,\"times_interval_interstitial\":60}");
        assertEquals(1, AdSettings.getSettings().open_screen_ad_type);

        int splash = StoragePaths.splashDurationMillis;
        // Halfway through the splash the progress text should read about 50; the range 45 to 55
        // allows for the timer's step size.
        idle(splash / 2);
        float percent = Float.parseFloat(screen.progressText.getText().toString());
        assertTrue(percent + "%", percent >= 45 && percent <= 55);
        assertNull(started(screen));
        assertFalse(screen.isFinishing());

        // The second half completes the splash: Home is started and this screen finishes.
        idle(splash / 2);
        assertEquals(ActivityHome.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
        // With an interval of 60, the next allowed time must lie more than 50 seconds past now,
        // leaving slack for clock reads.
        assertTrue(AdManager.nextInterstitialTimeSeconds > AdManager.currentTimeSeconds() + 50);
    }

    @Test
    public void openAdThenHomeAndALaterStartClosesAtOnce() throws Exception {
        // Type 0 takes the open ad path, which must leave the interstitial time at 0.
        ActivityStart screen = startThroughRemoteConfig("{\"open_screen_ad_type\":0}");

        idle(StoragePaths.splashDurationMillis);
        assertEquals(ActivityHome.class.getName(), started(screen));
        assertEquals(0, AdManager.nextInterstitialTimeSeconds);

        // A second build in the same test, with launched still true, finishes before any view is
        // bound, so progressText stays null.
        ActivityStart again = Robolectric.buildActivity(ActivityStart.class).setup().get();
        assertTrue(again.isFinishing());
        assertNull(again.progressText);
    }
}
