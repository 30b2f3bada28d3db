/*
 * Wraps the AppLovin MAX SDK behind the AdProvider interface and manages banner, MREC,
 * interstitial, rewarded and native ads for one AdConfig. initialize must run first. Each load
 * method builds a MAX object from the matching ad unit id in adConfig, attaches a listener and
 * starts loading. The matching show method stores a callback that the listener later fires once
 * and then clears. Failed interstitial and rewarded loads retry after a capped exponential delay,
 * and each of these ads reloads after it is hidden or fails to display, while native ads are
 * served through named NativeAdLoader entries.
 */
package com.airbnb.lottie.ads.adapters.max;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dordevex.modsmcpe.AdConfig;
import com.dordevex.modsmcpe.AdProvider;
import com.dordevex.modsmcpe.AdResultCallback;
import com.dordevex.modsmcpe.AdRevenueTracker;
import com.dordevex.modsmcpe.Logger;
import com.dordevex.modsmcpe.NativeAdLoader;
import com.dordevex.modsmcpe.NativeAdManager;
import com.dordevex.modsmcpe.RewardCallback;
import com.dordevex.modsmcpe.TextResolver;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Registered as its own revenue listener on every banner, MREC, interstitial and rewarded ad it
 * creates, so onAdRevenuePaid receives paid events from all four formats.
 */
public class MaxAdProvider implements AdProvider, MaxAdRevenueListener {
    public Context context;
    public MaxAdView bannerAdView;
    public MaxAdView mrecAdView;
    public MaxRewardedAd rewardedAd;
    public MaxInterstitialAd interstitialAd;
    /**
     * Set only by showInterstitial when the MAX ad is actually shown. The listener reports true on
     * hide or false on display failure, then nulls the field so a later event cannot report the
     * same show twice.
     */
    public AdResultCallback interstitialCallback;
    /**
     * Set only by showRewarded just before showAd. It is fired once from onAdHidden or
     * onAdDisplayFailed and then cleared.
     */
    public RewardCallback rewardCallback;
    public AdConfig adConfig;
    /**
     * Counts consecutive failed interstitial loads. It is reset to 0 in onAdLoaded and used as the
     * exponent of the retry delay.
     */
    public int interstitialRetryAttempt;
    public int rewardedRetryAttempt;
    /**
     * Cleared in showRewarded before each show and set by onUserRewarded, so the value reported on
     * hide reflects only the current show.
     */
    public boolean userRewarded = false;
    /**
     * Read inside the SDK initialization callback, so it must be set before initialization
     * completes for the open-ad manager to be created.
     */
    public static boolean openAdEnabled;
    /**
     * Keyed by the caller's name. An entry is added once and never replaced or removed here.
     */
    public HashMap<String, NativeAdLoader> nativeAdLoaders = new HashMap<>();
    public static long openAdDelaySeconds = 3L;

