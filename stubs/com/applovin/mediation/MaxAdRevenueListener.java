// Stand-in for AppLovin MAX (an ad service that can't be had here): the paid event of an ad.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
