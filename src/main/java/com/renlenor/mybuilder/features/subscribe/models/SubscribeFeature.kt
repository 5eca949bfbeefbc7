/*
 * Subscription feature read from JSON by Gson, stored in Realm and parcelable. Its toString
 * outputs JSON, and FeatureListParceler provides the element class for RealmListParceler.
 */
package com.renlenor.mybuilder.features.subscribe.models

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlinx.android.parcel.Parcelize

/**
 * id defaults to -1 when absent and is the Realm primary key, so two features with the same id
 * cannot be stored as separate rows.
 */
@Parcelize
open class SubscribeFeature(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id:Int = -1,

    @SerializedName("name")
    @Expose
    var name:String? = null,

    @SerializedName("slug")
    @Expose
    var slug:String? = null
) : RealmObject(), Parcelable{
    override fun toString(): String{
        return Gson().toJson(this).toString()
    }

    /**
     * Reports SubscribeFeature as the element type through clazz, as the RealmListParceler
     * interface requires.
     */
    object FeatureListParceler: RealmListParceler<SubscribeFeature>{
        override val clazz: Class<SubscribeFeature> get() {
            return SubscribeFeature::class.java
        }
    }
}
