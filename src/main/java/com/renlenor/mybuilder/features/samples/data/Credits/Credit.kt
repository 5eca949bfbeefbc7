/*
 * Holds a credit's fields as received in JSON, stored through Realm and passed between components
 * via Parcelable.
 */
package com.renlenor.mybuilder.features.samples.data.Credits

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import kotlinx.android.parcel.Parcelize

/**
 * No field here is a Realm primary key, and both dates stay raw strings with no parsing.
 */
@Parcelize
open class Credit(@Expose @SerializedName("id") var id: String? = null,
                   @Expose @SerializedName("description") var description: String? = null,
                   @Expose @SerializedName("status") var status: String? = null,
                   @Expose @SerializedName("expire_date") var expireDate: String? = null,
                   @Expose @SerializedName("created") var created: String? = null) : RealmObject(), Parcelable
