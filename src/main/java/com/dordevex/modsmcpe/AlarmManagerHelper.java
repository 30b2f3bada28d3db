/*
 * Cancels the app's notification alarm, working on the application context so that no activity is
 * held.
 */
package com.dordevex.modsmcpe;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** The app's notification alarm in AlarmManager. */
public final class AlarmManagerHelper {
    private final Context context;

    private AlarmManagerHelper(Context context) {
        this.context = context;
    }

    public static AlarmManagerHelper of(Context context) {
        return new AlarmManagerHelper(context.getApplicationContext());
    }

    public void cancel() {
        // The action and package must match those the alarm was set with, or no matching
        // PendingIntent is found.
        Intent intent = new Intent(context.getPackageName() + ".NOTIFICATION_ALARM").setPackage(context.getPackageName());
        // FLAG_NO_CREATE makes this return null instead of creating a PendingIntent when none is
        // pending, so there is nothing to cancel.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (alarm != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
            // Cancelling the PendingIntent itself as well stops later FLAG_NO_CREATE lookups from
            // finding it.
            alarm.cancel();
        }
    }
}
