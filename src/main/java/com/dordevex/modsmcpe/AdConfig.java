package com.dordevex.modsmcpe;

import android.os.Bundle;

/**
 * The ad unit ids an ad provider loads from, and what AdRequestProvider puts into every AdMob
 * request: the request agent and the network extras.
 */
public class AdConfig {
    public String appId;
    public String adUnitId;
    public String bannerAdUnitId;
    public String mrecAdUnitId;
    public String interstitialAdUnitId;
    public String rewardedAdUnitId;
    public String nativeUnitId;
    public String appOpenAdUnitId;
    public String requestAgent;
    public Bundle extras = new Bundle();

    public String getRequestAgent() {
        return requestAgent;
    }

    public Bundle getExtras() {
        return extras;
    }
}
