/*
 * Maps one media item object from JSON onto nullable properties through Gson, linking to nested
 * caption, dimensions, owner and thumbnail-resource types.
 */
package com.renlenor.mybuilder.features.news_feed.data.instagram_http

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can call;
 * gating_info and media_preview are typed Any?, so Gson fills them with its generic maps, lists,
 * strings, numbers or booleans rather than a fixed class.
 */
data class Node(
    @Expose
    @SerializedName("__typename") var typename: String? = null,
    @Expose
    @SerializedName("id") var id: String? = null,
    @Expose
    @SerializedName("edge_media_to_caption") var edgeMediaToCaption: EdgeMediaToCaption? = null,
    @Expose
    @SerializedName("shortcode") var shortcode: String? = null,
    @Expose
    @SerializedName("comments_disabled") var commentsDisabled: Boolean? = null,
    @Expose
    @SerializedName("taken_at_timestamp") var takenAtTimestamp: Long? = null,
    @Expose
    @SerializedName("dimensions") var dimensions: Dimensions? = null,
    @Expose
    @SerializedName("display_url") var displayUrl: String? = null,
    @Expose
    @SerializedName("gating_info") var gatingInfo: Any? = null,
    @Expose
    @SerializedName("media_preview") var mediaPreview: Any? = null,
    @Expose
    @SerializedName("owner") var owner: Owner? = null,
    @Expose
    @SerializedName("thumbnail_src") var thumbnailSrc: String? = null,
    @Expose
    @SerializedName("thumbnail_resources") var thumbnailResources: List<ThumbnailResource>? = null,
    @Expose
    @SerializedName("is_video") var isVideo: Boolean? = null
)
