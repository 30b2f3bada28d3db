/*
 * Shows item screenshots in a RecyclerView, two per row: the constructor groups the flat item list
 * into rows of two, each row is one adapter position, and each holder fills its two image views
 * from its row. Images load asynchronously through Glide with a cross-fade, and tapping one stores
 * the item in ItemCatalog.selectedItem and opens ActivityDownload.
 */
package com.dordevex.modsmcpe;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dordevex.modsmcpe.data.Item;
import com.dordevex.modsmcpe.screens.ActivityDownload;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Each inner list holds one or two items; only the last row can hold one.
   */
  public List<List<Item>> rows = new ArrayList<>();
  public Activity activity;

  public ScreenshotAdapter(Activity activity, List<Item> list) {
    int itemsInRow = 0;
    List<Item> currentRow = new ArrayList<>();

    // Example: five items give rows [0,1], [2,3] and the leftover [4]; an empty list gives no rows
    // at all.
    for (int i = 0; i < list.size(); i++) {
      itemsInRow++;
      currentRow.add(list.get(i)); //add each time
      if (itemsInRow >= 2) { // col count
        // The copy is needed because currentRow is cleared and reused; adding it directly would
        // leave every row pointing at the same emptied list.
        rows.add(new ArrayList<>(currentRow)); // create a copy
        currentRow.clear();
        itemsInRow = 0;//reset
      }
    }
    if (!currentRow.isEmpty()) { // keep the incomplete last row
      rows.add(new ArrayList<>(currentRow));
    }
    this.activity = activity;
  }

  @Override
  public int getItemCount() {
    // Counts rows, not items, so five items report three positions.
    return rows.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ScreenshotViewHolder) {
      ((ScreenshotViewHolder) holder).bind(rows.get(position));
    }
  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches item views itself.
    View itemView =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_screenshot, parent, false);
    return new ScreenshotViewHolder(itemView);
  }

  public class ScreenshotViewHolder extends RecyclerView.ViewHolder {

    /**
     * Slot i shows item i of the bound row; two slots match the two-per-row grouping.
     */
    public List<ImageView> imageViews;
    public List<Item> items;

    public ScreenshotViewHolder(@NonNull View itemView) {
      super(itemView);
      imageViews = new ArrayList<ImageView>();
      imageViews.add(itemView.findViewById(R.id.screenshot1));
      imageViews.add(itemView.findViewById(R.id.screenshot2));
    }

    public final void loadScreenshot(final Item item, final ImageView imageView) {
      // Both listener callbacks return false, so Glide still updates the target as usual; on
      // success the placeholder background is also cleared.
      Glide.with(itemView)
          .load(item.GetUrlScreenshot())
          .listener(
              new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(
                    @Nullable GlideException e,
                    Object model,
                    Target<Drawable> target,
                    boolean isFirstResource) {
                  return false;
                }

                @Override
                public boolean onResourceReady(
                    Drawable resource,
                    Object model,
                    Target<Drawable> target,
                    DataSource dataSource,
                    boolean isFirstResource) {
                  imageView.setBackgroundColor(Color.TRANSPARENT);
                  return false;
                }
              })
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(imageView);

      // Made visible before the load finishes, because bind hid every slot first.
      imageView.setVisibility(View.VISIBLE);
      imageView.setOnClickListener(
          new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              // The tapped item is handed over through a shared static field before
              // ActivityDownload starts.
              ItemCatalog.selectedItem = item;
              AppPrefs.startActivity(activity, ActivityDownload.class, null);
            }
          });
    }

    /**
     * A null or empty row shows an error and returns, leaving the holder's previous items and
     * views as they were.
     */
    public void bind(List<Item> items) {
      if (items != null && items.size() > 0) {
        this.items = items;
      } else {
        Navigator.showError(
                TextResolver.resolve("", ""));
        return;
      }
      // Hiding every slot first keeps a recycled holder bound to a one-item row from still showing
      // the second image of its previous row.
      for (int i = 0; i < imageViews.size(); i++) {
        imageViews.get(i).setVisibility(View.GONE);
      }

      // Loops over the row's items rather than the views, so a one-item row fills only
      // screenshot1.
      for (int i = 0; i < this.items.size(); i++) {
        loadScreenshot(this.items.get(i), imageViews.get(i));
      }
    }
  }
}
