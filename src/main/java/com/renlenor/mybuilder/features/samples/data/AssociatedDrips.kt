/*
 * Groups three optional AssociatedDrip entries under the ordered, shipped and delivered JSON keys;
 * a missing key leaves that slot null.
 */
package com.renlenor.mybuilder.features.samples.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import kotlinx.android.parcel.Parcelize

/**
 * Realm needs a no-argument constructor, and the all-default parameters supply it.
 */
@Parcelize
open class AssociatedDrips(
    @Expose
    @SerializedName("ordered")
    var ordered: AssociatedDrip? = null,
    @Expose
    @SerializedName("shipped")
    var shipped: AssociatedDrip? = null,
    @Expose
    @SerializedName("delivered")
    var delivered: AssociatedDrip? = null
): RealmObject(), Parcelable
