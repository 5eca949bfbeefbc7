/*
 * Models an order-history response. Gson fills it from JSON, Realm stores it under an integer
 * primary key, and Android passes it between components as a Parcelable. After parsing, createUid
 * must run to set the key from a string and to stamp each nested cta and pagination item with an
 * id built from that key and the item's position. writeToParcel and createFromParcel handle the
 * same five fields in the same order, so a field added to one must go into the other at the same
 * position. getMessage exposes the misc text of errors.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.orderhistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardOrderHistory(
        @PrimaryKey
        @Expose
        @SerializedName("id")
        var id: Int = 0,

        @Expose
        @SerializedName("cta")
        var cta: RealmList<Cta> = RealmList(),

        @Expose
        @SerializedName("pagination")
        var pagination: RealmList<Pagination> = RealmList(),

        @Expose
        @SerializedName("slug")
        var slug: String? = null,

        @Expose
        var errors: Error? = null

) : RealmObject(), Parcelable, ErrorBaseItem {

    /**
     * Sets the primary key from [mid] and gives the nested cta and pagination items unique ids.
     * @param mid the id to use as primary key
     */
    fun createUid(mid: String) {
        // Integer.valueOf throws NumberFormatException when mid is not a decimal int; "42" gives
        // id 42. The id must be set before the loops because each nested uId is derived from it.
        id = Integer.valueOf(mid)

        // Indexes start at 0 for each list, so the first cta and the first pagination item both
        // get uIdGenerator(id, 0).
        for ((i, cta1) in cta.withIndex()) {
            cta1.uId = Utils.uIdGenerator(id, i.toLong())
        }

        for ((i, item) in pagination.withIndex()) {
            item.uId = Utils.uIdGenerator(id, i.toLong())
        }
    }

    override fun getMessage(): String {
        // Returns misc only when both errors and its misc are non-null; otherwise it falls through
        // to the empty string.
        errors?.misc?.let {
            return it
        }

        return ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardOrderHistory> = object : Parcelable.Creator<StandardOrderHistory> {
            override fun createFromParcel(`in`: Parcel): StandardOrderHistory {
                // Arguments are read in the exact order writeToParcel writes them: id, cta list,
                // pagination list, slug, errors.
                return StandardOrderHistory(
                        `in`.readInt(),
                        Cta.CtaListParceler.create(`in`),
                        Pagination.PaginationListParceler.create(`in`),
                        `in`.readString(),
                        `in`.readParcelable(StandardOrderHistory::class.java.getClassLoader())
                )
            }

            override fun newArray(size: Int): Array<StandardOrderHistory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        Cta.CtaListParceler.write(cta, dest, flags)
        Pagination.PaginationListParceler.write(pagination, dest, flags)
        dest.writeString(slug)
        // errors may be null; it is written last and read back with this class's class loader.
        dest.writeParcelable(errors, flags)
    }
}
