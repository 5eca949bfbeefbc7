/*
 * Holds one earnings response as an object that Gson fills, Realm stores and Android can parcel:
 * an integer id, lists of call-to-action and pagination entries, a slug and an optional error.
 * Parceling writes and reads the fields in one fixed order: id, cta list, pagination list, slug,
 * errors. The two list parcelers for that order come from Cta and Pagination. createUid sets the
 * id from a string, then gives every nested list entry a key built from that id and the entry's
 * position.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.earnings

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

open class StandardEarnings(@Expose @PrimaryKey
                            @SerializedName("id") var id: Int = 0,
                            @Expose
                            @SerializedName("cta") var cta: RealmList<Cta> = RealmList(),
                            @Expose
                            @SerializedName("pagination") var pagination: RealmList<Pagination> = RealmList(),
                            @Expose
                            @SerializedName("slug") var slug: String? = null,
                            @Expose var errors: Error? = null
): RealmObject(), Parcelable, ErrorBaseItem {

    /**
     * Gives errors.misc, or an empty string when errors or its misc is null, so callers never get
     * null.
     */
    override fun getMessage(): String =
        if(errors!=null && errors?.misc!=null) errors!!.misc.orEmpty() else ""

    init {
        this.id = id
        this.cta = cta
        this.pagination = pagination
        this.slug = slug
        this.errors = errors
    }

    companion object CREATOR : Parcelable.Creator<StandardEarnings> {
        override fun createFromParcel(parcel: Parcel): StandardEarnings {
            // Arguments are read in exactly the order writeToParcel writes them; changing one side
            // without the other makes every later field read the wrong bytes.
            return StandardEarnings(
                parcel.readInt(),
                Cta.CtaListParceler.create(parcel),
                Pagination.PaginationListParceler.create(parcel),
                parcel.readString(),
                parcel.readParcelable(StandardEarnings::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<StandardEarnings?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        Cta.CtaListParceler.write(cta, parcel, flags)
        Pagination.PaginationListParceler.write(pagination, parcel, flags)
        parcel.writeString(slug)
        parcel.writeParcelable(errors, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * mid must parse as an Int, or toInt throws NumberFormatException before any key is set. Cta
     * and Pagination entries at the same index get the same uIdGenerator(id, index) value, but
     * each is the key in its own class's table.
     */
    fun createUid(mid: String) {
        id = mid.toInt()
        cta.forEachIndexed { index, cta1 -> cta1.uId = Utils.uIdGenerator(id, index) }
        pagination.forEachIndexed { index, pag ->  pag.uId = Utils.uIdGenerator(id, index)}

    }
}
