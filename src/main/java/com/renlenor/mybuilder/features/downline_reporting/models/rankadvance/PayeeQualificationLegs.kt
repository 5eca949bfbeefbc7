/*
 * Top-level container for a payee's qualification legs: a list of ArrayOfQualificationResponse
 * groups, each holding QualificationResponse entries. Gson fills it from the
 * "ArrayOfQualificationResponse" key and Realm stores it. Parcelling follows the same nesting,
 * with each level handing its elements to the level below through that level's CREATOR.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.rankadvance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class PayeeQualificationLegs(
        @Expose
        @SerializedName("ArrayOfQualificationResponse")
        var arrayOfQualificationResponse: RealmList<ArrayOfQualificationResponse>? = null
) : RealmObject(), Parcelable {
    /**
     * Rebuilds the outer list into a new RealmList. Each group is recreated by
     * ArrayOfQualificationResponse.CREATOR, which reads its own nested list in turn.
     */
    constructor(source: Parcel): this() {
        arrayOfQualificationResponse = source.createTypedArrayList(ArrayOfQualificationResponse.CREATOR)
                ?.let { RealmList<ArrayOfQualificationResponse>().apply { addAll(it) } }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(arrayOfQualificationResponse)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PayeeQualificationLegs(arrayOfQualificationResponse=$arrayOfQualificationResponse)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayeeQualificationLegs> = object : Parcelable.Creator<PayeeQualificationLegs> {
            override fun createFromParcel(source: Parcel): PayeeQualificationLegs {
                return PayeeQualificationLegs(source)
            }

            override fun newArray(size: Int): Array<PayeeQualificationLegs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
