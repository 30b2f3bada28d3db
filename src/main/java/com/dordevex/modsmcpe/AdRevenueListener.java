/*
 * Registered through AdRevenueTracker.addListener, it receives each tracked paid event.
 */
package com.dordevex.modsmcpe;

public interface AdRevenueListener {
    void onAdRevenuePaid(AdRevenueInfo revenueInfo);
}
