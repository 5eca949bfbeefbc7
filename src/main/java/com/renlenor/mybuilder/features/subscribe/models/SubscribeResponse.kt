package com.renlenor.mybuilder.features.subscribe.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** ApiService.loadSubscribe's answer: the products on success, else the error. */
class SubscribeResponse(
    @SerializedName("success")
    @Expose
    val success: SubscribeSuccess? = null,

    @SerializedName("error")
    @Expose
    val error: SubscribeError? = null
)
