// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (an outside push service that can't
// be had here): a plain Service whose subclass hears of messages and tokens; nothing delivers them here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
