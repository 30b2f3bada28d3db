/*
 * Turns the push message stored in preferences as JSON into one system notification. The
 * notification has an open action and, when the message allows it, a close action. show reads and
 * parses the JSON, makes sure the channel exists and posts under a fixed id, and close cancels
 * that id. Each getInstance call makes a new instance holding the application context.
 */
package com.dordevex.modsmcpe;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.airbnb.lottie.notification.core.ActivityNotificationLauncher;
import com.airbnb.lottie.notification.core.NotificationData;
import com.airbnb.lottie.notification.core.ReceiverCloseNotification;
import com.google.gson.Gson;

/** Shows the push message that NotificationService stored as a notification, and closes it. */
public class NotificationDisplay {
    public static final String CHANNEL_ID = "notifications";
    /**
     * Fixed, so each show replaces the notification already shown, and close cancels it by the
     * same number.
     */
    public static final int NOTIFICATION_ID = 1;
    /**
     * Android 12 and later require pending intents to declare whether they are mutable.
     * Update-current reuses an existing intent with the same request code and refreshes its
     * extras.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    private final Context context;

    private NotificationDisplay(Context context) {
        this.context = context;
    }

    public static NotificationDisplay getInstance(Context context) {
        return new NotificationDisplay(context.getApplicationContext());
    }

    public void show() {
        // The message is kept under the key NotificationService stores it with.
        String json = PreferenceStore.getInstance(context).getString(TextResolver.resolve("", ""), "");
        // Nothing stored means nothing to show; malformed JSON makes Gson throw out of show.
        if (json.isEmpty()) return;
        NotificationData data = new Gson().fromJson(json, NotificationData.class);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification needs its channel; creating it again with the same id does
        // not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, ActivityNotificationLauncher.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent openIntent = PendingIntent.getActivity(context, 0, open, FLAGS);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(data.textTitle)
                .setContentIntent(openIntent)
                .setAutoCancel(true)
                .addAction(0, data.textButton, openIntent);
        // Added only when the message allows closing; this action broadcasts to
        // ReceiverCloseNotification instead of opening a screen.
        if (data.isEnableClose) {
            PendingIntent closeIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, ReceiverCloseNotification.class), FLAGS);
            builder.addAction(0, context.getString(android.R.string.cancel), closeIntent);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void close() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
