/*
 * Holds the orders array of a successful payment reply.
 */
package com.renlenor.mybuilder.features.samples.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The empty ArrayList default keeps orders non-null when the JSON has no orders key.
 */
data class PaymentSuccess(

    @SerializedName("orders")
    @Expose
    var orders: List<Order> = ArrayList()
)
