/*
 * A RecyclerView adapter that shows a list of Item screenshots, loaded through Glide with a
 * cross-fade. Tapping a row stores its Item in ItemCatalog.selectedItem and then opens
 * ActivityDownload. layoutType is fixed per adapter, so every row uses the same layout. Each view
 * holder remembers the last Item bound to it, and its click listener reads that field, so a
 * recycled holder opens whichever item it currently shows.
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

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Item> items;
    public int layoutType;
    public Activity activity;

    public ItemAdapter(Activity activity, List<Item> items, int layoutType) {
        this.items = items;
        this.layoutType = layoutType;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType is ignored; a value of 2 picks the small layout, and any other value picks the
        // large one.
        if (layoutType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_small, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_large, parent, false);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is an ItemViewHolder, so this check passes for all
        // holders this adapter creates.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        /**
         * Set in bind and read by the click listener; it stays null until the first non-null bind,
         * so a tap before then stores null as the selected item.
         */
        public Item item;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is handed over through the static field rather than the third
                    // startActivity argument, which is null, so it must be assigned before the
                    // activity starts.
                    ItemCatalog.selectedItem = item;
                    AppPrefs.startActivity(activity, ActivityDownload.class, null);
                }
            });
        }

        public void bind(Item item) {
            // A null entry shows a message and returns early without clearing this.item or the
            // image, so the holder keeps the item and picture from its previous bind.
            if (item == null) {
                Navigator.showMessage(TextResolver.resolve("", ""));
                return;
            }

            this.item = item;

            Glide.with(itemView)
                    .load(item.GetUrlScreenshot())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide; the background
                                // stays, because it is cleared only on success.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Image loaded successfully, remove the background
                                image.setBackgroundColor(Color.TRANSPARENT);
                                return false;
                                // Returning false indicates that the target's onResourceReady
                                // will be called and the resource will be set normally
                            }
                        })
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(image);
        }
    }

    /**
     * Replaces only the list reference and sends no change notification, so the caller must notify
     * the adapter for the RecyclerView to redraw; getItemCount reads the new list.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }


}
