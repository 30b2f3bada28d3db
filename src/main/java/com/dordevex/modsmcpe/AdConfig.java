package com.dordevex.modsmcpe;

/**
 * The ad unit ids an ad provider loads from.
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
}
