/*
 * One entry of an asset-section reordering; enabled is an Int rather than a Boolean, so an entry
 * serializes as, for example, {"id":3,"enabled":1,"sort_order":2}.
 */
package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SortAssetSection(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("enabled") var enabled: Int = 0,
    @Expose @SerializedName("sort_order") var sort_order: Int = 0,
)
