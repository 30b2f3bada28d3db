/*
 * Turns AdMob AdValue and MAX MaxAd events into AdRevenueInfo records and passes each one to every
 * listener in a static list, in the order the listeners were added.
 */
package com.dordevex.modsmcpe;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands every paid ad event (AdMob, MAX) to the registered listeners.
 */
public class AdRevenueTracker {
    public static final AdRevenueTracker INSTANCE = new AdRevenueTracker();
    /**
     * Static and shared by all callers; a listener added twice is called twice for each event.
     */
    public static final List<AdRevenueListener> listeners = new ArrayList<>();

    public static AdRevenueTracker getInstance() {
        return INSTANCE;
    }

    public static void addListener(AdRevenueListener listener) {
        listeners.add(listener);
    }

    public static void track(AdValue adValue, String adFormat) {
        AdRevenueInfo info = new AdRevenueInfo();
        // AdMob reports revenue in micros, so 2_500_000 micros becomes 2.5.
        info.revenue = adValue.getValueMicros() / 1_000_000.0;
        info.adFormat = adFormat;
        // Only revenue and format are set on this path; the unit id, source, placement and
        // platform stay null.
        getInstance().track(info);
    }

    public static void trackRevenue(MaxAd ad) {
        AdRevenueInfo info = new AdRevenueInfo();
        info.revenue = ad.getRevenue();
        info.adUnitId = ad.getAdUnitId();
        info.adSource = ad.getNetworkName();
        info.placement = ad.getPlacement();
        info.adFormat = ad.getFormat().getLabel();
        getInstance().track(info);
    }

    public void track(AdRevenueInfo info) {
        for (AdRevenueListener listener : listeners) {
            listener.onAdRevenuePaid(info);
        }
    }
}
