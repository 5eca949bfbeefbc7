/*
 * Holds one dashboard record with rank, volume, earnings and status fields, plus optional left and
 * right MydailyLeg children and an optional Error. Gson fills it from JSON using the keys in each
 * @SerializedName, Realm stores it keyed by id, and Android can pass it between components as a
 * Parcelable. Parcel support has two halves that must stay aligned: writeToParcel writes every
 * field in a fixed order, and the secondary constructor reads them back in exactly that order. Any
 * field added, removed or reordered has to change in both places.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Dashboard(
        @SerializedName("errors") @Expose var errors: Error? = null,
        @SerializedName("RANK_NEXT_VOLUME") @Expose var rankNextVolume: Int? = null,
        @SerializedName("EARNINGS_MONTH") @Expose var earningsMonth: String? = null,
        @SerializedName("RANK_VOLUME_STAMP") @Expose var rankVolumeStamp: String? = null,
        @SerializedName("TOTAL_VOLUME_STAMP") @Expose var totalVolumeStamp: String? = null,
        @SerializedName("RANK_VOLUME_TARGET") @Expose var rankVolumeTarget: Int? = null,
        @SerializedName("RANK_NEXT_PERSONAL_ENROLLED") @Expose var rankNextPersonalEnrolled: String? = null,
        @SerializedName("QUALIFIED") @Expose var qualified: Int? = null,
        @SerializedName("leftLeg") @Expose var leftLeg: MydailyLeg? = null,
        @SerializedName("RANK_NEXT_VOLUME_TARGET") @Expose var rankNextVolumeTarget: Int? = null,
        @SerializedName("RANK") @Expose var rank: String? = null,
        @SerializedName("TOTAL_VOLUME") @Expose var totalVolume: String? = null,
        @SerializedName("rightLeg") @Expose var rightLeg: MydailyLeg? = null,
        @SerializedName("NAME") @Expose var name: String? = null,
        @SerializedName("RANK_NEXT_FOR_VOLUME") @Expose var rankNextForVolume: String? = null,
        @SerializedName("BV") @Expose var bV: String? = null,
        @SerializedName("PERSONAL_BV_TARGET") @Expose var personalBvTarget: Int? = null,
        @SerializedName("RANK_FOR_VOLUME") @Expose var rankForVolume: String? = null,
        @SerializedName("RANK_PERSONAL_ENROLLED") @Expose var rankPersonalEnrolled: String? = null,
        @SerializedName("JOIN_DATE") @Expose var joinDate: String? = null,
        @SerializedName("EARNINGS_TOTAL") @Expose var earningsTotal: String? = null,
        @SerializedName("ACTIVE") @Expose var active: Int? = null,
        @SerializedName("EARNINGS_WEEK") @Expose var earningsWeek: String? = null,
        @SerializedName("RANK_VOLUME") @Expose var rankVolume: String? = null,
        @SerializedName("photo_url") @Expose var photoUrl: String? = null,
        @SerializedName("id") @Expose @PrimaryKey var id: String? = null,
        @SerializedName("slug") @Expose var slug: String? = null): RealmObject(), Parcelable, ErrorBaseItem {

    // Returns the misc text from errors, or an empty string when errors or its misc is null, so
    // callers of ErrorBaseItem never receive null.
    override fun getMessage(): String {
        return errors?.misc ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dashboard> = object : Parcelable.Creator<Dashboard> {
            override fun createFromParcel(source: Parcel): Dashboard = Dashboard(source)
            // The array starts with null slots; the framework fills them with createFromParcel.
            override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size)
        }
    }

    // Reads values in the same order writeToParcel writes them
    constructor(source: Parcel) : this(
            source.readParcelable<Error>(Error::class.java.classLoader),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readParcelable<MydailyLeg>(MydailyLeg::class.java.classLoader),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readParcelable<MydailyLeg>(MydailyLeg::class.java.classLoader),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    // Nullable Ints go through writeValue because it writes a type tag, so null survives the trip.
    // For example, a null rankNextVolume is read back as null, whereas writeInt could not encode
    // null at all. Nested Parcelables are written with flags 0.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null errors, leftLeg or rightLeg is written as a null marker, and the matching
        // readParcelable returns null.
        writeParcelable(errors, 0)
        writeValue(rankNextVolume)
        writeString(earningsMonth)
        writeString(rankVolumeStamp)
        writeString(totalVolumeStamp)
        writeValue(rankVolumeTarget)
        writeString(rankNextPersonalEnrolled)
        writeValue(qualified)
        writeParcelable(leftLeg, 0)
        writeValue(rankNextVolumeTarget)
        writeString(rank)
        writeString(totalVolume)
        writeParcelable(rightLeg, 0)
        writeString(name)
        writeString(rankNextForVolume)
        writeString(bV)
        writeValue(personalBvTarget)
        writeString(rankForVolume)
        writeString(rankPersonalEnrolled)
        writeString(joinDate)
        writeString(earningsTotal)
        writeValue(active)
        writeString(earningsWeek)
        writeString(rankVolume)
        writeString(photoUrl)
        // id is written like any other field, so the rebuilt copy keeps the same primary-key
        // value.
        writeString(id)
        writeString(slug)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int  = 0

}
