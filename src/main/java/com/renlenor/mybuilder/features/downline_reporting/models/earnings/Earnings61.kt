/*
 * Models an earnings reply that pairs the commissions data with a Result status, persisted in
 * Realm and parceled as one unit. As an ErrorBaseItem, it exposes the Result's message, so callers
 * can read the error text without checking whether a Result is present.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.earnings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.Result

import io.realm.RealmObject

open class Earnings61(
        @SerializedName(value = "Commissions")
        var commissions: Commissions? = null,
        @SerializedName(value = "Result")
        var result: Result? = null
) : RealmObject(), Parcelable, ErrorBaseItem {
    /**
     * Returns an empty string when either result or its message is null, so the value returned is
     * never null.
     */
    override fun getMessage(): String {
        return result?.message.orEmpty()
    }

    /**
     * Reads commissions first and then result, matching the write order in writeToParcel. Each
     * nested object is looked up through its own class's class loader so that its CREATOR can be
     * found.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<Commissions>(Commissions::class.java.classLoader),
            source.readParcelable<Result>(Result::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(commissions, 0)
        writeParcelable(result, 0)
    }

    override fun toString(): String {
        return "Earnings61(commissions=$commissions, result=$result)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Earnings61> = object : Parcelable.Creator<Earnings61> {
            override fun createFromParcel(source: Parcel): Earnings61 = Earnings61(source)
            override fun newArray(size: Int): Array<Earnings61?> = arrayOfNulls(size)
        }
    }

}
