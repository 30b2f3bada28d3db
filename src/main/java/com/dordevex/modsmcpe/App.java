package com.dordevex.modsmcpe;

import com.airbnb.lottie.ads.adapters.max.MaxApplication;

public class App extends MaxApplication {
    @Override
    public void initializeApp() {
        adConfig = new AdConfig();
        adConfig.adUnitId = AdManager.interstitialUnitId;
        adConfig.appOpenAdUnitId = AdManager.openAdUnitId;
        AppContextHolder.getInstance().init(this);
    }
}
