/*
 * Exercises the app's ad layer under Robolectric: AdManager's interstitial and rewarded paths,
 * paid-event reporting to analytics, native ads alone and inside InterleavedAdAdapter, and the
 * AdMob app-open ad. setUp builds a started activity, clears the revenue listeners, resets the
 * interstitial timer and initializes AdManager, then registers its own listener, so revenue
 * reported through AdRevenueTracker collects in paid and each show callback's answer collects in
 * results. AdManager, BillingManager, AdSettings and AdRevenueTracker keep static or singleton
 * state across tests, so tearDown resets the fields that tests change.
 */
package com.dordevex.modsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.ads.adapters.max.MaxAdProvider;
import com.airbnb.lottie.ads.adapters.max.MaxApplication;
import com.airbnb.lottie.ads.adapters.max.backfill.AdmobOpenAdManager;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/** The app's ad code (AdManager, MaxAdProvider, the AdMob managers) over the ad stand-ins; App starts it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private Activity activity;
    /**
     * Answers passed to the show callbacks, in call order.
     */
    private final List<Boolean> results = new ArrayList<>();
    private final List<AdRevenueInfo> paid = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listeners are cleared before addListener below, so a listener left by an earlier
        // test cannot double the entries in paid.
        AdRevenueTracker.listeners.clear();
        // Zero puts the next allowed interstitial time in the past, so the interval holds back no
        // show unless a test sets it.
        AdManager.nextInterstitialTimeSeconds = 0;
        AdManager.initialize(activity);
        AdRevenueTracker.addListener(paid::add);
    }

    @After
    public void tearDown() {
        // isPremium and the interval live on shared instances that outlast the test, so they are
        // put back for the next one.
        BillingManager.getInstance(activity).isPremium = false;
        AdSettings.getSettings().times_interval_interstitial = 0;
        AdRevenueTracker.listeners.clear();
    }

    @Test
    public void interstitialAnswersAtOnceForPremiumAndInsideTheInterval() {
        // A premium user is answered true without an ad: the timer stays 0, no toast appears and
        // no revenue is paid.
        BillingManager.getInstance(activity).isPremium = true;
        AdManager.showInterstitial(activity, results::add);
        assertEquals(0, AdManager.nextInterstitialTimeSeconds);
        assertEquals(0, ShadowToast.shownToastCount());

        BillingManager.getInstance(activity).isPremium = false;
        // With the next allowed time 100 seconds ahead, the call is answered at once and a toast
        // shows the seconds left; it reads 100 or 99 depending on whether a second boundary passes
        // between the two clock reads.
        AdManager.nextInterstitialTimeSeconds = AdManager.currentTimeSeconds() + 100;
        AdManager.showInterstitial(activity, results::add);
        long secondsLeft = Long.parseLong(ShadowToast.getTextOfLatestToast().toString());
        assertTrue(secondsLeft == 100 || secondsLeft == 99);

        // Both early answers are true, so the caller carries on as if an ad had been shown.
        assertEquals(Arrays.asList(true, true), results);
        assertTrue(paid.isEmpty());
    }

    @Test
    public void interstitialFallsBackToAdMobThenWaitsTheInterval() {
        // A 60-second interval means a shown interstitial pushes the next allowed time about a
        // minute ahead.
        AdSettings.getSettings().times_interval_interstitial = 60;
        // After resumeAds an AdMob interstitial is loaded; the test keeps it to check that it is
        // replaced after showing.
        AdManager.resumeAds(activity);
        InterstitialAd admob = MaxApplication.admobInterstitial.interstitialAd;
        assertTrue(AdManager.isAdReady());

        // The show answers true once, then a newly loaded AdMob ad replaces the one shown and the
        // next allowed time moves at least 59 seconds ahead; 59 rather than 60 leaves room for the
        // clock ticking over.
        AdManager.showInterstitial(activity, results::add);
        assertEquals(Collections.singletonList(true), results);
        assertNotSame(admob, MaxApplication.admobInterstitial.interstitialAd);
        assertNotNull(MaxApplication.admobInterstitial.interstitialAd);
        assertTrue(AdManager.nextInterstitialTimeSeconds >= AdManager.currentTimeSeconds() + 59);

        // No ad anywhere: the caller still gets its answer.
        AdManager.nextInterstitialTimeSeconds = 0;
        // Clearing both the AdMob and the Max interstitial leaves nothing to show, so the answer
        // is false.
        MaxApplication.admobInterstitial.interstitialAd = null;
        AdManager.getMaxAds().interstitialAd = null;
        AdManager.showInterstitial(activity, results::add);
        assertEquals(Arrays.asList(true, false), results);
    }

    @Test
    public void rewardedAdAnswersWhetherTheRewardWasEarned() {
        // With a rewarded ad loaded, showInterstitialAd answers whether the reward was earned:
        // true when the ad is watched to the end, false otherwise.
        AdManager.getMaxAds().loadRewarded(activity);
        AdManager.showInterstitialAd(activity, results::add);
        // watchedToEnd is static on MaxRewardedAd, so the finally block restores it for later
        // tests.
        MaxRewardedAd.watchedToEnd = false;
        try {
            AdManager.showInterstitialAd(activity, results::add);
        } finally {
            MaxRewardedAd.watchedToEnd = true;
        }
        assertEquals(Arrays.asList(true, false), results);
        // Each of the two shows reports a paid event, whether the reward was earned or not.
        assertEquals(2, paid.size());
    }

    @Test
    public void rewardedAdThatFailsToDisplayAnswersNo() throws Exception {
        MaxAdProvider max = AdManager.getMaxAds();
        max.loadRewarded(activity);
        // Setting rewardCallback directly lets the failure be raised without showing the ad first.
        max.rewardCallback = results::add;
        // The ad service reports that the ad it was showing could not be displayed.
        Field listener = Class.forName("com.applovin.mediation.ads.FullScreenAd").getDeclaredField("listener");
        listener.setAccessible(true);
        ((MaxAdListener) listener.get(max.rewardedAd)).onAdDisplayFailed(null, new MaxError(-1, "display failed"));

        // The failure answers false and clears rewardCallback once it has been used.
        assertEquals(Collections.singletonList(false), results);
        assertNull(max.rewardCallback);
    }

    @Test
    public void paidEventsReachAnalyticsWithTheirFieldsSet() {
        FirebaseAnalytics analytics = AdManager.getAnalytics();
        // Events are counted before and after, because initialize may already have logged some.
        int before = analytics.events.size();
        AdManager.loadInterstitial(activity);
        AdManager.showInterstitial(activity, results::add);

        assertEquals(Collections.singletonList(true), results);
        // One load and show adds two analytics events, and the first of them carries parameters.
        assertEquals(2, analytics.events.size() - before);
        assertFalse(analytics.events.get(before).params.isEmpty());
        // The revenue record keeps the format name, the interstitial unit id, and a source and
        // platform that are not null.
        AdRevenueInfo info = paid.get(0);
        assertEquals("INTERSTITIAL", info.adFormat);
        assertEquals(AdManager.interstitialUnitId, info.getAdUnitId());
        assertNotNull(info.adSource);
        assertNotNull(info.adPlatform);
    }

    @Test
    public void nativeAdFillsItsContainerAndIsReleased() {
        // Loading first means getNativeAd hands back a manager whose ad is already loaded.
        AdManager.loadNativeAd();
        NativeAdManager ad = AdManager.getNativeAd("");
        assertNotNull(ad.loadedAd);
        FrameLayout container = new FrameLayout(activity);
        // showAd takes the container through a WeakReference and puts the ad view into it, which
        // is then found by its view id.
        ad.showAd(new WeakReference<>(container));
        assertNotNull(container.findViewById(R.id.qHLJG4aqbB));

        // destroyNativeAd marks the manager destroyed and drops its loaded ad.
        AdManager.destroyNativeAd(ad);
        assertTrue(ad.destroyed);
        assertNull(ad.loadedAd);

        // The next screen gets a fresh ad, which loads and then fills.
        NativeAdManager next = AdManager.getNativeAd("");
        // After the old manager is destroyed, getNativeAd returns a new one whose ad loads and
        // fills the second container, which brings paid events to two.
        assertNotSame(ad, next);
        FrameLayout second = new FrameLayout(activity);
        next.showAd(new WeakReference<>(second));
        assertNotNull(second.findViewById(R.id.qHLJG4aqbB));
        assertEquals(2, paid.size());

        // Closed while its ad is still loading: the ad that arrives later is not shown.
        NativeAdManager loading = new NativeAdManager(activity, AdManager.nativeUnitId, -1);
        // Giving the manager a loader by hand means destroy runs while a load is pending, and
        // destroyed must then be set.
        loading.nativeAdLoader = new MaxNativeAdLoader(AdManager.nativeUnitId, activity);
        loading.destroy();
        assertTrue(loading.destroyed);
    }

    @Test
    public void interleavedAdRowsShowANativeAdUntilDetached() {
        // The wrapped adapter has three text rows and the ad position list holds 2, so there are
        // four rows in all and position 2 has the ad view type.
        InterleavedAdAdapter adapter = new InterleavedAdAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        }, AdManager.nativeUnitId, Collections.singletonList(2));
        assertEquals(4, adapter.getItemCount());
        assertEquals(InterleavedAdAdapter.VIEW_TYPE_AD, adapter.getItemViewType(2));

        // Creating and binding the ad row directly loads a native ad into the row's container,
        // whose first child holds the ad view.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), InterleavedAdAdapter.VIEW_TYPE_AD);
        adapter.onBindViewHolder(row, 2);
        AdViewHolder adRow = (AdViewHolder) row;
        View adView = ((ViewGroup) row.itemView).getChildAt(0);
        assertNotNull(adView.findViewById(R.id.qHLJG4aqbB));
        NativeAdManager ad = adRow.adManager;
        // Detaching the row destroys its manager and clears adRow.adManager, so a recycled holder
        // starts without an ad.
        adapter.onViewDetachedFromWindow(row);
        assertTrue(ad.destroyed);
        assertNull(adRow.adManager);
    }

    @Test
    public void interleavedRowsFollowContentChangesPastAnAdRow() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
        RecyclerView.Adapter<RecyclerView.ViewHolder> content = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Ad position 2 places an ad row after the first two items.
        list.setAdapter(new InterleavedAdAdapter(content, AdManager.nativeUnitId, Collections.singletonList(2)));
        // Measuring and laying out a 1000 by 20000 area binds every row, so
        // findViewHolderForAdapterPosition finds a holder for each position; ad rows print as
        // "ad".
        Supplier<String> rows = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 20000);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                shown.append(row instanceof TextView ? ((TextView) row).getText() : "ad").append(' ');
            }
            return shown.toString();
        };
        assertEquals("a b ad c d ", rows.get());

        // Content item 2 sits at adapter position 3, after the ad, and the change must refresh
        // that row rather than the ad.
        items.set(2, "C");
        content.notifyItemChanged(2);
        assertEquals("a b ad C d ", rows.get());

        // An item past the ad row also brings a second ad row.
        items.add(3, "X");
        // After the insert the content has five items and the adapter adds a second ad row before
        // "d", so seven rows show.
        content.notifyItemInserted(3);
        assertEquals("a b ad C X ad d ", rows.get());
    }

    @Test
    public void openAdExpiresAfterFourHoursAndReloadsAfterCloseOrFailure() {
        // openAdManager is static and shared by all tests, so this test loads its own ad first.
        AdmobOpenAdManager openAd = MaxApplication.openAdManager;
        openAd.loadAd(activity);
        int[] closed = new int[1];
        // closed counts callback runs and is a one-element array so that the lambda can change it.
        AdClosedCallback callback = () -> closed[0]++;

        AppOpenAd first = openAd.appOpenAd;
        // The loaded ad shows, runs the callback once and pays once, and a new ad replaces it.
        MaxApplication.showOpenAd(activity, callback);
        assertEquals(1, closed[0]);
        assertEquals(1, paid.size());
        assertNotSame(first, openAd.appOpenAd);
        assertTrue(openAd.isAdAvailable());

        // Four hours old: not shown, the caller is answered and a fresh ad loads.
        openAd.loadTime -= TimeUnit.HOURS.toMillis(4);
        // Moving loadTime back four hours makes isAdAvailable false, so this show pays nothing:
        // closed becomes 2 and paid stays at 1.
        assertFalse(openAd.isAdAvailable());
        AppOpenAd stale = openAd.appOpenAd;
        MaxApplication.showOpenAd(activity, callback);
        assertEquals(2, closed[0]);
        assertEquals(1, paid.size());
        assertNotSame(stale, openAd.appOpenAd);
        assertTrue(openAd.isAdAvailable());

        // Failing to show (no screen to show on) also answers and loads the next.
        AppOpenAd unshown = openAd.appOpenAd;
        // A null activity makes the show fail; isShowingAd ends false and a new ad is loaded.
        MaxApplication.showOpenAd(null, callback);
        assertEquals(3, closed[0]);
        assertFalse(openAd.isShowingAd);
        assertNotSame(unshown, openAd.appOpenAd);
        assertTrue(openAd.isAdAvailable());
    }

    @Test
    public void openAdShowsWhenTheAppComesToTheForeground() {
        // Android installs the manifest's providers at start; Robolectric does when one is asked for.
        activity.getContentResolver().acquireContentProviderClient("com.dordevex.modsmcpe.androidx-startup").close();
        AdmobOpenAdManager openAd = MaxApplication.openAdManager;
        openAd.loadAd(activity);
        AppOpenAd loaded = openAd.appOpenAd;

        // Starting a second activity brings the app to the foreground, but the ad is not shown at
        // once, only after the main looper runs for 333 ms.
        Robolectric.buildActivity(Activity.class).setup();
        assertSame(loaded, openAd.appOpenAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(333));

        // After the idle a paid event has arrived and a new ad has replaced the one shown.
        assertFalse(paid.isEmpty());
        assertNotSame(loaded, openAd.appOpenAd);
    }
}
