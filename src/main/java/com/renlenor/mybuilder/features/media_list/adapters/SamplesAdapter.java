/*
 * Shows up to ten Samples of one AssetGroup using a single view type. Every row gets the width and
 * height looked up for "myship_asset". A row click passes that row's Sample to the listener from
 * setListener. The listener can be set or replaced at any time, because each click reads it when
 * it happens.
 */
package com.renlenor.mybuilder.features.media_list.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.features.media_list.viewholders.BindableViewHolder;
import com.renlenor.mybuilder.features.media_list.viewholders.SampleInnerViewHolder;
import com.renlenor.mybuilder.features.samples.data.Sample;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.utils.AssetGroup;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter for the samples of one group, showing at most 10 items
 */
public class SamplesAdapter extends RecyclerView.Adapter<BindableViewHolder> {

    private static final int VIEW_SAMPLE = 2;

    private ItemClickListener.OnOneClickListener<Sample> mOnOneClickListener;

    private final List<Sample> mSamples = new ArrayList<>();

    private final AssetSection mAssetSection;
    private final String mContactId;

    public SamplesAdapter(AssetGroup group, String contactId) {
        // The samples are copied at construction, and group.samples() must be non-null or addAll
        // throws.
        mSamples.addAll(group.samples());
        mAssetSection = group.section();
        mContactId = contactId;
    }

    public void setListener(ItemClickListener.OnOneClickListener<Sample> onOneClickListener) {
        mOnOneClickListener = onOneClickListener;
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Looked up on each holder creation with the same key, so every row gets the same size:
        // index 3 as width and index 4 as height.
        int[] margins = CachedUrlFactory.getTypedDimensions("myship_asset", parent.getContext());

        return new SampleInnerViewHolder(inflater.inflate(R.layout.list_item_media_sample, parent, false), mAssetSection, mContactId, margins[3], margins[4]);
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof SampleInnerViewHolder) {
            Sample entry = mSamples.get(position);
            ((SampleInnerViewHolder)holder).bind(entry);

            // Set on every bind with that row's Sample captured, so a recycled row reports its
            // current sample.
            holder.itemView.setOnClickListener(view -> {
                if (mOnOneClickListener != null) {
                    mOnOneClickListener.onItemClicked(entry);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 12 samples give 10 rows.
        return mSamples.size() <= 10 ? mSamples.size() : 10;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_SAMPLE;
    }

    @NonNull
    public List<Sample> getSamples() {
        // Returns the internal list itself, not a copy, and it includes samples past the tenth.
        return mSamples;
    }
}
