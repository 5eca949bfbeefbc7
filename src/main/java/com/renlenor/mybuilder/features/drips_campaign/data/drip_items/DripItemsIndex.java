/*
 * The answer of drip_items/index: the drip's messages in full.
 */
package com.renlenor.mybuilder.features.drips_campaign.data.drip_items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.drips_campaign.data.drip_items.index.DripNested;

import java.util.ArrayList;
import java.util.List;

public class DripItemsIndex {

    @SerializedName("drip_items") @Expose private List<DripNested> dripItems = new ArrayList<>();

    /**
     * When the field is null, for example after the server sent "drip_items": null, a fresh empty
     * list comes back on each call, so items added to it are not kept.
     */
    public List<DripNested> getDripItems() { return dripItems != null ? dripItems : new ArrayList<>(); }
}
