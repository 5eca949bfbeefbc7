/*
 * Success part of an address check: the verified address plus header and message text, each null
 * when absent.
 */
package com.renlenor.mybuilder.data.remote.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuccessVerifiedAddress(
    @Expose
    @SerializedName("address")
    var address: VerifiedAddress? = null,
    @Expose
    @SerializedName("header")
    var header: String? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null
)
