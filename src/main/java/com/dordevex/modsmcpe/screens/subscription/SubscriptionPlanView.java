/*
 * A ConstraintLayout that inflates the plan picker into itself and shows the three plan prices
 * from BillingManager. It forwards each click to a SubscriptionViewListener: the three plan
 * buttons report their PlanKeys value through onPlanSelected, and close reports onClose. The view
 * holds no purchase logic; the listener decides what a selection or close does.
 */
package com.dordevex.modsmcpe.screens.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordevex.modsmcpe.BillingManager;
import com.dordevex.modsmcpe.PlanKeys;
import com.dordevex.modsmcpe.R;
import com.dordevex.modsmcpe.TextResolver;

public class SubscriptionPlanView extends ConstraintLayout {

    public View closeButton;
    public View planOneButton;
    public View planTwoButton;
    public View planThreeButton;
    public TextView planOneText;
    public TextView planTwoText;
    public TextView planThreeText;
    /**
     * May be null; every click handler checks it, and with a null listener the buttons do nothing.
     */
    public SubscriptionViewListener listener;

    public SubscriptionPlanView(@NonNull Context context, SubscriptionViewListener viewListener) {
        super(context);
        // Inflating with this view as the root attaches the layout's children, which bindViews
        // then finds by id.
        LayoutInflater.from(context).inflate(R.layout.view_subscription_plans, this);
        // Set before bindViews, though the handlers read the field only when clicked.
        listener = viewListener;
        bindViews();
    }

    public final void bindViews() {
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        planOneButton = findViewById(R.id.btn_plan_one);
        planTwoButton = findViewById(R.id.btn_plan_two);
        planThreeButton = findViewById(R.id.btn_plan_three);
        planOneText = findViewById(R.id.text_plan_one_price);
        planTwoText = findViewById(R.id.text_plan_two_price);
        planThreeText = findViewById(R.id.text_plan_three_price);
        // Price text is built once at construction; a later price change in BillingManager is not
        // shown.
        planOneText.setText(BillingManager.getInstance(getContext()).getPrice(PlanKeys.planOne) + TextResolver.resolve("", ""));
        planOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPlanSelected(PlanKeys.planOne);
                }
            }
        });
        planTwoText.setText(BillingManager.getInstance(getContext()).getPrice(PlanKeys.planTwo) + TextResolver.resolve("", ""));
        planTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPlanSelected(PlanKeys.planTwo);
                }
            }
        });
        planThreeText.setText(BillingManager.getInstance(getContext()).getPrice(PlanKeys.planThree) + TextResolver.resolve("", ""));
        planThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPlanSelected(PlanKeys.planThree);
                }
            }
        });
    }

    /**
     * onPlanSelected receives one of PlanKeys.planOne, planTwo or planThree, and onClose is sent
     * only by the close button.
     */
    public interface SubscriptionViewListener {

        void onPlanSelected(String planKey);

        void onClose();
    }
}
