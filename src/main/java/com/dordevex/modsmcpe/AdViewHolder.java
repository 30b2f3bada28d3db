/*
 * Creates one NativeAdManager per holder on the first bind, reuses it on each later bind, and
 * destroys it on release so that the next bind builds a new one.
 */
package com.dordevex.modsmcpe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * An ad row of InterleavedAdAdapter: bind() shows a native ad in the row, release() destroys it.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public String adUnitId;
    public NativeAdManager adManager;

    public AdViewHolder(View itemView, String adUnitId) {
        super(itemView);
        this.adUnitId = adUnitId;
    }

    public void bind() {
        if (adManager == null) {
            adManager = new NativeAdManager(itemView.getContext(), adUnitId, -1);
        }
        // The row's root view must be a ViewGroup, or this cast throws ClassCastException.
        adManager.showAd(new WeakReference<>((ViewGroup) itemView));
    }

    public void release() {
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
    }
}
