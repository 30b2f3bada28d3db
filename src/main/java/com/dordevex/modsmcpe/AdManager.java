/*
 * Static facade over the app's ad SDKs and analytics. initialize must run first: it sets up
 * logging and Firebase Analytics, registers the ad-revenue logger, builds an AdConfig for the
 * MaxAdProvider and hands that provider to the AdDelegate singleton. The other methods mostly
 * forward to AdDelegate, maxAds or MaxApplication. Interstitials are skipped for premium users and
 * paced by nextInterstitialTimeSeconds, which is shared static state.
 */
package com.dordevex.modsmcpe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.airbnb.lottie.ads.adapters.max.MaxApplication;
import com.airbnb.lottie.ads.adapters.max.MaxAdProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedList;
import java.util.Queue;

public class AdManager {
    /**
     * Identifiers resolved once through TextResolver when the class loads; initialize copies five
     * of them into the provider's AdConfig, and createAdConfig uses primaryAdUnitId and
     * secondaryAdUnitId.
     */
    public static final String appId = TextResolver.decode("", "");
    public static final String bannerUnitId = TextResolver.decode("", "");
    public static final String interstitialUnitId = TextResolver.decode("", "");
    public static final String rewardedUnitId = TextResolver.decode("", "");
    public static final String nativeUnitId = TextResolver.decode("", "");
    public static final String nativeAdPlacement = TextResolver.decode("", "");
    public static final String openAdUnitId = TextResolver.decode("", "");
    public static final String primaryAdUnitId = TextResolver.decode("",
            "");
    public static final String secondaryAdUnitId = TextResolver.decode("",
            "");
    /**
     * Null until initialize runs, which is why the revenue listener checks getAnalytics() before
     * logging.
     */
    public static FirebaseAnalytics analytics;
    public static MaxAdProvider maxAds;
    // Time in seconds before which no further interstitial is shown
    public static long nextInterstitialTimeSeconds = 0;
    public static Queue<NativeAdManager> nativeAdQueue = new LinkedList<>();

    /**
     * Analytics is assigned before the revenue listener is registered, and maxAds exists before
     * AdDelegate.init receives it; calls that dereference maxAds need this method to have run.
     */
    public static void initialize(Context context) {
        Logger.init(context);
        analytics = FirebaseAnalytics.getInstance(context);
        registerEventLogger();
        AdConfig adConfig = new AdConfig();
        adConfig.appId = appId;
        adConfig.bannerAdUnitId = bannerUnitId;
        adConfig.interstitialAdUnitId = interstitialUnitId;
        adConfig.rewardedAdUnitId = rewardedUnitId;
        adConfig.nativeUnitId = nativeUnitId;

        maxAds = new MaxAdProvider(context, adConfig);
        AdLoadState.state = 1;
        AdDelegate.getInstance().init(context, maxAds);
    }

    /**
     * Preloads an interstitial and registers the native ad loader, so later show calls have
     * something to display.
     */
    public static void initAds(Activity activity) {
        Logger.log(TextResolver.decode("", ""));
        loadInterstitial(activity);
        loadNativeAd();
    }

    public static FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    public static MaxAdProvider getMaxAds() {
        return maxAds;
    }

    public static void showNativeAd(Activity activity, ViewGroup adContainer) {
        AdDelegate.getInstance().showNative(activity, adContainer);
    }

    public static void refreshAds() {
        AdDelegate.getInstance().refresh();
    }

    public static void inflateNativeAd(Activity activity, ViewGroup viewGroup) {
        // Clearing first keeps repeated calls from stacking layouts; AdDelegate then binds the ad
        // into the freshly inflated views.
        viewGroup.removeAllViews();
        activity.getLayoutInflater().inflate(R.layout.ZqT4U2btcn, viewGroup);
        AdDelegate.getInstance().bindNativeAd(activity, viewGroup);
    }

    public static void loadAppOpenAd() {
        Logger.log(TextResolver.decode("", ""));
        AdDelegate.getInstance().loadAppOpen();
    }

    public static void showOpenAd(Activity context, AdClosedCallback listener) {
        MaxApplication.showOpenAd(context, listener);
    }

    public static void loadAdmobInterstitial() {
        MaxApplication.admobInterstitial.loadAd();
    }

    /**
     * Each resume reloads the AdMob interstitial before notifying AdDelegate.
     */
    public static void resumeAds(Activity activity) {
        Logger.log(TextResolver.decode("", ""));
        loadAdmobInterstitial();
        AdDelegate.getInstance().onActivityResumed(activity);
    }

    public static void showInterstitialAd(Activity context, RewardCallback listener) {
        // Premium users get a successful result without seeing an ad; unlike showInterstitial,
        // this path has no cooldown check.
        if (BillingManager.getInstance(context).isPremium) {
            if (listener != null) listener.onResult(true);
            return;
        }
        AdDelegate.getInstance().showAd(context, listener);
    }

