/*
 * Logging helpers for the remote config code; both print only while isDebug is true, which
 * StartFetchConfig sets from the app's debuggable flag.
 */
package com.google.firebase.remoteconfig.plugins;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class Util {
    public static boolean isDebug;
    public static boolean IsDebugBuild(Activity context){
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public static void Log(String text) {
        if (!isDebug) return;
        Log.d("remoteconfig", text);
    }

    public static void LogError(String text) {
        if (!isDebug) return;
        Log.e("remoteconfig", text);
    }
}
