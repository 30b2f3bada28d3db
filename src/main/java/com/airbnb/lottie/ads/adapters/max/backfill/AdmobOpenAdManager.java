/*
 * Loads and shows one app-open ad at a time and refreshes it after each show. The fields are
 * shared state: appOpenAd is the cached ad, loadTime stamps when it arrived, isLoading blocks
 * overlapping requests and isShowingAd blocks overlapping shows. showAd either displays the cached
 * ad or, when none is fresh, releases the caller at once and starts a load. Both ways of leaving
 * the screen clear the ad and request the next one.
 */
package com.airbnb.lottie.ads.adapters.max.backfill;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dordevex.modsmcpe.AdClosedCallback;
import com.dordevex.modsmcpe.AdRevenueTracker;
import com.dordevex.modsmcpe.Logger;
import com.dordevex.modsmcpe.TextResolver;

import java.util.Date;

public class AdmobOpenAdManager implements LifecycleObserver {
    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowingAd = false;
    /**
     * Milliseconds since the epoch when the cached ad arrived; it stays 0 until the first
     * successful load.
     */
    public long loadTime = 0;
    public String adUnitId;
    public Context context;
    public AdmobOpenAdManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
    public void showAd(@NonNull final Activity activity, final AdClosedCallback callback) {
        // A second call while an ad is on screen returns here, and its callback is never invoked.
        if (isShowingAd) {
            log(TextResolver.decode("", ""));
            return;
        }

        // With no fresh ad the caller is released through the callback straight away, so its flow
        // does not wait, and a load is started for next time.
        if (!isAdAvailable()) {
            log(TextResolver.decode("", ""));
            if (callback != null) {
                callback.onAdClosed();
            }
            loadAd(activity);
            return;
        }

        log(TextResolver.decode("", ""));

        // Sends the value of each paid impression to the revenue tracker.
        appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                AdRevenueTracker.track(adValue, TextResolver.decode("", ""));
            }
        });
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad must be dropped before loadAd runs, because loadAd returns early while
                // isAdAvailable is true, and a stale reference would block the reload.
                appOpenAd = null;
                isShowingAd = false;
                log(TextResolver.decode("", ""));
                loadAd(activity);
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failure to show is handled like a dismissal: the ad is discarded, the flag is
                // reset, a new load starts and the caller is released.
                appOpenAd = null;
                isShowingAd = false;
                log(TextResolver.decode("", "") + adError.getMessage());
                loadAd(activity);
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                log(TextResolver.decode("", ""));
            }
        });
        // The flag is set before show, so a showAd call made while the ad is presenting is
        // rejected.
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    // A loaded ad is considered usable for four hours.
    public final boolean isAdAvailable() {
        return appOpenAd != null && isLoadedWithinHours(4);
    }

    public final boolean isLoadedWithinHours(long hours) {
        long currentTime = new Date().getTime();
        long diff = currentTime - loadTime;
        // For hours = 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago passes and one
        // exactly 4 h old fails, because the test is strict; a clock set backwards gives a
        // negative diff, which passes.
        long hoursInMillis = hours * DateUtils.HOUR_IN_MILLIS;
        return diff < hoursInMillis;
    }

    public final void loadAd(Context context) {
        // Returns early while a request is in flight or a fresh ad is cached, so calls from showAd
        // and the dismissal callbacks issue at most one request at a time.
        if (isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoading = false;
                // The timestamp is taken on arrival, which starts the four-hour window.
                loadTime = new Date().getTime();
                log(TextResolver.decode("", ""));
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure appOpenAd keeps its old value and this class does not retry; the next
                // showAd or loadAd call starts a new attempt.
                isLoading = false;
                log(TextResolver.decode("", "") + loadAdError.getMessage());
            }
        });
    }

    /**
     * Puts a fixed prefix before every message and passes it to the shared logger.
     */
    public final void log(String message) {
        Logger.log(TextResolver.decode("", "") + message);
    }
}
