/*
 * Author of a graph item, mapped from its "from" object as an optional name and id.
 */
package com.renlenor.mybuilder.data.remote.facebook_graph

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FromUser(
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null
)
