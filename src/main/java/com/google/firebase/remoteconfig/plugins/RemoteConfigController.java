/*
 * Fetches Firebase Remote Config for each StartFetchConfig call, stores the "config" value in
 * PreferenceStore under "remote_config_data", and tells one listener whether it worked. A delayed
 * timeout races the fetch callback: the timeout stays quiet once the callback has set isLoaded,
 * and the callback stays quiet once the timeout has set isTimeOut. GetConfig reads the last saved
 * value at any time.
 */
package com.google.firebase.remoteconfig.plugins;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dordevex.modsmcpe.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigController {
    private static RemoteConfigController instance;

    private float TIME_REFRESH_HOURS = 12.0f;
    public int DEVELOP_REFRESH_SECONDS = 5;
    public int TIME_OUT_SECONDS = 5;

    private boolean isTimeOut = false;
    private boolean isLoaded = false;
    private int fetchCount = 0;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private int GetRefreshTime() {
        if (Util.isDebug) { return DEVELOP_REFRESH_SECONDS; }
        else {
            // Whole seconds: 12 hours gives 43200, and the cast drops any fraction.
            return (int)(TIME_REFRESH_HOURS * 3600);
        }
    }

    /**
     * Runs once, TIME_OUT_SECONDS * 1000 ms later, on the current thread's Looper. If the fetch
     * has already finished, or a later fetch has started, it does nothing; otherwise it sets
     * isTimeOut so the fetch callback no longer notifies listeners.
     */
    private void HandleTimeOut(final IRemoteConfigListeners listeners) {
        final int fetch = fetchCount;
        // new Handler() binds to the calling thread's Looper, so StartFetchConfig must run on a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoaded || fetch != fetchCount) { return; }

                isTimeOut = true;
                Util.LogError("Remote Config time out. Cancel all listeners...");
                // The fetch may still finish later; a successful result is then saved but not
                // reported.
                if (listeners != null) { listeners.OnFail(); }
            }
        }, TIME_OUT_SECONDS * 1000);
    }

    public static RemoteConfigController Instance()
    {
        // Created lazily and kept for the process, so flags and fetchCount carry over between
        // fetches.
        if (instance == null) instance = new RemoteConfigController();
        return instance;
    }

    private boolean IsNetworkAvailable(Activity context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void SaveConfig(Context context) {
        // Runs only after a successful fetch, so GetConfig returns the latest successful value.
        PreferenceStore.getInstance(context).putString("remote_config_data", mFirebaseRemoteConfig.getString("config"));
    }

    public String GetConfig(Context context){
        return PreferenceStore.getInstance(context).getString("remote_config_data", "");
    }

    public void SetRefreshHours(float hours) {
        TIME_REFRESH_HOURS = hours;
        // Applies only to later fetches, since the interval is read when StartFetchConfig builds
        // its settings.
        Util.Log("Set hour refresh remote: " + TIME_REFRESH_HOURS * 3600);
    }

    public void StartFetchConfig(final Activity activity, final IRemoteConfigListeners listeners) {
        // Set first so the Util log calls below print only in debuggable builds.
        Util.isDebug = Util.IsDebugBuild(activity);
        Util.Log("Start fetching remote config...");
        // Each fetch starts with fresh flags, so its own timeout and callbacks apply.
        fetchCount++;
        isLoaded = false;
        isTimeOut = false;

        try {
            if (!IsNetworkAvailable(activity)) {
                Util.LogError("Network not available!");
                isLoaded = true;
                if (listeners != null) listeners.OnFail();
                return;
            }

            // Scheduled before any Firebase call, so a fetch that hangs ends in OnFail after
            // TIME_OUT_SECONDS unless a newer fetch has begun.
            HandleTimeOut(listeners);

            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(GetRefreshTime()).build();
            // Settings and defaults are applied asynchronously, and the fetch below does not wait
            // for either.
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            // default params
            Map<String, Object> defaults = new HashMap<String,Object>();
            defaults.put("config","");
            mFirebaseRemoteConfig.setDefaultsAsync(defaults);

            // Registering with the activity drops the callback if the activity stops first,
            // leaving the timeout to report.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {
                    isLoaded = true;
                    if (task.isSuccessful()) {
                        Util.Log("Load remote setting from firebase successful!");
                        SaveConfig(activity);
                        if (listeners != null && !isTimeOut) listeners.OnSuccess();
                    } else {
                        Util.LogError("Load remote setting fail");
                        if (listeners != null && !isTimeOut) listeners.OnFail();
                    }
                }
            });
        } catch (Exception e) {
            Util.LogError(Log.getStackTraceString(e));
            isLoaded = true;
            // A timeout already scheduled will see isLoaded and stay silent.
            if (listeners != null && !isTimeOut) listeners.OnFail();
        }
    }

    public interface IRemoteConfigListeners {
        void OnSuccess();
        void OnFail();
    }
}
