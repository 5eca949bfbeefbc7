/*
 * Holds one requirement entry, made of a title, a numeric progress value and content text. Gson
 * reads it from JSON, Realm stores it, and it is passed between Android components as a
 * Parcelable.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlinx.android.parcel.Parcelize

/**
 * Model that contains standard requirement
 *
 * @constructor Create empty Standard requirement item
 */
@Parcelize
open class StandardRequirement  (
    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("progress")
    var progress: Float = 0.0f,

    @Expose
    @SerializedName("content")
    var content: String? = null

) : RealmObject(), Parcelable {
    /**
     * This field is not part of the JSON. It stays 0 until the code that creates the object
     * assigns a value for Realm to use as the primary key.
     */
    @PrimaryKey
    var uId: Long = 0

    object StandardRequirementListParceler : RealmListParceler<StandardRequirement> {
        override val clazz get() = StandardRequirement::class.java
    }
}
