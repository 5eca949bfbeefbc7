/*
 * Gson maps an address response onto three optional parts, keyed "success", "error" and "server".
 */
package com.renlenor.mybuilder.data.remote.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestError
import com.renlenor.mybuilder.features.samples.data.Server

/**
 * The fields are mutable vars, and nothing here requires exactly one part to be present.
 */
data class ParsedAddress(
    @SerializedName("success")
    @Expose
    var success: SuccessAddress? = null,
    @SerializedName("error")
    @Expose
    var error: RequestError? = null,
    @SerializedName("server")
    @Expose
    var server: Server? = null
)
