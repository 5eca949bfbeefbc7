/*
 * Models a member overview holding a name, photo URL, rank, subtitle, join date with its label, a
 * pagination list and errors. Gson fills it from JSON, Realm stores it under an integer primary
 * key, and Android moves it as a Parcelable. After parsing, createUid sets the key from a string
 * and gives each pagination item an id built from that key and the item's index. writeToParcel and
 * createFromParcel must keep the same field order. toString renders the object as JSON, and
 * getMessage returns the misc error text or an empty string.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.overview

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardOverview(
        @PrimaryKey
        @SerializedName("id")
        @Expose
        var id: Int = 0,

        @SerializedName("slug")
        @Expose
        var slug: String? = null,

        @SerializedName("name")
        @Expose
        var name: String? = null,

        @SerializedName("photo_url")
        @Expose
        var photoUrl: String? = null,

        @SerializedName("rank")
        @Expose
        var rank: String? = null,

        @SerializedName("first_subtitle")
        @Expose
        var subtitle: String? = null,

        @SerializedName("join_date")
        @Expose
        var joinDate: String? = null,

        @SerializedName("join_date_label")
        @Expose
        var joinDateLabel: String? = null,

        @SerializedName("pagination")
        @Expose
        var pagination: RealmList<StandardOverviewPagination> = RealmList(),

        @Expose
        var errors: Error? = null
) : RealmObject(), ErrorBaseItem, Parcelable {

    // Sets the primary key from mid and gives each pagination item a unique id
    fun createUid(mid: String) {
        // Throws NumberFormatException for a non-numeric mid; id must be assigned before the loop,
        // which uses it to derive every item's uId.
        id = Integer.valueOf(mid)

        for ((i, item) in pagination.withIndex()) {
            // With id 42, the item at index 2 gets uIdGenerator(42, 2).
            item.uId = Utils.uIdGenerator(id, i.toLong())
        }
    }

    override fun getMessage(): String {
        // Yields misc only when errors and misc are both non-null; a null at either level returns
        // "".
        errors?.misc?.let {
            return it
        }

        return ""
    }

    override fun toString(): String {
        // A new Gson instance is built on each call; without excludeFieldsWithoutExposeAnnotation
        // it serializes every field, so @Expose has no effect here.
        return Gson().toJson(this).toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardOverview> = object : Parcelable.Creator<StandardOverview> {
            override fun createFromParcel(`in`: Parcel): StandardOverview {
                // The seven readString calls map in order to slug, name, photoUrl, rank, subtitle,
                // joinDate and joinDateLabel. Because all of them are strings, a reordering in
                // writeToParcel would silently swap values instead of failing.
                return StandardOverview(
                        `in`.readInt(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        StandardOverviewPagination.StandardOverviewPaginationListParceler.create(`in`),
                        `in`.readParcelable(StandardOverview::class.java.getClassLoader())
                )
            }

            override fun newArray(size: Int): Array<StandardOverview?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(slug)
        dest.writeString(name)
        dest.writeString(photoUrl)
        dest.writeString(rank)
        dest.writeString(subtitle)
        dest.writeString(joinDate)
        dest.writeString(joinDateLabel)
        // The pagination list goes after the strings and before errors, matching the read order in
        // createFromParcel.
        StandardOverviewPagination.StandardOverviewPaginationListParceler.write(pagination, dest, flags)
        dest.writeParcelable(errors, flags)
    }
}
