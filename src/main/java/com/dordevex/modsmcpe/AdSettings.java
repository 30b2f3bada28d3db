/*
 * Replaces the static settings with a Gson parse of the saved remote config JSON; callers read
 * them through getSettings, which gives a default instance until init has run.
 */
package com.dordevex.modsmcpe;

import android.content.Context;

import com.google.firebase.remoteconfig.plugins.RemoteConfigController;
import com.google.gson.Gson;

/** Ad and screen settings, read from the saved remote config (a JSON object); unset fields keep these values. */
public class AdSettings {

    private static AdSettings settings = new AdSettings();

    public boolean is_enable_download_dummy_information;
    public boolean isDisableDownloadMinimizeImage;
    public boolean is_disable_download_native;
    public int interval_show_native_download;
    public int screen_download_native_type;
    public int times_show_rate;
    public int times_show_subscription;
    public int open_screen_ad_type;
    public int times_loading_interstitial;
    public int times_interval_interstitial;

    public static void init(Context context) {
        String json = RemoteConfigController.Instance().GetConfig(context);
        AdSettings loaded = new Gson().fromJson(json, AdSettings.class);
        // Gson yields null when there is no JSON to read, so the settings fall back to a fresh
        // instance with every field false or zero instead of staying null.
        settings = loaded != null ? loaded : new AdSettings();
    }

    public static AdSettings getSettings() {
        return settings;
    }
}