    public static void showInterstitial(Activity activity, AdResultCallback v) {
        if (BillingManager.getInstance(activity).isPremium) {
            if (v != null) v.onResult(true);
            return;
        }
        long currentTime = currentTimeSeconds();
        // Inside the cooldown the caller still gets success. For example, with the next allowed
        // time 1000 and now 970, the toast text ends in 30.
        if (currentTime < nextInterstitialTimeSeconds) {
            if (v != null) v.onResult(true);
            Navigator.showToast(TextResolver.decode("", "") + (nextInterstitialTimeSeconds - currentTime));
            return;
        }
        // AdLoadState.state takes the configured interstitial loading value before the ad is
        // requested.
        AdLoadState.state = AdSettings.getSettings().times_loading_interstitial;
        AdDelegate.getInstance()
                .showInterstitialWithCallback(activity, success -> onInterstitialClosed(v, success));
    }

    public static void onInterstitialClosed(AdResultCallback successListener, boolean success) {
        if (successListener != null) successListener.onResult(success);
        // The cooldown restarts from close time whether or not the ad succeeded; a close at 1000
        // with an interval of 60 allows the next interstitial at 1060.
        nextInterstitialTimeSeconds = currentTimeSeconds()
                + AdSettings.getSettings().times_interval_interstitial;
    }

    public static long currentTimeSeconds() {
        // Integer division truncates, so 1999 ms gives 1 second.
        return System.currentTimeMillis() / 1000;
    }

    public static void loadInterstitial(Activity activity) {
        AdDelegate.getInstance().preloadInterstitial(activity);
    }

    /**
     * Builds a separate config with only appId and nativeUnitId set; it is not the config that
     * initialize passes to the provider.
     */
    public static AdConfig createAdConfig() {
        AdConfig adConfig = new AdConfig();
        adConfig.appId = primaryAdUnitId;
        adConfig.nativeUnitId = secondaryAdUnitId;
        return adConfig;
    }

    public static void registerEventLogger() {
        AdRevenueTracker.addListener(new AdRevenueListener() {
            @Override
            public void onAdRevenuePaid(AdRevenueInfo revenueInfo) {
                Bundle params = new Bundle();
                // Null fields get replacement strings and a negative revenue is clamped to 0
                // before the values go into the Bundle.
                if (revenueInfo.adPlatform == null) {
                    revenueInfo.adPlatform = TextResolver.decode("", "");
                }
                if (revenueInfo.adUnitId == null) {
                    revenueInfo.adUnitId = TextResolver.decode("", "");
                }
                if (revenueInfo.adFormat == null) {
                    revenueInfo.adFormat = TextResolver.decode("", "");
                }
                if (revenueInfo.revenue < 0) {
                    revenueInfo.revenue = 0;
                }
                if (revenueInfo.adSource == null) {
                    revenueInfo.adSource = TextResolver.decode("", "");
                }
                params.putString(TextResolver.decode("", ""),
                        TextResolver.decode("", ""));
                params.putString(TextResolver.decode("", ""), revenueInfo.adPlatform);
                params.putString(TextResolver.decode("", ""), revenueInfo.adUnitId);
                params.putString(TextResolver.decode("", ""), revenueInfo.adSource);
                params.putDouble(TextResolver.decode("", ""), revenueInfo.revenue);
                params.putString(TextResolver.decode("", ""),
                        TextResolver.decode("", ""));
                if (getAnalytics() != null) {
                    // The same params are logged under two event names, and only when analytics is
                    // available.
                    getAnalytics().logEvent(TextResolver.decode("", ""), params);
                    getAnalytics().logEvent(TextResolver.decode("", ""), params);
                }
                Logger.log(TextResolver.decode("", "")
                        + revenueInfo.getAdUnitId());
            }
        });
    }

    public static void loadNativeAd() {
        // The native loader is registered only when the remote settings don't disable native
        // downloads.
        if (!AdSettings.getSettings().is_disable_download_native) {
            maxAds.registerNativeAdLoader(TextResolver.decode("", ""),
                    nativeAdPlacement, R.layout.cgoSYWGUdF, true);
        }
    }

    public static NativeAdManager getNativeAd(String adPlacement) {
        // Needs initialize to have run, because maxAds is dereferenced without a null check.
        return maxAds.getNativeAd(adPlacement);
    }

    public static void destroyNativeAd(NativeAdManager manager) {
        if (maxAds != null) {
            maxAds.destroyNativeAd(manager);
        }
    }

    public static boolean isAdReady() {
        // True if either the MAX interstitial or the AdMob interstitial is ready.
        return maxAds.isInterstitialReady() || MaxApplication.admobInterstitial.isLoaded();
    }
}
