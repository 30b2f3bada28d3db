// Stand-in for Google AdMob (an ad service that can't be had here): the paid event of an ad.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
