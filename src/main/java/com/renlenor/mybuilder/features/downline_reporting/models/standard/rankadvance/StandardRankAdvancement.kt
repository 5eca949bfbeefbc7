/*
 * Holds one rank advancement entry that Gson parses from JSON, Realm stores under its id, and
 * Android components pass to each other as a Parcelable. createUid turns the string id into the
 * primary key and sets a uId on each cta item and each ranks item from that id and the item's
 * position. The write order in writeToParcel and the read order in Creator must stay identical.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.rankadvance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta.CtaListParceler
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination.PaginationListParceler
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardRankAdvancement(
        @PrimaryKey @Expose @SerializedName("id") var id: Int = 0,
        @Expose @SerializedName("days_remaining") var daysRemaining: String? = null,
        @Expose @SerializedName("current_rank") var currentRank: String? = null,
        @Expose @SerializedName("current_rank_id") var currentRankId: Int = 0,
        @Expose @SerializedName("cta") var cta: RealmList<Cta> = RealmList(),
        @Expose @SerializedName("ranks") var ranks: RealmList<Pagination> = RealmList(),
        @Expose @SerializedName("slug") var slug: String? = null,
        @Expose var errors: Error? = null
) : RealmObject(), Parcelable, ErrorBaseItem {

    /**
     * Falls back to an empty string when errors or its misc text is null.
     */
    override fun getMessage(): String {
        return errors?.misc ?: ""
    }

    /**
     * mid.toInt() throws NumberFormatException on non-numeric input, and the uIds are then left
     * unchanged. Both lists are numbered from 0 with the same id, so with mid "7" the first cta
     * item and the first ranks item both get uIdGenerator(7, 0).
     */
    fun createUid(mid: String){
        id = mid.toInt()

        this.cta.forEachIndexed { index, item ->
            item.uId = Utils.uIdGenerator(id, index)
        }

        this.ranks.forEachIndexed { index, item ->
            item.uId = Utils.uIdGenerator(id, index)
        }
    }

    /**
     * Unlike the product model, slug is written after the two lists, which matches its position in
     * the constructor. Creator reads it at that same point.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(id)
        parcel.writeString(daysRemaining)
        parcel.writeString(currentRank)
        parcel.writeInt(currentRankId)
        CtaListParceler.write(cta, parcel, i)
        PaginationListParceler.write(ranks, parcel, i)
        parcel.writeString(slug)
        parcel.writeParcelable(errors, i)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StandardRankAdvancement> {
        /**
         * Any mismatch with the order in writeToParcel would shift every later value into the
         * wrong field.
         */
        override fun createFromParcel(`in`: Parcel): StandardRankAdvancement {
            return StandardRankAdvancement(
                    `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt(),
                    CtaListParceler.create(`in`),
                    PaginationListParceler.create(`in`),
                    `in`.readString(),
                    `in`.readParcelable<Error>(StandardRankAdvancement::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<StandardRankAdvancement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardRankAdvancement> = Creator()
    }
}
