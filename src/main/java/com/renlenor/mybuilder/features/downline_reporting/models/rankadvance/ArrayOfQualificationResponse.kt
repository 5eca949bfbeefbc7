/*
 * Holds one group of qualification entries. Gson fills it from the JSON key
 * "QualificationResponse", Realm stores it, and it can be passed between Android components as a
 * Parcelable. Writing and reading must mirror each other: writeToParcel emits the list as a typed
 * list, and the Parcel constructor rebuilds it through QualificationResponse.CREATOR, which reads
 * each entry's fields back in order.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.rankadvance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class ArrayOfQualificationResponse(
        @Expose
        @SerializedName("QualificationResponse")
        var qualificationResponse: RealmList<QualificationResponse>? = null
) : RealmObject(), Parcelable {

    /**
     * Starts from the no-argument state, then fills a fresh RealmList with the entries read back
     * in the same order writeToParcel wrote them; a list written as null stays null.
     */
    constructor(source: Parcel): this() {
        source.createTypedArrayList(QualificationResponse.CREATOR)?.let {
            qualificationResponse = RealmList()
            qualificationResponse?.addAll(it)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(qualificationResponse)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ArrayOfQualificationResponse(qualificationResponse=$qualificationResponse)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArrayOfQualificationResponse> = object : Parcelable.Creator<ArrayOfQualificationResponse> {
            override fun createFromParcel(source: Parcel): ArrayOfQualificationResponse {
                return ArrayOfQualificationResponse(source)
            }

            override fun newArray(size: Int): Array<ArrayOfQualificationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
