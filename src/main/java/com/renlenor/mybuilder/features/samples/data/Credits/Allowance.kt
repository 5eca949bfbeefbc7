/*
 * Maps one allowance JSON record, with its credit, distributor and linked order and asset, onto a
 * Realm-stored, parcelable model.
 */
package com.renlenor.mybuilder.features.samples.data.Credits

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlinx.android.parcel.Parcelize

@Parcelize
open class Allowance(@PrimaryKey var id: String? = null,
                     @Expose @SerializedName("allowance") var allowance: Credit? = null,
                     @Expose @SerializedName("distributor") var distributor: Distributor? = null,
                     @Expose @SerializedName("myship_order") var myshipOrder: MyshipOrder? = null,
                     @Expose @SerializedName("myship_asset") var myshipAsset: MyshipAsset? = null) : RealmObject(), Parcelable
