/*
 * Payment reply in which Gson sets success or error from the matching JSON key, and an absent key
 * leaves that field null.
 */
package com.renlenor.mybuilder.features.samples.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentResponse(

    @SerializedName("success")
    @Expose
    var success: PaymentSuccess? = null,

    @SerializedName("error")
    @Expose
    var error: PaymentError? = null
)
