// Stand-in for Google AdMob (an ad service that can't be had here): what its full-screen ads share. Shown, an ad
// displays nothing but reports showed, impression, paid (nothing earned) and dismissed; shown without an
// Activity, or a second time, it reports a failure to show.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidEventListener;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = this.callback != null ? this.callback : new FullScreenContentCallback() {
        };
        if (activity == null || shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(0, activity == null ? "no activity" : "already shown"));
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        if (paidEventListener != null) {
            paidEventListener.onPaidEvent(new AdValue(0));
        }
        callback.onAdDismissedFullScreenContent();
    }
}
