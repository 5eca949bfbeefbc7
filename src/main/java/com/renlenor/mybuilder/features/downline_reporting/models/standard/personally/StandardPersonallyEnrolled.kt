/*
 * Models the personally enrolled report section, with its CTA and pagination lists, a slug and an
 * optional Error, loaded by Gson, stored in Realm and passed through Parcels. Ids are assigned by
 * calling createUid, which sets the primary key and derives ids from it for the nested items
 * present at that moment. getMessage exposes the error text through ErrorBaseItem.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.personally

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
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

open class StandardPersonallyEnrolled(
        @PrimaryKey
        @SerializedName("id")
        @Expose
        var id: Int = 0,

        @SerializedName("cta")
        @Expose
        var cta: RealmList<Cta> = RealmList(),

        @SerializedName("pagination")
        @Expose
        var pagination: RealmList<Pagination> = RealmList(),

        @SerializedName("slug")
        @Expose
        var slug: String? = null,

        @Expose
        var errors: Error? = null

) : RealmObject(), Parcelable, ErrorBaseItem {

    fun createUid(mid: String) {
        // toInt throws NumberFormatException when mid is not a decimal integer, before any id
        // changes; with mid "42", the cta item at index 2 gets Utils.uIdGenerator(42, 2).
        id = mid.toInt()

        cta.forEachIndexed { i, s -> s.uId = Utils.uIdGenerator(id.toLong(), i.toLong()) }
        // Every pagination item is given the id derived from its position in the list.
        pagination.forEachIndexed { i, p -> p.uId = Utils.uIdGenerator(id.toLong(), i.toLong()) }
    }

    override fun toString(): String {
        return Gson().toJson(this).toString()
    }

    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            Cta.CtaListParceler.create(parcel),
            Pagination.PaginationListParceler.create(parcel),
            parcel.readString(),
            parcel.readParcelable<Error>(StandardPersonallyEnrolled::class.java.classLoader)
    )

    override fun describeContents() = 0

    /**
     * Returns an empty string when either errors or its misc text is null.
     */
    override fun getMessage(): String {
        return errors?.misc ?: ""
    }

    /**
     * The write order of int, cta, pagination, slug and errors must mirror the Parcel constructor;
     * errors is read back with this class's class loader so Error can be found.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        Cta.CtaListParceler.write(cta, parcel, flags)
        Pagination.PaginationListParceler.write(pagination, parcel, flags)
        writeString(slug)
        writeParcelable(errors, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardPersonallyEnrolled> = object : Parcelable.Creator<StandardPersonallyEnrolled> {
            override fun createFromParcel(parcel: Parcel): StandardPersonallyEnrolled {
                return StandardPersonallyEnrolled(parcel)
            }

            override fun newArray(size: Int): Array<StandardPersonallyEnrolled?> {
                return arrayOfNulls(size)
            }
        }
    }
}
