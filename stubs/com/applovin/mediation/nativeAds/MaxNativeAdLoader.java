// Stand-in for AppLovin MAX (an ad service that can't be had here): loads native ads into the view it is given, at
// once, and reports loaded and paid.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd(MaxNativeAdView adView) {
        MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.NATIVE);
        if (listener != null) {
            listener.onNativeAdLoaded(adView, ad);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
    }

    public void destroy(MaxAd ad) {
        // The stand-in holds nothing for an ad.
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
