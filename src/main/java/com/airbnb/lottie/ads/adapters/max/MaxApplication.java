/*
 * Base Application that ties interstitial and app-open ads to the app's activity and process
 * lifecycles. onCreate registers this object for activity callbacks and lets the subclass set up
 * through initializeApp. It then observes the process lifecycle and builds both ad managers from
 * adConfig. Each process start is forwarded to AppLifecycleTracker and, 333 ms later, asks the
 * static open-ad manager to show an ad over the activity most recently recorded by
 * onActivityStarted.
 */
package com.airbnb.lottie.ads.adapters.max;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.airbnb.lottie.ads.adapters.max.backfill.AdmobOpenAdManager;
import com.dordevex.modsmcpe.AdClosedCallback;
import com.dordevex.modsmcpe.AdConfig;
import com.dordevex.modsmcpe.AppLifecycleTracker;
import com.dordevex.modsmcpe.InterstitialAdManager;

abstract public class MaxApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set by initAds. showOpenAd and onActivityStarted dereference it, so calling them before
     * onCreate has run throws NullPointerException.
     */
    public static AdmobOpenAdManager openAdManager;
    public static void showOpenAd(Activity activity, AdClosedCallback callback) {
        openAdManager.showAd(activity, callback);
    }

    public static InterstitialAdManager admobInterstitial;
    /**
     * The subclass must assign this in initializeApp, because initAds runs right after it and
     * reads appOpenAdUnitId from this object; a null value throws there.
     */
    public AdConfig adConfig;

    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);

        initializeApp();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        initAds();
    }

    public void initAds() {
        admobInterstitial = new InterstitialAdManager();
        admobInterstitial.initialize(this.getApplicationContext(), adConfig);
        openAdManager = new AdmobOpenAdManager(this.getApplicationContext(), adConfig.appOpenAdUnitId);
    }

    public abstract void initializeApp();

    @Override
    public void onCreate(LifecycleOwner owner) {
        AppLifecycleTracker.create(this, owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        AppLifecycleTracker.start(this, owner);
        // The no-argument Handler binds to the calling thread's looper, here the main thread. The
        // 333 ms delay gives the starting activity time to pass through onActivityStarted, but
        // currentActivity can still be null if no activity has started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MaxApplication.showOpenAd(currentActivity, null);
            }
        }, 333);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        AppLifecycleTracker.resume(this, owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        AppLifecycleTracker.pause(this, owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        AppLifecycleTracker.stop(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        AppLifecycleTracker.destroy(this, owner);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Activities that start while an open ad is showing are not recorded, so currentActivity
        // keeps the activity seen before the ad.
        if (!openAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) { }

    @Override
    public void onActivityPaused(@NonNull Activity activity) { }

    @Override
    public void onActivityStopped(@NonNull Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) { }

}
