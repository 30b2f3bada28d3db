package com.dordevex.modsmcpe;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.lottie.ads.adapters.max.MaxApplication;

import java.lang.ref.WeakReference;

/**
 * Hands the app's ad requests to the ad provider that AdManager sets up. A request that no ad can
 * answer still gets its answer (false).
 */
public class AdDelegate {
    public static AdDelegate instance;
    public Context context;
    public AdProvider provider;
    public WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    public static AdDelegate getInstance() {
        if (instance == null) {
            instance = new AdDelegate();
        }
        return instance;
    }

    public void init(Context context, AdProvider provider) {
        this.context = context;
        this.provider = provider;
        provider.initialize();
    }

    public void preloadInterstitial(Activity activity) {
        provider.loadInterstitial(activity);
    }

    public void showInterstitialWithCallback(Activity activity, AdResultCallback callback) {
        if (!provider.showInterstitial(activity, callback)) {
            callback.onResult(false);
        }
    }

    // A rewarded ad when one is loaded, else an interstitial.
    public void showAd(Activity activity, RewardCallback callback) {
        if (!provider.showRewarded(activity, callback)) {
            showInterstitialWithCallback(activity, callback::onResult);
        }
    }

    // The native slot holds an MREC.
    public void showNative(Activity activity, ViewGroup container) {
        provider.loadMrec(activity, container);
    }

    // A banner in the native ad layout that AdManager.inflateNativeAd put into the container.
    public void bindNativeAd(Activity activity, ViewGroup container) {
        provider.loadBanner(activity, (ViewGroup) container.getChildAt(0));
    }

    // Loads again, for the last resumed screen, the full-screen ads that are not ready.
    public void refresh() {
        Activity activity = resumedActivity.get();
        if (activity == null) {
            return;
        }
        if (!provider.isInterstitialReady()) {
            provider.loadInterstitial(activity);
        }
        if (!provider.isRewardedReady()) {
            provider.loadRewarded(activity);
        }
    }

    public void loadAppOpen() {
        MaxApplication.openAdManager.loadAd(context);
    }

    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
        provider.onResume(activity);
    }
}
