/*
 * Gson model that pairs a list of Cost entries with a Total and an optional RequestError.
 */
package com.renlenor.mybuilder.features.samples.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestError

/**
 * The error parameter has no default, so code that builds this class must pass it, even as null.
 */
data class DetailedCharges(
    @Expose
    @SerializedName("costs")
    var costs: List<Cost> = ArrayList(),

    @Expose
    @SerializedName("total")
    var total: Total? = null,

    @Expose
    @SerializedName("error")
    var error: RequestError?
)
