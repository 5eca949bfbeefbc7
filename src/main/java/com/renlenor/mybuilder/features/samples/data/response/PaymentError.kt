/*
 * Gson fills this from a payment reply's error object: a message text and an integer id, each null
 * when missing.
 */
package com.renlenor.mybuilder.features.samples.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentError(

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("id")
    @Expose
    var id: Int? = null
)
