/*
 * Holds a height and a width read from JSON keys of the same names; each stays null unless its key
 * is present.
 */
package com.renlenor.mybuilder.features.news_feed.data.instagram_http

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Dimensions(
    @Expose
    @SerializedName("height")
    var height: Int? = null,
    @Expose
    @SerializedName("width")
    var width: Int? = null
)
