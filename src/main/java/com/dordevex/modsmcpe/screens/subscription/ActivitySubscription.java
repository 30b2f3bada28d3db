/*
 * Shows a subscription screen with a four-page auto-scrolling pager of plan slides and three plan
 * buttons whose prices come from BillingManager. The system back key is ignored. The close button
 * does not leave at once; it adds a SubscriptionPlanView overlay, and that overlay either starts a
 * purchase or finishes the activity. Purchases go through purchasePlan. On success it marks the
 * user premium, logs an event and shows a dialog whose completion finishes the screen. The
 * handler, pageIndex and autoScrollRunnable together drive the pager.
 */
package com.dordevex.modsmcpe.screens.subscription;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.BillingManager;
import com.dordevex.modsmcpe.Navigator;
import com.dordevex.modsmcpe.PlanFragment;
import com.dordevex.modsmcpe.PlanItem;
import com.dordevex.modsmcpe.PlanKeys;
import com.dordevex.modsmcpe.PlanPagerAdapter;
import com.dordevex.modsmcpe.PurchaseCallback;
import com.dordevex.modsmcpe.R;
import com.dordevex.modsmcpe.TextResolver;

import java.util.ArrayList;
import java.util.List;

public class ActivitySubscription extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View closeButton;
    public ViewGroup overlayContainer;
    public View planOneButton;
    public View planTwoButton;
    public View planThreeButton;
    public TextView planOneText;
    public TextView planTwoText;
    public TextView planThreeText;
    /**
     * Advanced only by autoScrollRunnable, so a manual swipe does not change where the next auto
     * step goes.
     */
    public int pageIndex = 0;
    /**
     * Milliseconds between automatic page changes.
     */
    public int autoScrollDelay = 3000;
    public Handler handler = new Handler();
    // Cycles through the four pager pages.
    public Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // From page 3 the index becomes 4 and wraps to 0, so the sequence runs 0, 1, 2, 3, 0
            // and onward.
            pageIndex++;
            if (pageIndex >= 4) {
                pageIndex = 0;
            }
            viewPager.setCurrentItem(pageIndex);
            // Reschedules itself on every run, so one post from setupPager keeps the cycle going.
            handler.postDelayed(autoScrollRunnable, autoScrollDelay);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AccessChecker.checkAccess(this)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_subscription);
        Navigator.setScreenMode(this, 1);
        // Views must be bound before setupPager uses viewPager and tabLayout.
        bindViews();
        setupPager();
    }

    @Override
    public void onBackPressed() {
    }

    public final void setupPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<PlanItem> items = buildPlanItems();
        // The fixed count of 4 relies on buildPlanItems returning four items and matches the wrap
        // point in autoScrollRunnable.
        for (int i = 0; i < 4; i++) {
            PlanFragment fragment = new PlanFragment();
            fragment.setItem(items.get(i));
            fragments.add(fragment);
        }
        viewPager.setAdapter(new PlanPagerAdapter(getSupportFragmentManager(), fragments));
        // The second argument keeps the tabs in step with later adapter changes.
        tabLayout.setupWithViewPager(viewPager, true);
        // Only the first auto step is posted here; later steps are posted by the runnable itself.
        handler.postDelayed(autoScrollRunnable, autoScrollDelay);
    }

    public final void bindViews() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        closeButton = findViewById(R.id.btn_close);
        overlayContainer = findViewById(R.id.overlay_container);
        planOneButton = findViewById(R.id.btn_plan_one);
        planTwoButton = findViewById(R.id.btn_plan_two);
        planThreeButton = findViewById(R.id.btn_plan_three);
        planOneText = findViewById(R.id.text_plan_one_price);
        planTwoText = findViewById(R.id.text_plan_two_price);
        planThreeText = findViewById(R.id.text_plan_three_price);
        // Instead of closing, an overlay with the plans is shown first.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubscriptionPlanView planView = new SubscriptionPlanView(ActivitySubscription.this, new SubscriptionPlanView.SubscriptionViewListener() {
                    @Override
                    public void onPlanSelected(String planKey) {
                        purchasePlan(planKey);
                    }

                    @Override
                    public void onClose() {
                        finish();
                    }
                });
                // Index 0 puts the overlay first among the container's children in drawing order,
                // and each click adds another overlay.
                overlayContainer.addView(planView, 0);
            }
        });
        // Each price label is the BillingManager price for that plan key followed by resolved
        // text.
        planOneText.setText(BillingManager.getInstance(this).getPrice(PlanKeys.planOne) + TextResolver.resolve("", ""));
        planOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchasePlan(PlanKeys.planOne);
            }
        });
        planTwoText.setText(BillingManager.getInstance(this).getPrice(PlanKeys.planTwo) + TextResolver.resolve("", ""));
        planTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchasePlan(PlanKeys.planTwo);
            }
        });
        planThreeText.setText(BillingManager.getInstance(this).getPrice(PlanKeys.planThree) + TextResolver.resolve("", ""));
        planThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchasePlan(PlanKeys.planThree);
            }
        });
    }

    /**
     * A one-line sketch: only a success callback is given, and it sets the shared BillingManager
     * instance's isPremium flag before the dialog appears.
     */
    public final void purchasePlan(String planKey) {
        // Captured so the callbacks inside the anonymous classes can reach this activity.
        final Activity activity = this;
        BillingManager.getInstance(this).purchase(this, planKey, new PurchaseCallback() {
            @Override
            public void onPurchased() {
                Navigator.trackEvent(TextResolver.resolve("", ""));
                BillingManager.getInstance(activity).isPremium = true;
                Navigator.showDialog(activity,
                        TextResolver.resolve("", ""),
                        TextResolver.resolve("", ""),
                        TextResolver.resolve("", ""),
                        null, new Navigator.NavigatorCallback() {
                            @Override
                            public void onComplete() {
                                // The screen closes only after the dialog reports completion.
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * Builds exactly four slides, each with two resolved texts and its own drawable.
     */
    public final List<PlanItem> buildPlanItems() {
        List<PlanItem> items = new ArrayList<>();
        items.add(new PlanItem(
                TextResolver.resolve("", ""),
                TextResolver.resolve("", ""),
                R.drawable.subscription_slide_1));
        items.add(new PlanItem(
                TextResolver.resolve("", ""),
                TextResolver.resolve("", ""),
                R.drawable.subscription_slide_2));
        items.add(new PlanItem(
                TextResolver.resolve("", ""),
                TextResolver.resolve("", ""),
                R.drawable.subscription_slide_3));
        items.add(new PlanItem(
                TextResolver.resolve("", ""),
                TextResolver.resolve("", ""),
                R.drawable.subscription_slide_4));
        return items;
    }
}
