/*
 * Gson model for one feed interaction, with each field read from the JSON key of the same name,
 * all as strings, including created, which the adapter formats as a date.
 */
package com.renlenor.mybuilder.features.news_feed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Interaction(
    @SerializedName("id")
    @Expose
    val id: String,

    @SerializedName("title")
    @Expose
    val title: String,

    @SerializedName("type")
    @Expose
    val type: String,

    @SerializedName("detail")
    @Expose
    val detail: String,

    @SerializedName("created")
    @Expose
    val created: String
)
