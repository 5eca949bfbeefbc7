/*
 * Wraps the compliance payload under the "data" key; a missing key leaves it null.
 */
package com.renlenor.mybuilder.data.remote.facebook_compliance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ComplianceResponse(
    @SerializedName("data")
    @Expose
    val `data`: Data?
)
