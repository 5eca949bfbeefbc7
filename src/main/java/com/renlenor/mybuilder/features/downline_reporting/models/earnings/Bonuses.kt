/*
 * Holds a list of commission bonus entries as a Realm object. Gson fills it from the
 * CommissionBonusResponse key, and it can pass through a Parcel as a typed list of
 * CommissionBonusResponse items.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.earnings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class Bonuses(
    @field:SerializedName("CommissionBonusResponse")
    var commissionBonusResponse: RealmList<CommissionBonusResponse>? = null
) : RealmObject(), Parcelable {

    /**
     * A list written as null comes back as an empty RealmList, not null. The fresh list is created
     * before the read, and createTypedArrayList then returns null, so nothing is added.
     */
    constructor(source: Parcel) : this() {
        commissionBonusResponse = RealmList()
        source.createTypedArrayList(CommissionBonusResponse.CREATOR)?.let { commissionBonusResponse?.addAll(it) }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(commissionBonusResponse)
    }

    override fun toString(): String {
        return "Bonuses(commissionBonusResponse=$commissionBonusResponse)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bonuses> = object : Parcelable.Creator<Bonuses> {
            override fun createFromParcel(source: Parcel): Bonuses = Bonuses(source)
            override fun newArray(size: Int): Array<Bonuses?> = arrayOfNulls(size)
        }
    }
}
