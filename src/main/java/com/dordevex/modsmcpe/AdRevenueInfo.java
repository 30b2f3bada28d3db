/*
 * A plain record of one paid ad event; AdRevenueTracker fills the fields its source provides.
 */
package com.dordevex.modsmcpe;

/**
 * One paid ad event.
 */
public class AdRevenueInfo {
    public double revenue;
    public String adUnitId;
    public String adSource;
    public String placement;
    public String adFormat;
    public String adPlatform;

    public String getAdUnitId() {
        return adUnitId;
    }
}
