/*
 * Holds one process-wide Context in the static INSTANCE: init stores the argument's application
 * context, or null for a null argument, and getContext returns it.
 */
package com.dordevex.modsmcpe;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static AppContextHolder INSTANCE = new AppContextHolder();
    public Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context appContext) {
        this.context = appContext != null ? appContext.getApplicationContext() : null;
    }

    public Context getContext() {
        return context;
    }
}
