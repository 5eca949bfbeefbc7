/*
 * Describes one user in a downline. Gson maps it from snake_case keys, Realm stores it with the
 * integer id as primary key, and it is parceled field by field. ActiveDownline reads lists of
 * these through CREATOR, so the write order in writeToParcel and the read order in the Parcel
 * constructor must stay the same.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.o2connection

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * All parameters default to null, which gives the no-argument constructor Realm needs. The init
 * block then copies the arguments over the null property initializers.
 */
open class DownlineUser(
        id: Int? = null,
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        enrollDate: String? = null) : RealmObject(), Parcelable {

    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: Int? = null

    @Expose
    @SerializedName("first_name")
    var firstName: String? = null

    @Expose
    @SerializedName("last_name")
    var lastName: String? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("enroll_date")
    var enrollDate: String? = null

    init {
        this.id = id
        this.firstName = firstName
        this.lastName = lastName
        this.email = email
        this.enrollDate = enrollDate
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownlineUser> = object : Parcelable.Creator<DownlineUser> {
            override fun createFromParcel(source: Parcel): DownlineUser {
                return DownlineUser(source)
            }

            override fun newArray(size: Int): Array<DownlineUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The id goes through readValue, so a null id written by writeValue comes back as null rather
     * than zero.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(enrollDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
