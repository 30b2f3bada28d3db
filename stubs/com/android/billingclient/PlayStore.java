// Stand-in for the app store's billing service (Google Play Billing, which can't be had here).
// It answers unpaid: the user owns nothing, and a purchase flow ends without a purchase. A product's
// price is a setting on this machine, the system property playstore.price.<productId>; unset, it is "".
// Only test code may set `paidForTests`, which makes the purchase flow complete as paid.
package com.android.billingclient;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class PlayStore {

    public interface PurchaseListener {
        void onPurchaseResult(String productId, boolean purchased);
    }

    /** Set only by tests: purchases complete as paid. */
    public static boolean paidForTests = false;

    private static PlayStore instance;

    private final Set<String> owned = new HashSet<>();

    public static synchronized PlayStore getInstance() {
        if (instance == null) {
            instance = new PlayStore();
        }
        return instance;
    }

    public String getPrice(String productId) {
        return System.getProperty("playstore.price." + productId, "");
    }

    /** The products the user owns. */
    public synchronized Set<String> queryPurchases() {
        return new HashSet<>(owned);
    }

    /** Runs the purchase flow; the listener hears the result on the main looper. */
    public void launchPurchase(Activity activity, final String productId, final PurchaseListener listener) {
        final boolean paid;
        synchronized (this) {
            paid = paidForTests;
            if (paid) {
                owned.add(productId);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseResult(productId, paid);
            }
        });
    }
}
