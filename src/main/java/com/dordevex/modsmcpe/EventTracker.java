/*
 * Forwards named events, with optional parameters, to Firebase Analytics through the instance for
 * the given context.
 */
package com.dordevex.modsmcpe;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends the app's events to analytics. */
public final class EventTracker {

    private EventTracker() {
    }

    public static void logEvent(Context context, String name) {
        // Sends the event with no parameters.
        logEvent(context, name, null);
    }

    public static void logEvent(Context context, String name, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }
}
