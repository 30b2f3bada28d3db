/*
 * Logs a screen_view event through EventTracker, with the activity's class name as the screen
 * name.
 */
package com.dordevex.modsmcpe;

import android.app.Activity;
import android.os.Bundle;

/** Reports each screen shown to analytics. */
public final class ScreenTracker {

    private ScreenTracker() {
    }

    public static void trackScreen(Activity activity) {
        Bundle params = new Bundle();
        // Uses the simple name only, so ActivityHome is logged as "ActivityHome" without its
        // package.
        params.putString("screen_name", activity.getClass().getSimpleName());
        EventTracker.logEvent(activity, "screen_view", params);
    }
}
