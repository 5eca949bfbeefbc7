/*
 * Top-level Gson model for a page of results: WrapperSample items under the myship_assets key,
 * paging data and Server details.
 */
package com.renlenor.mybuilder.features.samples.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.data.remote.Paging

class Samples(
    @Expose
    @SerializedName("myship_assets")
    var myshipAssets: List<WrapperSample>? = ArrayList(),

    @Expose
    @SerializedName("paging")
    var paging: Paging? = null,

    @Expose
    @SerializedName("server")
    var server: Server? = null
)
