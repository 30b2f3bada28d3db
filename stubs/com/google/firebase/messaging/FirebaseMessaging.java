// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (an outside push service that can't be had
// here): it keeps the topics it is asked to subscribe to; nothing is sent anywhere.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Task<Void> task = new Task<>();
        synchronized (topics) {
            topics.add(topic);
        }
        task.setResult(null);
        return task;
    }
}
