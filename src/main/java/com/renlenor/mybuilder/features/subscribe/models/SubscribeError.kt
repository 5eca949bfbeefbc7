/*
 * Realm-storable, parcelable holder for one optional error message read by Gson; unlike its
 * sibling models, it keeps the default toString.
 */
package com.renlenor.mybuilder.features.subscribe.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import kotlinx.android.parcel.Parcelize

@Parcelize
open class SubscribeError(
    @SerializedName("message")
    @Expose
    var message: String? = null
) : RealmObject(), Parcelable {

}