    public MaxAdProvider(Context context, AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    @Override
    public void initialize() {
        // The creative debugger keeps its SDK default only when Logger.debugEnabled is true;
        // otherwise it is switched off before the SDK starts.
        if (!Logger.debugEnabled) {
            AppLovinSdk.getInstance(this.context).getSettings().setCreativeDebuggerEnabled(false);
        }
        // Consent is set to true unconditionally before initializeSdk, so it is in place when the
        // SDK starts.
        AppLovinPrivacySettings.setHasUserConsent(true, this.context);
        AppLovinSdk.getInstance(this.context).setMediationProvider(TextResolver.resolve("", ""));
        AppLovinSdk.initializeSdk(this.context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
                // The open-ad manager is created only inside this completion callback, so it never
                // exists before the SDK reports it is ready.
                if (MaxAdProvider.openAdEnabled) {
                    new MaxOpenAdManager(MaxAdProvider.this.context, MaxAdProvider.this.adConfig.appOpenAdUnitId);
                }
            }
        });
    }

    @Override
    public void loadBanner(Activity activity, ViewGroup viewGroup) {
        log(TextResolver.resolve("", ""));
        // The previous view is destroyed before the field is overwritten. Without this, calling
        // loadBanner twice would leave the old view alive and loading with nothing referencing it.
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }
        this.bannerAdView = new MaxAdView(this.adConfig.bannerAdUnitId, activity);
        this.bannerAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdHidden(MaxAd maxAd) {
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                // Logs the MAX error code and message; the banner view does not retry here.
                MaxAdProvider.this.log(TextResolver.resolve("", "") + maxError.getCode() + TextResolver.resolve("", "") + maxError.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            }
        });
        this.bannerAdView.setRevenueListener(this);
        // The container is cleared and made visible again because hideBanner may have set it to
        // GONE. Without removeAllViews, an earlier banner view would stay beside the new one.
        viewGroup.removeAllViews();
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.addView(this.bannerAdView);
        this.bannerAdView.loadAd();
    }

    @Override
    public void hideBanner() {
        // Requires a prior loadBanner, since it dereferences bannerAdView. Auto-refresh is stopped
        // so the hidden view stops fetching ads, and the view stays attached while only its parent
        // is set to GONE.
        this.bannerAdView.setExtraParameter(TextResolver.resolve("", ""), TextResolver.resolve("", ""));
        this.bannerAdView.stopAutoRefresh();
        ViewGroup viewGroup = (ViewGroup) this.bannerAdView.getParent();
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMrec(Activity activity, ViewGroup viewGroup) {
        if (this.mrecAdView != null) {
            this.mrecAdView.destroy();
        }
        // The MREC view passes MaxAdFormat.MREC explicitly. Otherwise it follows the same destroy,
        // attach and load sequence as loadBanner.
        this.mrecAdView = new MaxAdView(this.adConfig.mrecAdUnitId, MaxAdFormat.MREC, activity);
        this.mrecAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                MaxAdProvider.this.log(TextResolver.resolve("", "") + maxError.getCode() + TextResolver.resolve("", "") + maxError.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
            }
        });
        this.mrecAdView.setRevenueListener(this);
        viewGroup.removeAllViews();
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.addView(this.mrecAdView);
        this.mrecAdView.loadAd();
    }

    @Override
    public void hideMrec() {
        // Mirrors hideBanner and has the same precondition: loadMrec must have run, or mrecAdView
        // is null.
        this.mrecAdView.setExtraParameter(TextResolver.resolve("", ""), TextResolver.resolve("", ""));
        this.mrecAdView.stopAutoRefresh();
        ViewGroup viewGroup = (ViewGroup) this.mrecAdView.getParent();
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadInterstitial(Activity activity) {
        log(TextResolver.resolve("", ""));
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        // Any earlier interstitial is destroyed first, so only one instance is listened to at a
        // time.
        this.interstitialAd = new MaxInterstitialAd(this.adConfig.interstitialAdUnitId, activity);
        this.interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
                MaxAdProvider.this.interstitialRetryAttempt = 0;
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
                if (MaxAdProvider.this.interstitialCallback != null) {
                    MaxAdProvider.this.interstitialCallback.onResult(true);
                    MaxAdProvider.this.interstitialCallback = null;
                }
                // Reloading right after the ad is hidden keeps an interstitial loading for the
                // next show.
                MaxAdProvider.this.interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                MaxAdProvider.this.log(TextResolver.resolve("", "") + maxError.getCode() + TextResolver.resolve("", "") + maxError.getMessage());
                // The delay is 2^min(6, attempt) seconds. The first failure waits 2 s (2000 ms),
                // the third waits 8 s, and from the sixth failure on every retry waits 64 s.
                MaxAdProvider.this.interstitialRetryAttempt++;
                // retry with exponential backoff, capped at 2^6 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable reads the field when it runs, so if loadInterstitial
                        // replaced the ad in the meantime, the newer instance is the one loaded.
                        MaxAdProvider.this.interstitialAd.loadAd();
                    }
                }, TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, MaxAdProvider.this.interstitialRetryAttempt))));
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // The reload starts before the callback reports false. Clearing the callback
                // afterwards keeps onAdHidden from reporting this show again.
                MaxAdProvider.this.interstitialAd.loadAd();
                if (MaxAdProvider.this.interstitialCallback != null) {
                    MaxAdProvider.this.interstitialCallback.onResult(false);
                    MaxAdProvider.this.interstitialCallback = null;
                }
                MaxAdProvider.this.log(TextResolver.resolve("", "") + maxError.getCode() + TextResolver.resolve("", "") + maxError.getMessage());
            }
        });
        this.interstitialAd.setRevenueListener(this);
        this.interstitialAd.loadAd();
    }

    @Override
    public boolean showInterstitial(Activity activity, AdResultCallback adResultCallback) {
        log(TextResolver.resolve("", ""));
        // When MAX has no ready interstitial, a fresh load starts and the call goes to
        // MaxApplication.admobInterstitial, whose result is returned. The given callback goes to
        // that fallback and is never stored in interstitialCallback.
        if (this.interstitialAd == null) {
            log(TextResolver.resolve("", ""));
            loadInterstitial(activity);
            return MaxApplication.admobInterstitial.show(activity, adResultCallback);
        } else if (!isInterstitialReady()) {
            log(TextResolver.resolve("", ""));
            loadInterstitial(activity);
            return MaxApplication.admobInterstitial.show(activity, adResultCallback);
        } else {
            // The callback is stored before showAd so the listener's hide or failure event can
            // find it. Returning true means the show was started, not that it finished.
            this.interstitialCallback = adResultCallback;
            this.interstitialAd.showAd();
            return true;
        }
    }

    @Override
    public boolean isInterstitialReady() {
        return this.interstitialAd != null && this.interstitialAd.isReady();
    }

    @Override
    public void loadRewarded(Activity activity) {
        // MaxRewardedAd.getInstance is keyed by ad unit id, so repeated calls reuse the same
        // object. That object gets its listener and revenue listener set again before a new load.
        this.rewardedAd = MaxRewardedAd.getInstance(this.adConfig.rewardedAdUnitId, activity);
        this.rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
                MaxAdProvider.this.rewardedRetryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
                if (MaxAdProvider.this.rewardCallback != null) {
                    // Reports whether onUserRewarded fired during this show, clears the callback
                    // and then preloads the next ad.
                    MaxAdProvider.this.rewardCallback.onResult(MaxAdProvider.this.userRewarded);
                    MaxAdProvider.this.rewardCallback = null;
                }
                MaxAdProvider.this.rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                MaxAdProvider.this.log(TextResolver.resolve("", "") + maxError.getCode() + TextResolver.resolve("", "") + maxError.getMessage());
                // Uses the same backoff as interstitials with its own counter, so after four
                // straight rewarded failures the next try waits 16 s no matter how interstitial
                // loads fare.
                MaxAdProvider.this.rewardedRetryAttempt++;
                // retry with exponential backoff, capped at 2^6 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MaxAdProvider.this.rewardedAd.loadAd();
                    }
                }, TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, MaxAdProvider.this.rewardedRetryAttempt))));
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                MaxAdProvider.this.log(TextResolver.resolve("", "") + maxError.getCode() + TextResolver.resolve("", "") + maxError.getMessage());
                // The reload starts before the callback reports false. The callback is then
                // cleared so a later hide event is not reported for this show.
                MaxAdProvider.this.rewardedAd.loadAd();
                if (MaxAdProvider.this.rewardCallback != null) {
                    MaxAdProvider.this.rewardCallback.onResult(false);
                    MaxAdProvider.this.rewardCallback = null;
                }
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
                // Only records the grant. The callback is not fired until the ad is hidden, so a
                // reward earned mid-video is reported once, on close.
                MaxAdProvider.this.userRewarded = true;
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
            }
        });
        this.rewardedAd.setRevenueListener(this);
        this.rewardedAd.loadAd();
    }

    @Override
    public boolean showRewarded(Activity activity, RewardCallback rewardCallback) {
        // Unlike showInterstitial, this has no fallback network. When the ad is missing or not
        // ready it starts a load and returns false without ever calling rewardCallback.
        Logger.log(TextResolver.resolve("", ""));
        if (this.rewardedAd == null) {
            Logger.logWarning(TextResolver.resolve("", ""));
            loadRewarded(activity);
            return false;
        } else if (!this.rewardedAd.isReady()) {
            Logger.logWarning(TextResolver.resolve("", ""));
            loadRewarded(activity);
            return false;
        } else {
            // The reset must come before showAd, or a reward from the previous show could be
            // reported for this one.
            this.userRewarded = false;
            this.rewardCallback = rewardCallback;
            this.rewardedAd.showAd();
            return true;
        }
    }

    @Override
    public boolean isRewardedReady() {
        return this.rewardedAd != null && this.rewardedAd.isReady();
    }

    public final void log(String message) {
        // Prepends the resolved prefix to each message this class logs, then hands it to Logger.
        Logger.log(TextResolver.resolve("", "") + message);
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        // Each paid event from the banner, MREC, interstitial and rewarded ads is passed unchanged
        // to AdRevenueTracker.
        AdRevenueTracker.trackRevenue(maxAd);
    }

    public void destroyNativeAd(NativeAdManager nativeAdManager) {
        // A null manager is ignored, so callers can pass the result of getNativeAd without
        // checking it.
        if (nativeAdManager != null) {
            nativeAdManager.destroy();
        }
    }

    public void registerNativeAdLoader(String name, String adUnitId, int layoutId, boolean preload) {
        // A name that is already registered returns early, so the first adUnitId, layoutId and
        // preload for that name are kept and later ones are ignored.
        if (this.nativeAdLoaders.containsKey(name)) {
            return;
        }
        log(TextResolver.resolve("", "") + name);
        this.nativeAdLoaders.put(name, new NativeAdLoader(this.context, adUnitId, layoutId, preload, name));
    }

    public NativeAdManager getNativeAd(String name) {
        // An unregistered name is logged and yields null. Otherwise the loader's current manager
        // is returned.
        if (!this.nativeAdLoaders.containsKey(name)) {
            log(TextResolver.resolve("", "") + name);
            return null;
        }
        return this.nativeAdLoaders.get(name).getAdManager();
    }

    public MaxRecyclerAdapter createAdPlacerAdapter(String adUnitId, Activity activity, RecyclerView.Adapter adapter) {
        MaxAdPlacerSettings maxAdPlacerSettings = new MaxAdPlacerSettings(adUnitId);
        // The placer settings get fixed positions 2 and 8 plus a repeating interval of 6, and the
        // returned adapter wraps the caller's adapter with them.
        maxAdPlacerSettings.addFixedPosition(2);
        maxAdPlacerSettings.addFixedPosition(8);
        maxAdPlacerSettings.setRepeatingInterval(6);
        MaxRecyclerAdapter maxRecyclerAdapter = new MaxRecyclerAdapter(maxAdPlacerSettings, adapter, activity);
        maxRecyclerAdapter.setListener(new MaxAdPlacer.Listener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {
            }

            @Override
            public void onAdRemoved(int position) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
            }

            @Override
            public void onAdLoaded(int position) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                MaxAdProvider.this.log(TextResolver.resolve("", ""));
            }
        });
        return maxRecyclerAdapter;
    }

    public MaxNativeAdViewBinder createNativeAdViewBinder(int layoutId) {
        // -1 selects the bundled default layout. Any other layout id is used as given and must
        // contain views with each id bound below.
        if (layoutId == -1) {
            layoutId = R.layout.max_default_native_ad_layout;
        }
        return new MaxNativeAdViewBinder.Builder(layoutId).setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view).setIconImageViewId(R.id.icon_image_view).setMediaContentViewGroupId(R.id.media_view_container).setOptionsContentViewGroupId(R.id.options_view_container).setCallToActionButtonId(R.id.cta_button).build();
    }
}
