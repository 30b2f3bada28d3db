package com.dordevex.modsmcpe;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.PlayStore;

/** The subscription: whether the user is premium, the plans' prices and the purchase flow. */
public final class BillingManager {

    private static BillingManager instance;

    /** True while the user owns a plan: no ads and no subscription prompts. */
    public boolean isPremium = false;

    private final PlayStore store = PlayStore.getInstance();

    private BillingManager() {
    }

    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /** Reads the store's purchases: any owned plan makes the user premium. */
    public void connect() {
        for (String plan : store.queryPurchases()) {
            if (plan.equals(PlanKeys.planOne) || plan.equals(PlanKeys.planTwo) || plan.equals(PlanKeys.planThree)) {
                isPremium = true;
            }
        }
    }

    public String getPrice(String planKey) {
        return store.getPrice(planKey);
    }

    /** Starts the store's purchase flow; the callback runs only for a paid purchase. */
    public void purchase(Activity activity, String planKey, final PurchaseCallback callback) {
        store.launchPurchase(activity, planKey, new PlayStore.PurchaseListener() {
            @Override
            public void onPurchaseResult(String productId, boolean purchased) {
                if (purchased && callback != null) {
                    callback.onPurchased();
                }
            }
        });
    }
}
