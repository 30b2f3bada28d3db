/*
 * Runs the one-time launch sequence. It resumes ads and connects billing, parses a bundled JSON
 * asset into the shared item catalog, then starts a remote config fetch. Whether the fetch fails
 * or succeeds, ad settings load and a delayed step shows either an interstitial or an open ad
 * before opening ActivityHome and finishing. A countdown timer fills progressText over the same
 * splash duration that the delayed step waits.
 */
package com.dordevex.modsmcpe.screens;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.remoteconfig.plugins.RemoteConfigController;
import com.google.gson.Gson;
import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.AdClosedCallback;
import com.dordevex.modsmcpe.AdManager;
import com.dordevex.modsmcpe.AdResultCallback;
import com.dordevex.modsmcpe.AdSettings;
import com.dordevex.modsmcpe.BillingManager;
import com.dordevex.modsmcpe.ItemCatalog;
import com.dordevex.modsmcpe.Navigator;
import com.dordevex.modsmcpe.R;
import com.dordevex.modsmcpe.ScreenTracker;
import com.dordevex.modsmcpe.StoragePaths;
import com.dordevex.modsmcpe.TextResolver;
import com.dordevex.modsmcpe.data.ItemGroup;

import java.io.InputStream;
import java.text.DecimalFormat;

public class ActivityStart extends Activity {

    public TextView progressText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start screen runs only once; a later start closes right away.
        if (AccessChecker.launched) {
            finish();
            return;
        }
        setContentView(R.layout.activity_start);
        AdManager.initialize(this);
        Navigator.setScreenMode(this, 1);
        // The flag is set before the rest of setup, so a second ActivityStart created later in the
        // same process takes the finish branch above.
        AccessChecker.launched = true;
        progressText = findViewById(R.id.progress_text);
        resetLaunchState();
        BillingManager.getInstance(this).connect();
        // The catalog is parsed synchronously on the main thread before the remote config fetch
        // begins.
        loadItemCatalog();
        // Both callbacks run the same continuation, so a failed fetch still leads to the ads and
        // the home screen.
        RemoteConfigController.Instance().StartFetchConfig(this, new RemoteConfigController.IRemoteConfigListeners() {
            @Override
            public void OnFail() {
                loadAdConfigAndContinue();
            }

            @Override
            public void OnSuccess() {
                loadAdConfigAndContinue();
            }
        });
        ScreenTracker.trackScreen(this);
    }

    /**
     * Publishes the parsed group in the static ItemCatalog.catalog field, then calls Init on it.
     */
    public final void loadItemCatalog() {
        String json = readAssetText();
        ItemGroup group = new Gson().fromJson(json, ItemGroup.class);
        ItemCatalog.catalog = group;
        group.Init();
    }

    /**
     * Reads stream.available() bytes in a single read and decodes them with a resolved charset
     * name; any exception is printed and yields null.
     */
    public final String readAssetText() {
        try {
            InputStream stream = getAssets().open(TextResolver.resolve("", ""));
            byte[] data = new byte[stream.available()];
            stream.read(data);
            stream.close();
            return new String(data, TextResolver.resolve("", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AdSettings.init runs before showAdThenHome, whose delayed step reads
     * AdSettings.getSettings().
     */
    public final void loadAdConfigAndContinue() {
        AdSettings.init(this);
        AdManager.initAds(this);
        showAdThenHome();
    }

    public final void resetLaunchState() {
        Navigator.showAdOnNavigate = false;
        AdManager.resumeAds(this);
    }

    public final void showAdThenHome() {
        // Both ad branches share this step, and finish removes the start screen once home is
        // opened.
        final Runnable navigate = new Runnable() {
            @Override
            public void run() {
                Navigator.navigate(ActivityStart.this, ActivityHome.class);
                finish();
            }
        };
        // After the splash delay an ad is shown, then the home screen opens.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The interstitial is used only when an ad is ready and the type equals 1; every
                // other case, including a ready ad of another type, goes to the open ad.
                if (AdManager.isAdReady() && AdSettings.getSettings().open_screen_ad_type == 1) {
                    AdManager.showInterstitial(ActivityStart.this, new AdResultCallback() {
                        @Override
                        public void onResult(boolean shown) {
                            // The shown flag is ignored, so navigation happens whether or not the
                            // ad appeared.
                            navigate.run();
                        }
                    });
                } else {
                    AdManager.showOpenAd(ActivityStart.this, new AdClosedCallback() {
                        @Override
                        public void onAdClosed() {
                            navigate.run();
                        }
                    });
                }
            }
        }, StoragePaths.splashDurationMillis);
        // Started right after the post, so the counter runs alongside the delay.
        startCountdown();
    }

    public final void startCountdown() {
        // Ticks every 10 ms for the whole splash duration.
        new CountDownTimer(StoragePaths.splashDurationMillis, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress as a percentage of the splash duration.
                int total = StoragePaths.splashDurationMillis;
                DecimalFormat percentFormat = new DecimalFormat(TextResolver.resolve("", ""));
                // For example, with a 3000 ms duration and 750 ms left, (3000 - 750) / 3000 * 100
                // gives 75 before formatting.
                progressText.setText(TextResolver.resolve("", "")
                        + percentFormat.format(((float) (total - millisUntilFinished) / (float) total) * 100)
                        + TextResolver.resolve("", ""));
            }

            @Override
            public void onFinish() {
                progressText.setText(TextResolver.resolve("", ""));
            }
        }.start();
    }

    /**
     * Left empty without calling super, so back is ignored during the splash.
     */
    @Override
    public void onBackPressed() {
    }
}
