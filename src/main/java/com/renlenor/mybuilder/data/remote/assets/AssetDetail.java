/*
 * Holds one deserialized asset reference plus an optional sample. Gson fills the single asset
 * field from whichever one of its listed keys appears in the JSON. getDetailedAssetMap hands the
 * asset back as a one-entry map.
 */
package com.renlenor.mybuilder.data.remote.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.features.samples.data.Sample;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetDetail {

    @SerializedName(
            value = "Link",
            alternate = {"Video", "Panel", "Pdf", "Drip", "Audio", "Survey", "Presentation", "TrainingVideo", "TrainingPdf"}
    )
    @Expose
    Asset detailedAssetMap;

    @SerializedName("MyshipAsset")
    @Expose
    public Sample myshipAsset;

    /**
     * Builds a new map on each call, so edits to the result never reach the field. A present asset
     * comes back under the key "Value", and a missing one gives an empty map.
     */
    public Map<String, Asset> getDetailedAssetMap() {
        if (detailedAssetMap != null) {
            Map<String, Asset> map = new LinkedHashMap<>();
            map.put("Value", detailedAssetMap);
            return map;
        }
        return Collections.emptyMap();
    }

    public void setDetailedAssetMap(Asset detailedAssetMap) {
        this.detailedAssetMap = detailedAssetMap;
    }

}
