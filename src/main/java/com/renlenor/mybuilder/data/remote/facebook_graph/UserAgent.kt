/*
 * Describes the application behind a graph item, read from its "application" object as optional
 * category, link, name and id strings.
 */
package com.renlenor.mybuilder.data.remote.facebook_graph

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserAgent(
    @SerializedName("category")
    @Expose
    val category: String? = null,
    @SerializedName("link")
    @Expose
    val link: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null
)
