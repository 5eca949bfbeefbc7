package com.renlenor.mybuilder.features.media_list.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.remote.AssetSection;

/**
 * Holder of one item of a media section's row, bound to an asset of that section.
 */
public class BindableViewHolder extends RecyclerView.ViewHolder {

    protected final AssetSection mAssetSection;
    protected final String mContactId;

    public BindableViewHolder(View itemView, AssetSection assetSection, String contactId) {
        super(itemView);
        mAssetSection = assetSection;
        mContactId = contactId;
    }

    public void bind(AssetGeneric asset) {
    }

    public void unbind() {
    }
}
