/*
 * Holds one downline response: an optional error block, a sponsored count, a list of DownlineUser
 * entries, an id used as the Realm primary key, and a slug. Gson fills it from snake_case keys,
 * Realm can store it, and it can be parceled. The errors field is not written to the Parcel and
 * comes back null. getMessage gives the error text to ErrorBaseItem callers.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.o2connection

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ActiveDownline(
        errors: Error? = null,
        personallySponsoredTotal: Int? = null,
        downlineUsers: RealmList<DownlineUser>? = null,
        id: String? = null,
        slug: String? = null) : RealmObject(), Parcelable, ErrorBaseItem {

    @Expose
    @SerializedName("errors")
    var errors: Error? = null

    @Expose
    @SerializedName("personally_sponsored_total")
    var personallySponsoredTotal: Int? = null

    @Expose
    @SerializedName("downline_users")
    var downlineUsers: RealmList<DownlineUser>? = null

    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: String? = null

    @Expose
    @SerializedName("slug")
    var slug: String? = null

    init {
        this.errors = errors
        this.personallySponsoredTotal = personallySponsoredTotal
        this.downlineUsers = downlineUsers
        this.id = id
        this.slug = slug
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveDownline> = object : Parcelable.Creator<ActiveDownline> {
            override fun createFromParcel(source: Parcel): ActiveDownline {
                return ActiveDownline(source)
            }

            override fun newArray(size: Int): Array<ActiveDownline?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in the order writeToParcel writes. The user list is rebuilt with DownlineUser.CREATOR:
     * a list written as null comes back null, and otherwise its items are copied into a new
     * unmanaged RealmList.
     */
    constructor(source: Parcel) : this(
            null,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.createTypedArrayList(DownlineUser.CREATOR)?.let { users -> RealmList<DownlineUser>().apply { addAll(users) } },
            source.readString(),
            source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags the type of the value, so a null count survives the round trip.
        dest.writeValue(personallySponsoredTotal)
        dest.writeTypedList(downlineUsers)
        dest.writeString(id)
        dest.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns an empty string when there is no error block or its misc text is null.
     */
    override fun getMessage(): String {
        return errors?.misc ?: ""
    }
}
