/*
 * The answer of assets/detail for a drip asset.
 */
package com.renlenor.mybuilder.features.drips_campaign.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DripWrapper {

    @SerializedName("drip") @Expose private Drip drip;

    public Drip getDrip() { return drip; }
}
