/*
 * Shows SettingsItem rows, and each item supplies its own view type, view and binding. To create a
 * view it asks the first stored item with the requested type, and to bind it hands the holder's
 * view to the item at that position.
 */
package com.renlenor.mybuilder.features.news_feed.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.features.news_feed.SettingsItem;

import java.util.ArrayList;
import java.util.List;

public class FilterSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SettingsItem> mData;

    public FilterSettingsAdapter() {
        mData = new ArrayList<>();
    }

    public void add(final SettingsItem settingsItem) {
        mData.add(settingsItem);

        notifyItemInserted(mData.size() - 1);
    }

    public void add(final List<SettingsItem> settingsItems) {
        int start = mData.size();

        mData.addAll(settingsItems);

        // start is the old size, so adding 3 items to 5 notifies positions 5 to 7; an empty list
        // notifies a range of 0.
        notifyItemRangeInserted(start, mData.size() - start);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        SettingsItem matchingItem = null;
        // Items that share a view type must produce interchangeable views, because only the first
        // match builds them.
        for (SettingsItem settingsItem : mData) {
            if(settingsItem.getViewType() == viewType){
                matchingItem = settingsItem;
                break;
            }
        }

        if(matchingItem == null) {
            throw new NullPointerException("No holder found for the view type.");
        }

        View view = matchingItem.getView(parent.getContext(), parent);

        // An empty anonymous holder is enough because binding reads only holder.itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsItem info = mData.get(position);

        View view = holder.itemView;

        info.bindData(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
