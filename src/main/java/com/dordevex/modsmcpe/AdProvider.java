package com.dordevex.modsmcpe;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * An ad network as AdDelegate drives it. The show methods answer false when no ad could be shown;
 * otherwise the callback gets the answer once the ad closes.
 */
public interface AdProvider {
    void initialize();

    void loadBanner(Activity activity, ViewGroup container);

    void hideBanner();

    void loadMrec(Activity activity, ViewGroup container);

    void hideMrec();

    void loadInterstitial(Activity activity);

    boolean showInterstitial(Activity activity, AdResultCallback callback);

    boolean isInterstitialReady();

    void loadRewarded(Activity activity);

    boolean showRewarded(Activity activity, RewardCallback callback);

    boolean isRewardedReady();

    void onResume(Activity activity);
}
