// Stand-in for AppLovin MAX (an ad service that can't be had here): an ad it "served". Nothing was
// served by a network, so it earned nothing and names no network or placement.
package com.applovin.mediation;

public final class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public double getRevenue() {
        return 0;
    }

    public String getNetworkName() {
        return null;
    }

    public String getPlacement() {
        return null;
    }
}
