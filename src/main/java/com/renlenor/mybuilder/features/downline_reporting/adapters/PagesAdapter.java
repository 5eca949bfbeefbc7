/*
 * Draws a row of page-indicator marks, one per page, and highlights the index passed to setActive.
 * The circle flag, fixed at construction, chooses between two item layouts. With one page or fewer
 * the indicator shows nothing.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.PageIndicatorViewHolder;

/**
 * Pager indicator widget
 */

public class PagesAdapter extends RecyclerView.Adapter<PageIndicatorViewHolder> {


    private int mPages;
    /**
     * Starts at 0, so the first mark is highlighted until setActive is called.
     */
    private int active;
    private boolean circle;

    public PagesAdapter(int pages) {
        mPages = pages;
    }

    public PagesAdapter(int pages, boolean circle) {
        mPages = pages;
        this.circle = circle;
    }

    @NonNull
    @Override
    public PageIndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        int viewResource = R.layout.list_item_page;

        if(circle) {
            viewResource = R.layout.list_item_page_circle;
        }

        View view = inflater.inflate(viewResource, parent, false);

        return new PageIndicatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageIndicatorViewHolder holder, int position) {
        // Each mark repaints as active or inactive purely from its position, so there is no
        // per-item state to reset.
        holder.paintBackground(position == active);
    }

    @Override
    public int getItemCount() {
        // A single page would show a lone mark, so counts of 0 or 1 give 0 items; for example, 3
        // pages give 3 marks.
        return mPages <= 1 ? 0 : mPages;
    }

    public void setActive(int active) {
        this.active = active;
        // A full rebind repaints both the previously active mark and the new one.
        notifyDataSetChanged();
    }
}
