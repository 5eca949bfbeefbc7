/*
 * Gson model that holds the JSON "interactions" array as a list of Interaction objects.
 */
package com.renlenor.mybuilder.features.news_feed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class FeedInteractions(
    @SerializedName("interactions")
    @Expose
    var interactions: List<Interaction>
)
