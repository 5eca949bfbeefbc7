/*
 * Holds one product bonus entry that Gson parses from JSON, Realm stores under its id, and Android
 * components pass to each other as a Parcelable. After parsing, createUid sets the numeric id and
 * builds a uId for every cta item and for link from that id and each item's position.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, so a new
 * field has to be added to both in step.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta.CtaListParceler
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardProductBonus(
        @PrimaryKey @Expose @SerializedName("id") var id: Int = 0,
        @Expose @SerializedName("slug") var slug: String? = null,
        @Expose @SerializedName("number_of_enrollments") var number_of_enrollments: String? = null,
        @Expose @SerializedName("header1") var header1: String? = null,
        @Expose @SerializedName("header2") var header2: String? = null,
        @Expose @SerializedName("content") var content: String? = null,
        @Expose @SerializedName("unlocked") var unlocked: Boolean = false,
        @Expose @SerializedName("link") var link: Cta? = null,
        @Expose @SerializedName("cta") var cta: RealmList<Cta> = RealmList(),
        @Expose var errors: Error? = null
) : RealmObject(), Parcelable, ErrorBaseItem {

    /**
     * Parses mid with toInt, so a non-numeric or out-of-range string throws NumberFormatException
     * before any uId changes. For mid "42" with three cta items, the items get uIdGenerator(42,
     * 0), (42, 1) and (42, 2).
     */
    fun createUid(mid: String){
        id = mid.toInt()

        this.cta.forEachIndexed { index, item ->
            item.uId = Utils.uIdGenerator(id, index)
        }

        // the link takes the index right after the last cta
        link?.uId = Utils.uIdGenerator(id, cta.size)
    }

    /**
     * Returns the misc text of errors, or an empty string when errors or misc is null.
     */
    override fun getMessage(): String {
        return errors?.misc ?: ""
    }

    override fun toString(): String {
        return Gson().toJson(this).toString()
    }

    /**
     * Writes the fields in constructor order. unlocked is written as the int 1 or 0, and the cta
     * list goes through CtaListParceler.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(id)
        parcel.writeString(slug)
        parcel.writeString(number_of_enrollments)
        parcel.writeString(header1)
        parcel.writeString(header2)
        parcel.writeString(content)
        parcel.writeInt(if (unlocked) 1 else 0)
        parcel.writeParcelable(link, i)
        CtaListParceler.write(cta, parcel, i)
        parcel.writeParcelable(errors, i)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StandardProductBonus> {
        /**
         * Reads the values back in exactly the order writeToParcel wrote them, and any nonzero int
         * becomes unlocked = true.
         */
        override fun createFromParcel(`in`: Parcel): StandardProductBonus {
            return StandardProductBonus(
                    `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0,
                    `in`.readParcelable<Cta>(StandardProductBonus::class.java.classLoader),
                    CtaListParceler.create(`in`),
                    `in`.readParcelable<Error>(StandardProductBonus::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<StandardProductBonus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardProductBonus> = Creator()
    }
}
