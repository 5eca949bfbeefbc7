/*
 * Gson-mapped purchase error with one optional message; Parcelize lets it travel between Android
 * components and toString returns its JSON.
 */
package com.renlenor.mybuilder.features.subscribe.models

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PurchaseError(
    @SerializedName("message")
    @Expose
    var message: String? = null
): Parcelable{

    override fun toString(): String{
        return Gson().toJson(this).toString()
    }
}
