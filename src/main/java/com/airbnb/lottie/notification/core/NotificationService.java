/*
 * Receives push messages and manages topic subscriptions. A message with a data payload is turned
 * into JSON, saved to preferences and handed to the scheduler. A message without data, or a new
 * registration token, instead subscribes to two topics built from the package name and app
 * version. Logger is initialised at each entry point before it is used.
 */
package com.airbnb.lottie.notification.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.dordevex.modsmcpe.Logger;
import com.dordevex.modsmcpe.NotificationScheduler;
import com.dordevex.modsmcpe.PreferenceStore;
import com.dordevex.modsmcpe.TextResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class NotificationService extends FirebaseMessagingService {
    /**
     * Rebuilt on each subscribeToTopics call, so it holds only the topics of the latest run.
     */
    public List<String> topics;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.init(this);
        // Any failure here is logged rather than thrown, so a bad payload does not crash the
        // service.
        try {
            if (remoteMessage.getData().size() > 0) {
                String dataMessage = new Gson().toJson(remoteMessage.getData());
                Logger.log(TextResolver.decode("", "") + dataMessage);
                // Written before loadAndSchedule is called, so the store already holds this
                // payload when scheduling starts.
                PreferenceStore.getInstance(this).putString(TextResolver.decode("", ""), dataMessage);
                NotificationScheduler.getInstance(this).loadAndSchedule();
            } else {
                subscribeToTopics();
            }
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.init(this);
        Logger.log(TextResolver.decode("", ""));
        subscribeToTopics();
    }

    public final void logRemoteMessage(RemoteMessage remoteMessage) {
        Logger.log(TextResolver.decode("", "") + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Logger.log(TextResolver.decode("", "") + remoteMessage.getData());
        }
    }

    public final void subscribeToTopics() {
        String packageName = getPackageName();
        String appVersion = getAppVersion(this);
        topics = new ArrayList<>();
        topics.add(packageName);
        // Gives two topics: the package name alone, and for version 1.2 the package name, a fixed
        // separator and then 1.2.
        topics.add(packageName + TextResolver.decode("", "") + appVersion);
        for (String topic : topics) {
            // The cleaned form only decides whether to skip; the subscription uses the original
            // topic string.
            String cleanedTopic = cleanTopic(topic);
            if (TextUtils.isEmpty(cleanedTopic) || TextUtils.equals(TextResolver.decode("", ""), cleanedTopic) || TextUtils.equals(" ", cleanedTopic)) {
                continue;
            }
            // Subscribing runs asynchronously, and the outcome for each topic is logged when its
            // task completes.
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Logger.log(TextResolver.decode("", "") + topic + TextResolver.decode("", "") + task.isSuccessful());
                }
            });
        }
    }

    public static String getAppVersion(Context context) {
        // Falls back to a fixed default if the package lookup fails; a null versionName still
        // passes through and appears as "null" in the topic.
        String version = TextResolver.decode("", "");
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    // Removes every piece of the topic that the pattern splits off and returns what remains.
    public String cleanTopic(String topic) {
        if (TextUtils.isEmpty(topic)) {
            return "";
        }
        try {
            Pattern pattern = Pattern.compile(TextResolver.decode("", ""));
            for (String part : pattern.split(topic)) {
                if (part == null) continue;
                try {
                    String trimmedPart = part.trim();
                    if (!trimmedPart.isEmpty()) {
                        // Each trimmed, non-blank piece is replaced everywhere it occurs in topic,
                        // including inside pieces not yet processed.
                        topic = topic.replace(trimmedPart, TextResolver.decode("", ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A pattern that fails to compile yields an empty string, which subscribeToTopics
            // treats as a topic to skip.
            return "";
        }
        return topic;
    }
}
