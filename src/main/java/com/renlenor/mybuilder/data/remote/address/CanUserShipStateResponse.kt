/*
 * Wraps a ship-state reply; success and error share one header-and-message type, so the outcome
 * shows only in which field Gson filled, alongside optional server data.
 */
package com.renlenor.mybuilder.data.remote.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.samples.data.Server

data class CanUserShipStateResponse(
    @Expose
    @SerializedName("success")
    var success: CanUserShipState? = null,
    @Expose
    @SerializedName("error")
    var error: CanUserShipState? = null,
    @Expose
    @SerializedName("server")
    var server: Server? = null
)
