// Stand-in for the AppLovin SDK (an ad service that can't be had here): its settings.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    public void setCreativeDebuggerEnabled(boolean enabled) {
    }
}
