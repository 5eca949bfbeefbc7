/*
 * Request body that sends the sections list under the "asset_sections" JSON key.
 */
package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.SerializedName

data class SortAssetSectionRequest(
    @SerializedName("asset_sections") var sections: List<SortAssetSection>,
)
