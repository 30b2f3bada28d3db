package com.dordevex.modsmcpe;

/** Switches of the app's build. */
public final class FeatureFlags {

    /** When true, downloads start without an ad. */
    public static boolean adsDisabled = false;

    private FeatureFlags() {
    }
}
