// Stand-in for the Facebook Audience Network SDK (an ad service that can't be had here): a full-screen ad and its show config.
package com.facebook.ads;

public interface FullScreenAd {
    interface ShowAdConfig {
    }
}
