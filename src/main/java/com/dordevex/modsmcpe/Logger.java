package com.dordevex.modsmcpe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/** The app's log: messages go to Android's log; debug messages only in a debuggable build. */
public final class Logger {

    public static final String TAG = "modsmcpe";

    public static boolean debugEnabled;

    private Logger() {
    }

    public static void init(Context context) {
        debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void log(String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
