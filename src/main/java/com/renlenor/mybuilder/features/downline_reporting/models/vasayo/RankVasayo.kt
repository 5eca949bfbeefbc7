/*
 * Gson fills the id and title, and Realm stores the object. Parcelling carries both fields, id
 * first.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.vasayo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/** A rank a rank-advancement tile offers (RankAdvancement.ranks): its id and title. */
open class RankVasayo(
        @Expose
        @SerializedName("id")
        var id: Int? = null,
        @Expose
        @SerializedName("title")
        var title: String? = null) : RealmObject(), Parcelable {

    /**
     * readValue gives back the boxed value that writeValue wrote, so a null id survives the round
     * trip instead of turning into 0.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used because id is nullable; it tags the value with its type. The
        // constructor must read id before title.
        dest.writeValue(id)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankVasayo> = object : Parcelable.Creator<RankVasayo> {
            override fun createFromParcel(source: Parcel): RankVasayo {
                return RankVasayo(source)
            }

            override fun newArray(size: Int): Array<RankVasayo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
