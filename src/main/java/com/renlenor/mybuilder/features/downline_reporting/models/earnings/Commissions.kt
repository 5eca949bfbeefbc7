/*
 * Wraps the list of per-period CommissionResponse entries found under the JSON key
 * "CommissionResponse", so the list can be stored in Realm and sent as a Parcel.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.earnings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class Commissions(
        @SerializedName("CommissionResponse")
        var commissionResponse: RealmList<CommissionResponse>? = null
) : RealmObject(), Parcelable {
    /**
     * Starts from the no-arg primary constructor, then copies the parceled entries into a new
     * RealmList, because createTypedArrayList returns a plain ArrayList. A null list written by
     * writeTypedList reads back as null and leaves the field null.
     */
    constructor(source: Parcel) : this() {
        commissionResponse = source.createTypedArrayList(CommissionResponse.CREATOR)?.let { RealmList<CommissionResponse>().apply { addAll(it) } }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each entry is written by its own writeToParcel and read back through
        // CommissionResponse.CREATOR.
        writeTypedList(commissionResponse)
    }

    override fun toString(): String {
        return "Commissions(commissionResponse=$commissionResponse)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Commissions> = object : Parcelable.Creator<Commissions> {
            override fun createFromParcel(source: Parcel): Commissions = Commissions(source)
            override fun newArray(size: Int): Array<Commissions?> = arrayOfNulls(size)
        }
    }
}
