/*
 * Stand-in for StickyHeadersRecyclerView's adapter interface (com.timehop.stickyheadersrecyclerview:library):
 * the served 0.4.3 is built on the support library's RecyclerView, and jetifying one small AAR would add a
 * rewriting tool and step to the build; see StickyRecyclerHeadersDecoration. A negative header id means
 * the item has no header.
 */
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
