/*
 * Models one paginated report page: Gson fills its sort order, ids, titles, progress, rank and
 * nested TableContent from JSON, Realm stores it, and a Parcel carries it between components. Its
 * key is not taken from JSON but built by assigning uId, whose setter combines the value with
 * sortOrder and pushes the result onto the table content, so both share one key. Parcelling writes
 * seven fields and reads them back in the same order, and uId is not among them.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler
import com.renlenor.mybuilder.utils.Utils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Pagination(

        @SerializedName("sort_order")
        @Expose
        var sortOrder: Int = -1,

        @SerializedName("id")
        @Expose
        var id: Int = 0,

        @SerializedName("title")
        @Expose
        var title: String? = null,

        @SerializedName("first_subtitle")
        @Expose
        var subTitle: String? = null,

        @SerializedName("progress")
        @Expose
        var progress: String? = null,

        @SerializedName("current_rank")
        @Expose
        var currentRank: Int = 0,

        @SerializedName("table_content")
        @Expose
        var tableContent: TableContent? = null
) : RealmObject(), Parcelable {
    // The stored key is derived from the given value and sortOrder, and shared with the table content
    @PrimaryKey
    var uId: Long = 0
        set(value) {
            // Reads sortOrder at assignment time, so sortOrder must be set first; changing it
            // afterwards leaves the stored key stale.
            field = Utils.uIdGenerator(value, sortOrder)
            // Does nothing when tableContent is null, and a table content attached after uId is
            // set does not receive the key.
            tableContent?.uId = field
        }

    companion object CREATOR : Parcelable.Creator<Pagination> {
        override fun createFromParcel(parcel: Parcel): Pagination {
            return Pagination(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readParcelable(Pagination::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<Pagination?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sortOrder)
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(progress)
        parcel.writeInt(currentRank)
        parcel.writeParcelable(tableContent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    object PaginationListParceler : RealmListParceler<Pagination> {
        override val clazz: Class<Pagination>
            get() = Pagination::class.java
    }
    override fun toString(): String {
        return Gson().toJson(this).toString()
    }
}
