/*
 * One entry of drip_items/index, which nests each message under "DripItem".
 */
package com.renlenor.mybuilder.features.drips_campaign.data.drip_items.index;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DripNested {

    @SerializedName("DripItem") @Expose private DripDetailed dripItem;

    public DripDetailed getDripItem() { return dripItem; }
}
