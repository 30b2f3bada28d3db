/*
 * Loads and displays one AppLovin MAX native ad at a time and reports its revenue. loadAd swaps in
 * a fresh loader and requests an ad into a view built from the layout binder. A successful load
 * stores the ad and its view, releases the previous ad and fires the optional listener. showAd
 * attaches the stored view to a container, or loads first and calls itself again from the load
 * listener. destroy releases the ad and loader, after which showAd only logs and returns.
 */
package com.dordevex.modsmcpe;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.lang.ref.WeakReference;

public class NativeAdManager implements MaxAdRevenueListener {
    public Context context;
    public String adUnitId;
    public int layoutId;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd loadedAd;
    /**
     * Set only by destroy and checked only in showAd; loadAd does not consult it.
     */
    public boolean destroyed = false;
    public String logTag;

    /**
     * Assigned together with loadedAd on each successful load, and may be null since the SDK marks
     * it nullable.
     */
    public MaxNativeAdView adView;

    public NativeAdManager(Context context, String adUnitId, int layoutId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
    }

    public void load() {
        loadAd(null);
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public final void loadAd(AdLoadListener callback) {
        log(TextResolver.decode("", ""));

        // Each call drops the previous loader before building a new one, so at most one loader is
        // held.
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        nativeAdLoader = new MaxNativeAdLoader(adUnitId, context);
        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                log(TextResolver.decode("", ""));
            }
        });
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);

                log(TextResolver.decode("", ""));
            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {
                super.onNativeAdExpired(ad);

                log(TextResolver.decode("", ""));
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);

                log(TextResolver.decode("", "") + error.getCode() + TextResolver.decode("", "") + error.getMessage());
            }

            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView adView, MaxAd ad) {
                super.onNativeAdLoaded(adView, ad);

                // The earlier ad is released before being overwritten so the manager holds one ad
                // at a time.
                if (loadedAd != null) {
                    nativeAdLoader.destroy(loadedAd);
                }

                loadedAd = ad;
                NativeAdManager.this.adView = adView;

                if (callback != null) {
                    callback.onAdLoaded();
                }

                log(TextResolver.decode("", ""));
            }
        });
        nativeAdLoader.setRevenueListener(this);
        // Passes a view built from the binder so the ad fills the chosen layout's views.
        nativeAdLoader.loadAd(createAdView(layoutId));
    }

    public void showAd(final WeakReference<ViewGroup> container) {
        if (destroyed) {
            log(TextResolver.decode("", ""));

            return;
        }

        // A cleared weak reference means the container is gone, so the ad is released instead of
        // shown.
        if (container.get() == null) {
            log(TextResolver.decode("", ""));

            destroy();
            return;
        }

        final ViewGroup containerLayout = container.get();

        log(TextResolver.decode("", ""));
        // An Android view can have only one parent, so an ad view still attached elsewhere is not
        // reused and a new ad is loaded instead.
        if (loadedAd != null && adView.getParent() == null) {
            containerLayout.removeAllViews();
            containerLayout.addView(adView);
            log(TextResolver.decode("", ""));
        } else {
            // No attachable ad yet: load one and retry once it has arrived
            log(TextResolver.decode("", ""));
            loadAd(new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    // Runs the same checks again, including the destroyed flag and whether the
                    // container still exists.
                    showAd(container);
                }
            });
        }
    }

    public void destroy() {
        // The destroyed flag is set only when a loader existed, so destroy before any load leaves
        // showAd working.
        if (nativeAdLoader != null) {
            if (loadedAd != null) {
                nativeAdLoader.destroy(loadedAd);
                loadedAd = null;
            }

            nativeAdLoader.destroy();
            destroyed = true;
            log(TextResolver.decode("", ""));
        }
    }

    public final void log(String message) {
        // If setLogTag was never called, Java string concatenation writes the tag as null.
        Logger.log(TextResolver.decode("", "") + message + TextResolver.decode("", "") + logTag);
    }

    public final MaxNativeAdView createAdView(int layoutId) {
        return new MaxNativeAdView(createBinder(layoutId), context);
    }

    public final MaxNativeAdViewBinder createBinder(int layoutId) {
        // -1 selects the bundled default layout; the same view ids below are bound whatever layout
        // is chosen.
        if (layoutId == -1) {
            layoutId = com.airbnb.lottie.ads.adapters.max.R.layout.qclEgjyAji;
        }

        return new MaxNativeAdViewBinder.Builder(layoutId)
                .setTitleTextViewId(com.airbnb.lottie.ads.adapters.max.R.id.qHLJG4aqbB)
                .setBodyTextViewId(com.airbnb.lottie.ads.adapters.max.R.id.N7yJAEH3ov)
                .setIconImageViewId(com.airbnb.lottie.ads.adapters.max.R.id.Bsl2oMioSv)
                .setMediaContentViewGroupId(com.airbnb.lottie.ads.adapters.max.R.id.C3QB8NN9RC)
                .setOptionsContentViewGroupId(com.airbnb.lottie.ads.adapters.max.R.id.uSSpUsceo9)
                .setCallToActionButtonId(com.airbnb.lottie.ads.adapters.max.R.id.zNBCGyUEqr)
                .build();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Copies the ad's revenue, unit id, network name, placement and format label into one
        // record.
        AdRevenueInfo adRevenueInfo = new AdRevenueInfo();
        adRevenueInfo.revenue = ad.getRevenue();
        adRevenueInfo.adUnitId = ad.getAdUnitId();
        adRevenueInfo.adSource = ad.getNetworkName();
        adRevenueInfo.placement = ad.getPlacement();
        adRevenueInfo.adFormat = ad.getFormat().getLabel();
        // Revenue is dropped when no tracker instance exists.
        if(AdRevenueTracker.getInstance() != null) {
            AdRevenueTracker.getInstance().track(adRevenueInfo);
        }
    }
}
