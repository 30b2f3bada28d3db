/*
 * Shows a five-star rating prompt: the constructor inflates the layout and stores the listener,
 * then initViews finds the controls and wires their clicks. Tapping a star fills it and every
 * earlier star and enables the rate button. Rate and close both notify the listener first. Close
 * always removes the view, while rate removes it at once below five stars and, at five, first
 * starts an intent built from the package name.
 */
package com.dordevex.modsmcpe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class RatingView extends ConstraintLayout {

  public interface RatingListener {
    void onRate();

    void onDismiss();
  }

  /**
   * One-based count of filled stars, set by setRating; it stays 0 until a star is tapped.
   */
  public int rating;

  public RatingListener listener;

  public List<ImageView> stars;

  public View closeButton;

  public View rateButton;

  public TextView titleText;

  public ImageView star1;

  public ImageView star2;

  public ImageView star3;

  public ImageView star4;

  public ImageView star5;

  /**
   * Does nothing when the view is not attached; the cast assumes the parent is a ViewGroup.
   */
  public final void removeFromParent() {
    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
    }
  }

  /**
   * starIndex is zero-based and must be 0 to 4: index 2 empties all five stars, fills stars 0 to 2
   * and stores rating 3.
   */
  public final void setRating(int starIndex) {
    for (int i = 0; i < stars.size(); i++) {
      stars.get(i).setImageResource(R.drawable.star_empty);
    }

    for (int i = 0; i <= starIndex; i++) {
      stars.get(i).setImageResource(R.drawable.star_filled);
    }

    this.rating = starIndex + 1;
  }

  public final void updateRateButton(boolean enabled) {
    // Disabled means half-dimmed and unclickable, so taps before any star is chosen do nothing.
    rateButton.setAlpha(enabled ? 1.0f : 0.5f);
    rateButton.setClickable(enabled);
  }

  public final void initViews() {
    closeButton = findViewById(R.id.close_button);
    rateButton = findViewById(R.id.rate_button);
    titleText = findViewById(R.id.title_text);
    star1 = findViewById(R.id.star1);
    star2 = findViewById(R.id.star2);
    star3 = findViewById(R.id.star3);
    star4 = findViewById(R.id.star4);
    star5 = findViewById(R.id.star5);

    closeButton.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onDismiss();
            }

            removeFromParent();
          }
        });

    titleText.setText(
        TextResolver.resolve("", "")
            + getResources().getString(R.string.rating_title)
            + TextResolver.resolve("", ""));

    rateButton.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onRate();
            }

            // Since the button is only clickable after a star tap, rating here is 1 to 5; only 5
            // leads to the intent.
            if (rating < 5) {
              removeFromParent();
            } else {
              Context context = getContext();
              Uri uri = Uri.parse(TextResolver.resolve("", "") + context.getPackageName());
              // If startActivity throws, for example when no activity handles the intent, the
              // error is logged and the view stays attached.
              try {
                Intent intent = new Intent(TextResolver.resolve("", ""), uri);
                context.startActivity(intent);
                removeFromParent();
              } catch (Exception e) {
                Log.e(TextResolver.resolve("", ""), Log.getStackTraceString(e));
              }
            }
          }
        });

    // List order maps click index to star, so star1 is index 0 and setRating fills from the first
    // star upward.
    stars = new ArrayList<>();
    stars.add(star1);
    stars.add(star2);
    stars.add(star3);
    stars.add(star4);
    stars.add(star5);


    for (int i = 0; i < stars.size(); i++) {
      // A final copy lets each listener capture its own index instead of the changing loop
      // variable.
      final int starIndex = i;
      stars
          .get(i)
          .setOnClickListener(
              new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                  updateRateButton(true);
                  setRating(starIndex);
                }
              });
    }
    // Must follow setOnClickListener on the rate button, because setting a click listener makes a
    // view clickable again.
    updateRateButton(false);
  }

  public RatingView(Activity activity, RatingListener listener) {
    super(activity);
    // Inflating with this as root adds the layout's children here, which the findViewById calls in
    // initViews need.
    LayoutInflater.from(activity).inflate(R.layout.rating_view, this);
    this.listener = listener;
    initViews();
  }
}
