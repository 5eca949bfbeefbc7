/*
 * Holds one order that Gson reads from order_id and contact_id, and each field stays null when its
 * key is absent.
 */
package com.renlenor.mybuilder.features.samples.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Order(

    @SerializedName("order_id")
    @Expose
    var orderId: Long? = null,

    @SerializedName("contact_id")
    @Expose
    var contactId: Long? = null
)
