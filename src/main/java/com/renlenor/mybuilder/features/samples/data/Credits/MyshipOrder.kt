/*
 * Stores an order's id and its order_date text in a Realm database; Gson reads both fields from
 * JSON, and Parcelable lets Android pass it between components.
 */
package com.renlenor.mybuilder.features.samples.data.Credits

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import kotlinx.android.parcel.Parcelize

/**
 * The date stays a String exactly as the JSON sends it, and nothing here parses it.
 */
@Parcelize
open class MyshipOrder(

        @SerializedName("id")
        @Expose
        var id: String? = null,

        @SerializedName("order_date")
        @Expose
        var orderDate: String? = null

) : RealmObject(), Parcelable
