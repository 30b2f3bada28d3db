package com.dordevex.modsmcpe;

import android.content.Context;

/**
 * Holds the native ad of one placement: preloads it when asked and hands a fresh one once the last
 * was destroyed.
 */
public class NativeAdLoader {
    public Context context;
    public String adUnitId;
    public int layoutId;
    public String name;
    public NativeAdManager adManager;

    public NativeAdLoader(Context context, String adUnitId, int layoutId, boolean preload, String name) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.name = name;
        createAdManager();
        if (preload) {
            adManager.load();
        }
    }

    public NativeAdManager getAdManager() {
        if (adManager.destroyed) {
            createAdManager();
        }
        return adManager;
    }

    public final void createAdManager() {
        adManager = new NativeAdManager(context, adUnitId, layoutId);
        adManager.setLogTag(name);
    }
}
