/*
 * Wraps a content adapter and shows its items in a RecyclerView with ad rows between them, the gap
 * before each ad taken in turn from the intervals list. A position map, rebuilt from the content
 * count, records for each row whether it is an ad or which content item it shows; item count, view
 * types and binding all read it. An observer on the content adapter rebuilds the map on every
 * content change, and unregisterDataObserver removes it. Content holders go to the content adapter
 * for each lifecycle call, while ad holders are created and handled here.
 */
package com.dordevex.modsmcpe;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InterleavedAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static final int VIEW_TYPE_CONTENT = 0;
  public static final int VIEW_TYPE_AD = 1;

  public RecyclerView.Adapter<RecyclerView.ViewHolder>
      contentAdapter;

  /**
   * Number of content items to show before each ad, in order; the last value repeats for every
   * later ad.
   */
  public List<Integer> intervals;
  public List<Integer> positionMap;
  /**
   * Which interval applies to the next ad; shared by rebuildPositions and currentInterval, which
   * clamps it.
   */
  public int intervalIndex;
  public String adUnitId;
  public RecyclerView.AdapterDataObserver dataObserver;

  public InterleavedAdAdapter(
      RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
      String adUnitId, List<Integer> intervals) {
    this.contentAdapter = adapter;
    registerDataObserver();
    this.adUnitId = adUnitId;
    // Intervals must be set before the map is built on the next line, since rebuildPositions reads
    // them.
    this.intervals = intervals;
    this.rebuildPositions();
  }

  public void unregisterDataObserver() {
    this.contentAdapter.unregisterAdapterDataObserver(this.dataObserver);
  }

  // Maps adapter positions to content positions, -1 marking an ad slot
  public final void rebuildPositions() {
    int itemsSinceAd = 0;
    intervalIndex = 0;
    positionMap = new ArrayList<>();
    final int count = this.contentAdapter.getItemCount();

    // With intervals [2, 3] and six content items the map becomes [0, 1, -1, 2, 3, 4, -1, 5]: no
    // ad leads the list and none follows the last item, since an ad is added only before a content
    // item.
    for(int i = 0; i < count; i++) {
      if(itemsSinceAd >= this.currentInterval()) {
        this.positionMap.add(-1);
        intervalIndex++;
        itemsSinceAd = 0;
      }
      this.positionMap.add(i);
      itemsSinceAd++;
    }
  }

  @Override
  public int getItemCount() {
    return positionMap.size();
  }

  @Override
  public int getItemViewType(int position) {
    return this.positionMap.get(position) == -1 ?
        VIEW_TYPE_AD : this.contentAdapter.getItemViewType(
            this.positionMap.get(position));
  }

  public final int currentInterval() {
    // Clamping writes back to intervalIndex, so further increments in rebuildPositions keep
    // returning the last gap.
    if (intervalIndex >= intervals.size()) {
      intervalIndex = intervals.size() - 1;
    }
    return intervals.get(intervalIndex);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Ad rows are bound only when the holder is an AdViewHolder; content rows go to the content
    // adapter with their content index.
    if(getItemViewType(position) == VIEW_TYPE_AD) {
      Logger.log(TextResolver.decode("", ""));
      if(holder instanceof AdViewHolder) {
        ((AdViewHolder)holder).bind();
      }
    } else {
      this.contentAdapter.onBindViewHolder(holder, this.positionMap.get(position));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if(viewType == VIEW_TYPE_AD) {
      Logger.log(TextResolver.decode("", ""));
      return new AdViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(com.airbnb.lottie.ads.core.R.layout.HMJCpHFeRB, parent, false), this.adUnitId);
    } else {
      return this.contentAdapter.onCreateViewHolder(parent, viewType);
    }
  }

  @Override
  public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
    return !(holder instanceof AdViewHolder)
        ? this.contentAdapter.onFailedToRecycleView(holder)
        : super.onFailedToRecycleView(holder);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    if(!(holder instanceof AdViewHolder)) {
      this.contentAdapter.onViewAttachedToWindow(holder);
    } else {
      super.onViewAttachedToWindow(holder);
    }
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    if(!(holder instanceof AdViewHolder)) {
      this.contentAdapter.onViewDetachedFromWindow(holder);
    } else {
      // Detached ad holders also release their ad after the base call.
      super.onViewDetachedFromWindow(holder);
      ((AdViewHolder)holder).release();
    }
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    if(!(holder instanceof AdViewHolder)) {
      this.contentAdapter.onViewRecycled(holder);
    } else {
      super.onViewRecycled(holder);
    }
  }

  public final void registerDataObserver() {
    this.dataObserver = new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        // The map is rebuilt before notifying so the new item count and view types are in place
        // when the RecyclerView asks for them.
        InterleavedAdAdapter.this.rebuildPositions();
        InterleavedAdAdapter.this.notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        InterleavedAdAdapter.this.rebuildPositions();
        // Content positions become this adapter's positions, past the ad rows before them.
        for (int i = positionStart; i < positionStart + itemCount; i++) {
          InterleavedAdAdapter.this.notifyItemChanged(InterleavedAdAdapter.this.positionMap.indexOf(i));
        }
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        // The payload is dropped, so changed rows get a full rebind.
        this.onItemRangeChanged(positionStart, itemCount);
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        // Rows past the insert move across ad rows, and ad rows come or go: all rows change.
        this.onChanged();
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.onChanged();
      }

      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        this.onChanged();
      }
    };
    this.contentAdapter.registerAdapterDataObserver(this.dataObserver);
  }
}
