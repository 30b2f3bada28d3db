/*
 * Acts as a pass-through screen: it resolves the app's launcher activity through the package
 * manager, starts it by class, and then finishes itself at once.
 */
package com.airbnb.lottie.notification.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import com.dordevex.modsmcpe.Logger;
import com.dordevex.modsmcpe.TextResolver;

import java.util.List;

public class ActivityNotificationLauncher extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startMainActivity();
        // finish runs whether or not the start succeeded, so this screen closes even when no
        // launcher activity is found.
        finish();
    }

    public final void startMainActivity() {
        try {
            String mainActivityName = getMainActivityName();
            if (mainActivityName == null || mainActivityName.isEmpty()) {
                return;
            }
            // The resolved name is loaded as a class; an unknown name is logged and no activity is
            // started.
            Class<?> clazz = Class.forName(mainActivityName);
            startActivity(new Intent(getApplicationContext(), clazz));
        } catch (ClassNotFoundException e) {
            Logger.logError(Log.getStackTraceString(e));
        }
    }

    // Resolves the class name of the app's launcher activity.
    public final String getMainActivityName() {
        try {
            PackageManager pm = getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(getPackageName());
            List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            if (activities != null) {
                // Only the first match is used. An empty list throws inside the try and leads to
                // null, and a null list gives an empty string; with either, startMainActivity
                // starts nothing.
                return activities.get(0).activityInfo.name;
            }
            return "";
        } catch (Exception e) {
            Logger.logError(TextResolver.decode("", "") + Log.getStackTraceString(e));
        }
        return null;
    }
}
