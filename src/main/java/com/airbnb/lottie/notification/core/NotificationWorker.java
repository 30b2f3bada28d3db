/*
 * Runs as a WorkManager job that shows the pending notification through the shared display helper
 * and always reports success, so WorkManager does not retry it; an exception from show fails the
 * job instead.
 */
package com.airbnb.lottie.notification.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dordevex.modsmcpe.Logger;
import com.dordevex.modsmcpe.NotificationDisplay;
import com.dordevex.modsmcpe.TextResolver;

public class NotificationWorker extends Worker {

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Logger.log(TextResolver.decode("", ""));
        NotificationDisplay.getInstance(getApplicationContext()).show();
        return ListenableWorker.Result.success();
    }
}
