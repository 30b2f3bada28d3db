package com.dordevex.modsmcpe;

import android.app.Activity;
import android.content.Intent;

/** Screens open only after the start screen has run in this process. */
public final class AccessChecker {

    /** Set by the start screen. */
    public static boolean launched = false;

    private AccessChecker() {
    }

    /** True once the start screen has run; otherwise sends the user through it and answers false. */
    public static boolean checkAccess(Activity activity) {
        if (launched) {
            return true;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        return false;
    }
}
