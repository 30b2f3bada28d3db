package com.dordevex.modsmcpe.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.airbnb.lottie.ads.adapters.max.MaxApplication;
import com.dordevex.modsmcpe.AdManager;
import com.dordevex.modsmcpe.App;
import com.dordevex.modsmcpe.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {

    @Test
    public void manifestsApplicationSetsAdConfigAndContextThenStartsAds() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertSame(app, AppContextHolder.getInstance().getContext());
        assertNotNull(app.adConfig);
        assertEquals(AdManager.interstitialUnitId, app.adConfig.adUnitId);
        assertSame(app.adConfig, MaxApplication.adSdk.adConfig);
        assertSame(app, MaxApplication.adSdk.context);
        assertEquals(app.adConfig.appOpenAdUnitId, MaxApplication.openAdManager.adUnitId);
    }
}
