// Stand-in for Google AdMob (an ad service that can't be had here): an error while loading.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
