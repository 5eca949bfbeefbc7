/*
 * Purchase result with an optional error and an optional success. Both default to null, so callers
 * must check each. toString renders the nested JSON through Gson.
 */
package com.renlenor.mybuilder.features.subscribe.models

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
open class PurchaseResponse(
    @SerializedName("error")
    @Expose
    var error:PurchaseError? = null,

    @SerializedName("success")
    @Expose
    var success:PurchaseSuccess? = null
): Parcelable{

    override fun toString(): String{
        return Gson().toJson(this).toString()
    }
}
