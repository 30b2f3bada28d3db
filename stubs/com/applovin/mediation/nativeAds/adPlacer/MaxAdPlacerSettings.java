// Stand-in for AppLovin MAX (an ad service that can't be had here): where the ad placer would put its
// ads. The stand-in's placer places none, so the positions are taken and not kept.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacerSettings {
    public MaxAdPlacerSettings(String adUnitId) {
    }

    public void addFixedPosition(int position) {
    }

    public void setRepeatingInterval(int interval) {
    }
}
