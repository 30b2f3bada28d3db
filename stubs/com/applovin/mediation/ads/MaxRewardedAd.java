// Stand-in for AppLovin MAX (an ad service that can't be had here): a rewarded ad (see FullScreenAd). A shown ad
// counts as watched to the end, and so rewarded, while watchedToEnd is set (a test may clear it).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullScreenAd {
    public static boolean watchedToEnd = true;

    private MaxRewardedAdListener rewardedListener;

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, MaxAdFormat.REWARDED);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
        this.rewardedListener = listener;
    }

    @Override
    void beforeHidden() {
        if (rewardedListener == null) {
            return;
        }
        rewardedListener.onRewardedVideoStarted(ad);
        if (watchedToEnd) {
            rewardedListener.onRewardedVideoCompleted(ad);
            rewardedListener.onUserRewarded(ad, new MaxReward());
        }
    }
}
