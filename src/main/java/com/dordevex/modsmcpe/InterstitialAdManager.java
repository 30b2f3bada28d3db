/*
 * Loads and shows one full-screen interstitial ad at a time through the Google Mobile Ads SDK,
 * logs each step, and forwards paid-event revenue to AdRevenueTracker. initialize must run first,
 * because loadAd reads the context and ad unit id that it stores. The interstitialAd field is the
 * shared state: a successful load fills it, while a dismissal or a failure to show clears it and
 * starts a new load. A failed load leaves it null and schedules a retry whose delay doubles with
 * each consecutive failure.
 */
package com.dordevex.modsmcpe;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;

public class InterstitialAdManager implements OnPaidEventListener {

    public Context context;
    public AdConfig adConfig;

    public InterstitialAdManager() {
    }

    /**
     * Result callback for the ad now showing. It receives true on dismissal and false on a show
     * failure, and is cleared after one call so it fires at most once per show.
     */
    public AdResultCallback listener;
    public InterstitialAd interstitialAd;
    /**
     * Counts consecutive failed loads and sets the exponent of the retry delay. It is reset to
     * zero after a successful load.
     */
    public int retryCount;

    public boolean isLoaded() {
        return interstitialAd != null;
    }

    /**
     * When no ad is ready, this returns false and starts a load instead of showing. Otherwise it
     * installs the callbacks, stores the listener and shows the ad, returning true.
     */
    public boolean show(Activity activity, AdResultCallback listener) {
        log(TextResolver.decode("",
                ""));
        if (interstitialAd == null) {
            log(TextResolver.decode("", ""));
            loadAd();
            return false;
        }

        interstitialAd.setOnPaidEventListener(this);

        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdClicked() {
                log(TextResolver.decode("", ""));
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                log(TextResolver.decode("", ""));

                // The reference is dropped and a new load started so that a later show has a fresh
                // ad, and only then is the caller told the result.
                interstitialAd = null;
                loadAd();

                if (InterstitialAdManager.this.listener != null) {
                    InterstitialAdManager.this.listener.onResult(true);
                    InterstitialAdManager.this.listener = null;
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                log(TextResolver.decode("", "") + adError.toString());
                interstitialAd = null;
                loadAd();

                if (InterstitialAdManager.this.listener != null) {
                    InterstitialAdManager.this.listener.onResult(false);
                    InterstitialAdManager.this.listener = null;
                }
            }


            @Override
            public void onAdImpression() {
                log(TextResolver.decode("", ""));
            }

            @Override
            public void onAdShowedFullScreenContent() {
                log(TextResolver.decode("", ""));
            }
        });

        // Stored before show so the callbacks above can find it; any earlier listener is replaced.
        this.listener = listener;
        interstitialAd.show(activity);
        return true;
    }

    public void loadAd() {

        log(TextResolver.decode("", ""));

        // Needs the context and adConfig from initialize. The callbacks below run later, once the
        // SDK reports the outcome.
        InterstitialAd.load(context, adConfig.adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        log(TextResolver.decode("", "") + loadAdError.toString());

                        interstitialAd = null;
                        retryWithBackoff();

                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        InterstitialAdManager.this.interstitialAd = interstitialAd;

                        log(TextResolver.decode("", ""));
                        // Resetting here makes the next failure start again at the shortest delay.
                        retryCount = 0;

                    }
                });
    }

    public final void log(String message) {
        Logger.log(TextResolver.decode("", "") + message);
    }

    // Exponential backoff: 2^retries seconds, capped at 64 seconds
    public final void retryWithBackoff() {

        // Because of the pre-increment, the first failure waits 2^1 = 2 s and the second 4 s. From
        // the sixth failure on, the exponent is capped at 6, giving 2^6 = 64 s.
        int delay = (int) Math.pow(2, Math.min(6, ++retryCount));
        long delayMillis = TimeUnit.SECONDS.toMillis(delay);

        // The retry calls loadAd again, and another failure comes back here with retryCount one
        // higher.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        }, delayMillis);
    }

    /**
     * Receives revenue events for the ad passed to show, which registers this object as that ad's
     * paid-event listener.
     */
    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        AdRevenueTracker.track(adValue,
                TextResolver.decode("", "")
        );
    }

    /**
     * Stores the context and ad config for later loads and starts SDK initialization. Completion
     * is only logged; no load is started here.
     */
    public void initialize(Context context, AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;

        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                log(TextResolver.decode("", ""));
            }
        });
    }

}
