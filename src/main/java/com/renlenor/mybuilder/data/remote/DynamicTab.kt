/*
 * Describes one configurable tab sent by the server; the JSON key "sort_order" fills order and
 * "icon_url" fills iconUrl, while the other keys match directly.
 */
package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.SerializedName

data class DynamicTab(
    @SerializedName("id") val id: Int,
    @SerializedName("label") val label: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("sort_order") val order: Int,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("icon_url") val iconUrl: String,
)
