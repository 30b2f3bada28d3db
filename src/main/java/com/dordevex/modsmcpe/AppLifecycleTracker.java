/*
 * Each static method logs one fixed event name through EventTracker, one method per lifecycle
 * callback; the LifecycleOwner argument is not read by any of them.
 */
package com.dordevex.modsmcpe;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

/** Reports the app process's lifecycle (foreground, background) to analytics. */
public final class AppLifecycleTracker {

    private AppLifecycleTracker() {
    }

    public static void create(Application application, LifecycleOwner owner) {
        track(application, "app_create");
    }

    public static void start(Application application, LifecycleOwner owner) {
        track(application, "app_start");
    }

    public static void resume(Application application, LifecycleOwner owner) {
        track(application, "app_resume");
    }

    public static void pause(Application application, LifecycleOwner owner) {
        track(application, "app_pause");
    }

    public static void stop(Application application, LifecycleOwner owner) {
        track(application, "app_stop");
    }

    public static void destroy(Application application, LifecycleOwner owner) {
        track(application, "app_destroy");
    }

    /**
     * All six methods log through here, so a change to how events are recorded reaches every one.
     */
    private static void track(Application application, String event) {
        EventTracker.logEvent(application, event);
    }
}
