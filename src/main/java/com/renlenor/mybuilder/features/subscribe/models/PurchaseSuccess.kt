/*
 * Success part of a purchase result: an optional message plus order strings. Orders defaults to an
 * empty list, not null, when not supplied.
 */
package com.renlenor.mybuilder.features.subscribe.models

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PurchaseSuccess(
    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("orders")
    @Expose
    var orders: List<String> = listOf()
) : Parcelable {

    override fun toString(): String{
        return Gson().toJson(this).toString()
    }
}
