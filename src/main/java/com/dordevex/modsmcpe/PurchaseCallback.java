package com.dordevex.modsmcpe;

/** Hears of a completed, paid purchase. */
public interface PurchaseCallback {
    void onPurchased();
}
