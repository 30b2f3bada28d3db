/*
 * Tests RemoteConfigController's fetch, its timeout and the config it saves, with
 * FirebaseRemoteConfig reading values from the file named by FILE_PROPERTY. Counters in
 * one-element arrays record how often each listener method ran, since the anonymous listener can
 * only reach them through final fields. resetSingletons and serveConfig are public static so the
 * start screen test can reuse them. Each test starts with fresh singletons, a plain activity, the
 * controller and a file serving three settings, and moves the main looper's clock past
 * TIME_OUT_SECONDS to show when the timeout does or does not fire.
 */
package com.google.firebase.remoteconfig.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dordevex.modsmcpe.AdSettings;
import com.dordevex.modsmcpe.PreferenceStore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private RemoteConfigController controller;
    private final int[] success = new int[1];
    private final int[] fail = new int[1];

    private final RemoteConfigController.IRemoteConfigListeners listeners =
            new RemoteConfigController.IRemoteConfigListeners() {
                @Override
                public void OnSuccess() {
                    success[0]++;
                }

                @Override
                public void OnFail() {
                    fail[0]++;
                }
            };

    /** Singletons of one process and the settings start anew for each test (each has its own application). */
    public static void resetSingletons() throws Exception {
        // Nulling each instance field makes the next access build a new object against the current
        // test's application.
        for (Class<?> type : new Class<?>[] {RemoteConfigController.class, PreferenceStore.class,
                FirebaseRemoteConfig.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Field settings = AdSettings.class.getDeclaredField("settings");
        settings.setAccessible(true);
        // Replaced with a fresh AdSettings rather than null, so values parsed in an earlier test
        // do not carry over.
        settings.set(null, new AdSettings());
    }

    /** Serves the given remote "config" value through the stand-in's values file. */
    public static void serveConfig(File file, String config) throws Exception {
        // Written as config=value with each backslash doubled, so a reader applying properties
        // escape rules gets the JSON back unchanged.
        Files.write(file.toPath(), ("config=" + config.replace("\\", "\\\\")).getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
    }

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = RemoteConfigController.Instance();
        serveConfig(folder.newFile("remote.properties"),
                "{\"times_show_rate\":3,\"open_screen_ad_type\":1,\"is_disable_download_native\":true}");
    }

    @After
    public void tearDown() throws Exception {
        resetSingletons();
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    private void idle(long seconds) {
        // Advances virtual time by whole seconds, running every main-looper task due by then, the
        // timeout included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void fetchedConfigIsSavedAndReadBySettings() {
        controller.StartFetchConfig(activity, listeners);
        // The fetch answers through the main looper, so nothing is counted until it idles.
        idle(0);

        assertEquals(1, success[0]);
        String saved = controller.GetConfig(activity);
        // GetConfig returns exactly the served JSON text.
        assertEquals("{\"times_show_rate\":3,\"open_screen_ad_type\":1,\"is_disable_download_native\":true}", saved);
        // AdSettings.init parses the saved text, so the fetched config feeds the settings.
        AdSettings.init(activity);
        assertEquals(3, AdSettings.getSettings().times_show_rate);
        assertEquals(1, AdSettings.getSettings().open_screen_ad_type);
        assertEquals(true, AdSettings.getSettings().is_disable_download_native);

        // A fetch that has finished leaves the timeout silent.
        idle(controller.TIME_OUT_SECONDS + 1);
        assertEquals(0, fail[0]);
        assertEquals(1, success[0]);
    }

    @Test
    public void noNetworkFailsAtOnceWithoutFetchOrTimeout() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network is what the controller sees as no connection.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        controller.StartFetchConfig(activity, listeners);
        // Failure is reported during the call itself, before any looper idle.
        assertEquals(1, fail[0]);

        idle(controller.TIME_OUT_SECONDS + 1);
        assertEquals(1, fail[0]);
        assertEquals(0, success[0]);
        // Nothing was fetched, so the saved config is the empty string.
        assertEquals("", controller.GetConfig(activity));

        // With no active network at all, a new fetch also fails at once.
        shadowOf(manager).setActiveNetworkInfo(null);
        RemoteConfigController.Instance().StartFetchConfig(activity, listeners);
        assertEquals(2, fail[0]);
    }

    @Test
    public void fetchLaterThanTimeoutFailsOnceAndStillSavesConfig() {
        // The values arrive after the time-out has run out (here: at once, with no time allowed).
        controller.TIME_OUT_SECONDS = 0;
        controller.StartFetchConfig(activity, listeners);
        idle(0);

        // Once the timeout has reported failure the late success is not reported, yet the values
        // are still saved.
        assertEquals(1, fail[0]);
        assertEquals(0, success[0]);
        assertEquals(true, controller.GetConfig(activity).contains("\"times_show_rate\":3"));

        // A later fetch on the same controller answers its own listeners.
        controller.TIME_OUT_SECONDS = 5;
        // Five seconds leaves room for the fetch to land first; the counters show the earlier
        // timeout did not fire again.
        controller.StartFetchConfig(activity, listeners);
        idle(controller.TIME_OUT_SECONDS + 1);
        assertEquals(1, fail[0]);
        assertEquals(1, success[0]);
    }

    @Test
    public void fetchWithNoValuesFailsAndSavesNothing() {
        // With no values file named, the fetch has no config value to deliver.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        controller.StartFetchConfig(activity, listeners);
        idle(controller.TIME_OUT_SECONDS + 1);

        assertEquals(1, fail[0]);
        assertEquals(0, success[0]);
        // A failed fetch leaves the saved config as the empty string.
        assertEquals("", controller.GetConfig(activity));
    }
}
