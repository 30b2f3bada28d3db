// Stand-in for the Facebook Audience Network SDK (an ad service that can't be had here): an interstitial and the builder of its show config.
package com.facebook.ads;

public class InterstitialAd implements FullScreenAd {
    public static class InterstitialAdShowConfigBuilder {
        public FullScreenAd.ShowAdConfig build() {
            return new FullScreenAd.ShowAdConfig() {
            };
        }
    }
}
