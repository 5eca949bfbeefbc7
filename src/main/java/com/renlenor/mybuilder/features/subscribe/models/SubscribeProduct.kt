/*
 * A subscription product that Gson parses from JSON, Realm stores with id as the primary key, and
 * screens pass to each other as a Parcelable. Custom parcelers write its Realm lists of assets and
 * features into parcels, and ProductListParceler lets lists of this class be parcelled in the same
 * way.
 */
package com.renlenor.mybuilder.features.subscribe.models

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.WriteWith

/** A subscription the site sells: its Google Play product, how often it renews, and what it gives. */
@Parcelize
open class SubscribeProduct(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: String? = null,

    @SerializedName("iap_google_id")
    @Expose
    var iapGoogleId: String? = null,

    @SerializedName("recurrence")
    @Expose
    var recurrence: String? = null,

    @SerializedName("assets")
    @Expose
    var assets: @WriteWith<SubscribeAsset.AssetListParceler> RealmList<SubscribeAsset> = RealmList(),

    @SerializedName("features")
    @Expose
    var features: @WriteWith<SubscribeFeature.FeatureListParceler> RealmList<SubscribeFeature> = RealmList()
) : RealmObject(), Parcelable {

    /**
     * Gson writes the fields out as JSON, so the product prints as a JSON string.
     */
    override fun toString(): String {
        return Gson().toJson(this).toString()
    }

    object ProductListParceler : RealmListParceler<SubscribeProduct> {
        override val clazz: Class<SubscribeProduct>
            get() = SubscribeProduct::class.java
    }
}
