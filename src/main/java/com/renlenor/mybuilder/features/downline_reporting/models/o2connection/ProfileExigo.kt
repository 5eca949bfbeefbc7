/*
 * Describes a person's profile with name, photo, join date, qualification flag and rank, plus an
 * optional error block. Gson maps it from JSON, Realm stores it under a string id, and it travels
 * as a Parcelable. Unlike OrdersExigo, the error block is parceled too, nested as its own
 * Parcelable alongside the rank. The parcel constructor feeds nine reads straight into the full
 * constructor, so their order has to mirror writeToParcel field for field.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.o2connection

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error
import com.renlenor.mybuilder.features.downline_reporting.models.Rank

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ProfileExigo() : RealmObject(), ErrorBaseItem, Parcelable {

    @Expose
    @SerializedName("errors")
    var errors: Error? = null

    @Expose
    @SerializedName("photo_url")
    var photoUrl: String? = null

    @Expose
    @SerializedName("first_name")
    var firstName: String? = null

    @Expose
    @SerializedName("last_name")
    var lastName: String? = null

    @Expose
    @SerializedName("join_date")
    var joinDate: String? = null

    @Expose
    @SerializedName("is_qualified")
    var isQualified: Boolean? = null

    @Expose
    @SerializedName("rank")
    var rank: Rank? = null

    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: String? = null

    @Expose
    @SerializedName("slug")
    var slug: String? = null

    /**
     * Uses the same rule as OrdersExigo: the misc text of errors, or an empty string when either
     * is null.
     */
    override fun getMessage(): String {
        return errors?.misc ?: ""
    }

    constructor(
        errors: Error?,
        photoUrl: String?,
        firstName: String?,
        lastName: String?,
        joinDate: String?,
        isQualified: Boolean?,
        rank: Rank?,
        id: String?,
        slug: String?
    ) : this() {
        this.errors = errors
        this.photoUrl = photoUrl
        this.firstName = firstName
        this.lastName = lastName
        this.joinDate = joinDate
        this.isQualified = isQualified
        this.rank = rank
        this.id = id
        this.slug = slug
    }

    /**
     * readParcelable needs the nested type's class loader to rebuild Error and Rank. A null that
     * writeParcelable wrote reads back as null. isQualified uses readValue, so a missing flag
     * stays null instead of becoming false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Error::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readParcelable(Rank::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Error and Rank each write their own fields inside this parcel, so any change to their
        // layout is read back here through readParcelable.
        parcel.writeParcelable(errors, 0)
        parcel.writeString(photoUrl)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(joinDate)
        // writeValue tags the value with its type, so a null isQualified remains distinct from
        // false when it is read back.
        parcel.writeValue(isQualified)
        parcel.writeParcelable(rank, 0)
        parcel.writeString(id)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileExigo> = object : Parcelable.Creator<ProfileExigo> {
            override fun createFromParcel(parcel: Parcel): ProfileExigo {
                return ProfileExigo(parcel)
            }

            override fun newArray(size: Int): Array<ProfileExigo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
