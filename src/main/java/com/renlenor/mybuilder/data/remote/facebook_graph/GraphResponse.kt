/*
 * Maps one graph item: its creating application, creation time, author, story, message and id,
 * each optional.
 */
package com.renlenor.mybuilder.data.remote.facebook_graph

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * createdTime stays a raw string with no date parsing, and fromUser is filled from the key "from".
 */
data class GraphResponse(
    @SerializedName("application")
    @Expose
    val application: UserAgent? = null,
    @SerializedName("created_time")
    @Expose
    val createdTime: String? = null,
    @SerializedName("from")
    @Expose
    val fromUser: FromUser? = null,
    @SerializedName("story")
    @Expose
    val story: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null
)
