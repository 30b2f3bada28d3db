/*
 * Loads and shows an AppLovin MAX app-open ad whenever the app process comes to the foreground.
 * The constructor registers for process lifecycle events, makes itself the ad's listener and
 * starts the first load. On ON_START the first foregrounding waits a configured delay before
 * calling showAd, and later ones call it at once. showAd displays a ready ad or starts a new load.
 * Hidden ads and failed displays trigger a reload, so an ad is ready for the next start.
 */
package com.airbnb.lottie.ads.adapters.max;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.dordevex.modsmcpe.Logger;
import com.dordevex.modsmcpe.TextResolver;

public class MaxOpenAdManager implements LifecycleObserver, MaxAdListener {

    public final MaxAppOpenAd appOpenAd;
    public final Context context;
    public boolean isFirstLaunch = true;

    public MaxOpenAdManager(Context context, String adUnitId) {
        // Attach this class to the ProcessLifecycleOwner
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        logMessage(TextResolver.resolve("", ""));

        this.context = context;
        this.appOpenAd = new MaxAppOpenAd(adUnitId, context);
        this.appOpenAd.setListener(this);
        this.appOpenAd.loadAd();
    }

    /**
     * Logs the given message through the app logger.
     * @param message - The message to log
     */
    public final void logMessage(String message) {
        Logger.log(TextResolver.resolve("", "") + message);
    }

    public final void showAd() {
        // Nothing is shown until the AppLovin SDK has finished initializing; in that case the call
        // is only logged and no load is started.
        if (appOpenAd != null && AppLovinSdk.getInstance(context).isInitialized()) {
            if (appOpenAd.isReady()) {
                appOpenAd.showAd();
            } else {
                logMessage(TextResolver.resolve("", ""));
                appOpenAd.loadAd();
            }
        } else {
            logMessage(TextResolver.resolve("", ""));
        }
    }

    /**
     * Clearing isFirstLaunch means only the first start is delayed. With openAdDelaySeconds of 3,
     * the post waits 3 × 1000 = 3000 ms.
     */
    public final void scheduleAd() {
        isFirstLaunch = false;
        new Handler().postDelayed(
                this::showAd,
                MaxAdProvider.openAdDelaySeconds * DateUtils.SECOND_IN_MILLIS);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (isFirstLaunch) {
            scheduleAd();
        } else {
            showAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        logMessage(TextResolver.resolve("", ""));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        logMessage(TextResolver.resolve("", "") + error.getCode() + TextResolver.resolve("", "") + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        logMessage(TextResolver.resolve("", ""));
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        logMessage(TextResolver.resolve("", ""));
        // Reloading after each dismissal keeps one ad loaded for the next foreground start.
        appOpenAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        logMessage(TextResolver.resolve("", ""));
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        logMessage(TextResolver.resolve("", "") + error.getCode() + TextResolver.resolve("", "") + error.getMessage());
        appOpenAd.loadAd();
    }
}
