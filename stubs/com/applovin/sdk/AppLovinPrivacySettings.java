// Stand-in for the AppLovin SDK (an ad service that can't be had here): the user's consent (nothing is sent, so it is not kept).
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasConsent, Context context) {
    }
}
