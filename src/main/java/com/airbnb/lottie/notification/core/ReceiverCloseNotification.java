/*
 * Closes the notification through the shared display helper on every broadcast received, without
 * reading the intent's action or extras.
 */
package com.airbnb.lottie.notification.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordevex.modsmcpe.NotificationDisplay;

public class ReceiverCloseNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationDisplay.getInstance(context).close();
    }
}
