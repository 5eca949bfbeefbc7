/*
 * Describes one commission bonus: an amount string, a numeric id and a description. Realm stores
 * it with the id as primary key, Gson fills it from the Amount, BonusID and Description keys, and
 * it passes between components through a Parcel.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.earnings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CommissionBonusResponse(
    @field:SerializedName("Amount")
    var amount: String? = null,
    @field:PrimaryKey
    @field:SerializedName("BonusID")
    var bonusID: Int? = null,
    @field:SerializedName("Description")
    var description: String? = null
) : RealmObject(), Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them: amount, bonusID, then
     * description. Changing one side without the other shifts every value.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(amount)
        // writeValue keeps a null id distinct from 0; the Parcel constructor's readValue turns it
        // back into null.
        writeValue(bonusID)
        writeString(description)
    }

    override fun toString(): String {
        return "CommissionBonusResponse(amount=$amount, bonusID=$bonusID, description=$description)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommissionBonusResponse> =
            object : Parcelable.Creator<CommissionBonusResponse> {
                override fun createFromParcel(source: Parcel): CommissionBonusResponse =
                    CommissionBonusResponse(source)

                override fun newArray(size: Int): Array<CommissionBonusResponse?> = arrayOfNulls(size)
            }
    }
}
