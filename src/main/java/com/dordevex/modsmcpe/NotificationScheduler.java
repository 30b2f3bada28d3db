/*
 * Reads a saved JSON notification config and turns it into a delayed WorkManager job for
 * NotificationWorker, or cancels pending work. One shared instance holds the application context
 * that every call uses, so getInstance must run before loadAndSchedule or cancelAll.
 * loadAndSchedule asks millisUntil for the wait until a clock time: 0 means failure and -1 means
 * cancel the alarm. Each enqueued job carries WORK_TAG, so cancelAll can remove them together.
 */
package com.dordevex.modsmcpe;

import android.content.Context;
import android.util.Log;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.airbnb.lottie.notification.core.NotificationData;
import com.airbnb.lottie.notification.core.NotificationWorker;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class NotificationScheduler {
    public static final String WORK_TAG = TextResolver.resolve("", "");
    public static NotificationScheduler instance = null;
    public Context context = null;

    /**
     * Creates the instance lazily and sets its context only while it is unset, so the first
     * application context sticks and later arguments are ignored.
     */
    public static NotificationScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationScheduler();
        }
        if (instance.context == null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void loadAndSchedule() {
        // The empty default makes a missing key end scheduling quietly.
        String json = PreferenceStore.getInstance(context).getString(TextResolver.resolve("", ""), "");
        if (json.isEmpty()) return;

        NotificationData data = new Gson().fromJson(json, NotificationData.class);

        String action = data.action;
        if (action != null && action.equals(TextResolver.resolve("", ""))) {
            cancelAll();
            return;
        }

        String name = data.name;

        // Computed before the null check below. millisUntil turns a null time into 0 by catching
        // the exception, so both cases end in the same error return.
        long delayMillis = millisUntil(data.timeScheduler);

        if (data.timeScheduler == null || data.timeScheduler.isEmpty() || delayMillis == 0L) {
            Logger.logError(TextResolver.resolve("", ""));
            return;
        }

        // A delay of -1 cancels the alarm instead of enqueuing work
        if (delayMillis == -1L) {
            Logger.log(TextResolver.resolve("", ""));
            AlarmManagerHelper.of(context).cancel();
            return;
        }

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .addTag(WORK_TAG)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .build();

        String workName = TextResolver.resolve("", "") + data.timeScheduler;

        // A non-empty name overrides the default prefix-plus-time name. With REPLACE, enqueuing
        // under an existing name cancels the pending job of that name and queues this one.
        if (name != null && !name.isEmpty()) {
            workName = name;
        }

        WorkManager.getInstance(context).enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, workRequest);

        Logger.log(TextResolver.resolve("", "") + workName);
        Logger.log(TextResolver.resolve("", "") + data.timeScheduler);
    }

    public final void cancelAll() {
        // Removes only work tagged WORK_TAG; an alarm handled by AlarmManagerHelper is not
        // touched.
        WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG);
        Logger.log(TextResolver.resolve("", ""));
    }

    public final long millisUntil(String time) {
        try {
            // A time matching this resolved value yields -1, which the caller treats as a request
            // to cancel the alarm.
            if (time.equals(TextResolver.resolve("", ""))) return -1L;

            // Fewer than three parts, or a non-numeric part, throws, and the catch turns that into
            // 0.
            String[] parts = time.split(TextResolver.resolve("", ""));
            int targetHour = Integer.parseInt(parts[0]);
            int targetMinute = Integer.parseInt(parts[1]);
            int targetSecond = Integer.parseInt(parts[2]);

            Calendar now = Calendar.getInstance();
            Calendar target = Calendar.getInstance();
            target.set(Calendar.HOUR_OF_DAY, targetHour);
            target.set(Calendar.MINUTE, targetMinute);
            target.set(Calendar.SECOND, targetSecond);

            // A time already passed today moves to tomorrow. For example, at 22:00:00 a target of
            // 06:30:00 becomes 06:30 tomorrow, 8.5 hours or 30,600,000 ms ahead.
            if (target.before(now)) {
                target.add(Calendar.HOUR_OF_DAY, 24);
            }

            return target.getTimeInMillis() - now.getTimeInMillis();
        } catch (Exception e) {
            // Any failure is logged and reported as 0, the value the caller treats as an error.
            Logger.logError(Log.getStackTraceString(e));
            return 0L;
        }
    }
}
