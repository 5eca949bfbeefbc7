/*
 * Holds a rank graph that Gson decodes from JSON (only the @Expose fields, under their JSON
 * names). Realm stores it with id as primary key, and it travels between Android components as a
 * Parcelable. After decoding, createUid sets the id and gives each nested subtile and rank a key
 * derived from it. getMessage exposes the error text through ErrorBaseItem. writeToParcel and
 * CREATOR must keep the same field order, because a Parcel is read back by position.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.graph

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend.StandardCtaSubtileExtended
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend.StandardRankExtended
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardRankGraphExtendedDynamic constructor(

        id: Int = 0,

        slug: String? = null,

        @SerializedName("cta_subtiles")
        @Expose
        var ctaSubtiles: RealmList<StandardCtaSubtileExtended> = RealmList(),

        @SerializedName("current_rank")
        @Expose
        var currentRank: String? = null,

        @SerializedName("current_rank_id")
        @Expose
        var currentRankId: String? = null,

        @SerializedName("description")
        @Expose
        var description: String? = null,

        @SerializedName("ranks")
        @Expose
        var ranks: RealmList<StandardRankExtended> = RealmList(),

        @Expose
        var errors: Error? = null

) : RealmObject(), Parcelable, ErrorBaseItem {

    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id = id

    @SerializedName("slug")
    @Expose
    var slug = slug

    /** Uses the given id as primary key and derives the child ids from it. */
    fun createUid(mid: String) {
        // Throws NumberFormatException if mid is not a whole number in Int range. id must be set
        // first, because the subtile keys below are built from it.
        id = mid.toInt()

        // Each subtile key comes from this id and its list position, so the subtile at index 2
        // gets Utils.uIdGenerator(id, 2). Setting uId also copies the key onto that subtile's tile
        // container.
        ctaSubtiles.forEachIndexed { index, it ->
            it.uId = Utils.uIdGenerator(id, index)
        }
        ranks.forEach {
            // Ranks assign their keys through their own createUid, which takes nothing from this
            // graph.
            it.createUid()
        }
    }

    /** Error messages */
    override fun getMessage(): String {
        // Returns the misc text, or an empty string when either errors or misc is null.
        errors?.misc?.let { misc ->
            return misc
        }
        return ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the argument order in createFromParcel: id, slug, subtiles,
        // current rank, current rank id, description, ranks, errors.
        parcel.writeInt(id)
        parcel.writeString(slug)
        // with brings the parceler's write extension for RealmList into scope.
        with(StandardCtaSubtileExtended.CtaSubtileListParceler) { ctaSubtiles.write(parcel, flags) }
        parcel.writeString(currentRank)
        parcel.writeString(currentRankId)
        parcel.writeString(description)
        with(StandardRankExtended.RankListParceler) { ranks.write(parcel, flags) }
        parcel.writeParcelable(errors, flags)
    }

    companion object CREATOR : Parcelable.Creator<StandardRankGraphExtendedDynamic> {
        /**
         * Reads the fields positionally into the constructor, using this class's loader to resolve
         * the error object's class.
         */
        override fun createFromParcel(parcel: Parcel): StandardRankGraphExtendedDynamic = StandardRankGraphExtendedDynamic(
                parcel.readInt(),
                parcel.readString(),
                StandardCtaSubtileExtended.CtaSubtileListParceler.create(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                StandardRankExtended.RankListParceler.create(parcel),
                parcel.readParcelable(StandardRankGraphExtendedDynamic::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<StandardRankGraphExtendedDynamic?> {
            return arrayOfNulls(size)
        }
    }
}
