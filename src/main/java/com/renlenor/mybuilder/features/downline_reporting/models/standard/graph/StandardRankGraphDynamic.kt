/*
 * Holds a rank graph that Gson fills from JSON, Realm stores under an integer primary key, and
 * Android passes as a Parcelable. It keeps the user's current rank name and id and a list of
 * StandardRank entries. createUid must run after parsing to set the key from a string id and have
 * each rank build its own uId. writeToParcel and CREATOR share one field order, and getMessage
 * gives the error text for ErrorBaseItem.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.graph

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.StandardRank

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardRankGraphDynamic(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: Int = 0,

    @SerializedName("slug")
    @Expose
    var slug: String? = null,

    //Current Rank
    @SerializedName("current_rank")
    @Expose
    var current_rank: String? = null,
    @SerializedName("current_rank_id")
    @Expose
    var current_rank_id: String? = null,

    //Ranks
    @SerializedName("ranks")
    @Expose
    var ranks: RealmList<StandardRank> = RealmList(),

    @Expose
    var errors: Error? = null

) : RealmObject(), Parcelable, ErrorBaseItem {

    /**
     * Gives the no-argument constructor Realm needs, with all other fields at their defaults.
     */
    constructor() : this(0, null)

    //uid rank
    fun createUid(mid: String) {
        // Throws NumberFormatException for a non-numeric mid, and then no rank gets a uId.
        id = Integer.parseInt(mid)
        // Each rank builds its own uId with no argument, so this key is not passed to it.
        for(rank in ranks) { rank.createUid() }
    }

    /**
     * Returns errors.misc, or an empty string when errors or misc is null.
     */
    override fun getMessage(): String {
            errors?.misc?.let {
                return it
            }
            return ""

        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here (id, slug, rank name, rank id, ranks, errors) must match what
     * createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(slug)

        dest.writeString(current_rank)
        dest.writeString(current_rank_id)

        StandardRank.StandardRankListParceler.write(ranks, dest, flags)

        dest.writeParcelable(errors, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardRankGraphDynamic> = object : Parcelable.Creator<StandardRankGraphDynamic> {
            // Reads the same sequence writeToParcel wrote, passed in constructor order.
            override fun createFromParcel(`in`: Parcel): StandardRankGraphDynamic {
                return StandardRankGraphDynamic(
                    `in`.readInt(),
                    `in`.readString(),

                    `in`.readString(),
                    `in`.readString(),

                    StandardRank.StandardRankListParceler.create(`in`),
                    `in`.readParcelable<Error>(StandardRankGraphDynamic::class.java.classLoader)
                )
            }

            // Gives an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<StandardRankGraphDynamic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
