/*
 * Holds one commission period's totals, mapped by Gson from JSON keys such as "CommissionTotal",
 * stored in Realm with periodID as its key, and passed between Android components as a Parcelable.
 * A parcel round trip runs writeToParcel, then CREATOR.createFromParcel, then the secondary
 * constructor. That constructor must read fields in the same order they were written.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.earnings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CommissionResponse(
        @SerializedName(value = "Bonuses")
        var bonuses: Bonuses? = null,
        @SerializedName(value = "CommissionTotal")
        var commissionTotal: String? = null,
        @SerializedName("CurrencyCode")
        var currencyCode: String? = null,
        @SerializedName("CustomerID")
        var customerID: Int? = null,
        @SerializedName(value = "PeriodDescription")
        var periodDescription: String? = null,
        @SerializedName(value = "PeriodID")
        @PrimaryKey
        var periodID: Int? = null,
        @SerializedName(value = "PeriodType")
        var periodType: Int? = null,
        @SerializedName("Week")
        var week: String? = null
) : RealmObject(), Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in only one of the two places shifts every later read onto the wrong
     * value.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<Bonuses>(Bonuses::class.java.classLoader),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(bonuses, 0)
        writeString(commissionTotal)
        writeString(currencyCode)
        // Nullable Ints go through writeValue rather than writeInt so that null survives the round
        // trip. The readValue call cast to Int? restores either null or the number.
        writeValue(customerID)
        writeString(periodDescription)
        writeValue(periodID)
        writeValue(periodType)
        writeString(week)
    }

    override fun toString(): String {
        return "CommissionResponse(bonuses=$bonuses, commissionTotal=$commissionTotal, currencyCode=$currencyCode, " +
                "customerID=$customerID, periodDescription=$periodDescription, periodID=$periodID, " +
                "periodType=$periodType, week=$week)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommissionResponse> = object : Parcelable.Creator<CommissionResponse> {
            // Delegates to the Parcel constructor, so reading stays in step with writeToParcel.
            override fun createFromParcel(source: Parcel): CommissionResponse = CommissionResponse(source)
            // Returns an array of nulls of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<CommissionResponse?> = arrayOfNulls(size)
        }
    }

}
