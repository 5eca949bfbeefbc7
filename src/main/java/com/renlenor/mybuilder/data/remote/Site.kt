/*
 * Represents a site by an optional id and title; both are nullable with null defaults, so either
 * may be absent.
 */
package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Site(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
)
