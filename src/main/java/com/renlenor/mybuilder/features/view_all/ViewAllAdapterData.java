package com.renlenor.mybuilder.features.view_all;

import com.renlenor.mybuilder.data.local.AssetGeneric;

import java.util.List;

/**
 * The assets of a section, with headers, and the section's asset type, for the view-all grid.
 */
public class ViewAllAdapterData {

    private final List<AssetGeneric> mAssetList;
    private final String mAssetType;

    public ViewAllAdapterData(List<AssetGeneric> assetList, String assetType) {
        mAssetList = assetList;
        mAssetType = assetType;
    }

    public List<AssetGeneric> getAssetList() {
        return mAssetList;
    }

    public String getAssetType() {
        return mAssetType;
    }
}
