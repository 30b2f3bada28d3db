/*
 * Builds the AdConfig with AdManager's interstitial and app-open unit ids, then initializes
 * AppContextHolder with this application.
 */
package com.dordevex.modsmcpe;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.airbnb.lottie.ads.adapters.max.MaxApplication;

public class App extends MaxApplication implements Configuration.Provider {
    @Override
    public void initializeApp() {
        adConfig = new AdConfig();
        adConfig.adUnitId = AdManager.interstitialUnitId;
        adConfig.appOpenAdUnitId = AdManager.openAdUnitId;
        AppContextHolder.getInstance().init(this);
    }

    /** WorkManager starts on demand with this configuration (notification work). */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default configuration, so WorkManager uses its standard executor and worker factory.
        return new Configuration.Builder().build();
    }
}
