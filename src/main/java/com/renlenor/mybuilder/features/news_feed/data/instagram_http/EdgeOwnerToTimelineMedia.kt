/*
 * Groups count, page_info and a list of Edge read from one JSON object; all three default to null,
 * so callers must check each.
 */
package com.renlenor.mybuilder.features.news_feed.data.instagram_http

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EdgeOwnerToTimelineMedia(
    @Expose
    @SerializedName("count")
    var count: Int? = null,
    @Expose
    @SerializedName("page_info")
    var pageInfo: PageInfo? = null,
    @Expose
    @SerializedName("edges")
    var edges: List<Edge>? = null
)
