/*
 * Holds an id and a title read from JSON; it can be stored in Realm and passed between Android
 * components as a Parcelable.
 */
package com.renlenor.mybuilder.features.samples.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import kotlinx.android.parcel.Parcelize

@Parcelize
open class AssociatedDrip(
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null
) : RealmObject(), Parcelable
