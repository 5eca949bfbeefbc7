/*
 * Holds the top-level keys of a JSON document read with Gson; @SerializedName maps each key to a
 * nullable property, and entry_data nests into EntryData.
 */
package com.renlenor.mybuilder.features.news_feed.data.instagram_http

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the input leaves its property null.
 */
data class InstagramBase(
    @Expose
    @SerializedName("country_code") var countryCode: String? = null,
    @Expose
    @SerializedName("language_code") var languageCode: String? = null,
    @Expose
    @SerializedName("locale") var locale: String? = null,
    @Expose
    @SerializedName("entry_data") var entryData: EntryData? = null,
    @Expose
    @SerializedName("hostname") var hostname: String? = null,
    @Expose
    @SerializedName("platform") var platform: String? = null
)
