/*
 * Stores one rank of downline report data as a Realm object that Gson fills from JSON and that can
 * be passed through an Android Parcel. The enrolled and status lists hold StandardStatusExtended
 * records and graphs holds Graph records. createUid walks all three lists and gives each child a
 * primary key built from this rank's id and the child's index; status records then pass their key
 * on to their own items.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Graph
import com.renlenor.mybuilder.interfaces.RealmListParceler
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardRankExtended(

        @SerializedName("enrolled")
        @Expose
        var enrolled: RealmList<StandardStatusExtended> = RealmList(),

        @SerializedName("graphs")
        @Expose
        var graphs: RealmList<Graph> = RealmList(),

        @PrimaryKey
        @SerializedName("id")
        @Expose
        var id: Int = 0,

        @SerializedName("status")
        @Expose
        var status: RealmList<StandardStatusExtended> = RealmList(),

        @SerializedName("title")
        @Expose
        var title: String? = null

) : RealmObject(), Parcelable {

    // Derives primary keys for the nested records from this rank's id and their position
    fun createUid() {
        // Call this after the lists are filled from JSON, because children added later get no key.
        // Child uIds are never parceled, so a rank rebuilt from a Parcel needs this call again.
        var count = 0
        while(count < this.enrolled.count()){
            this.enrolled[count].setUId(Utils.uIdGenerator(this.id, count))
            count ++
        }

        count = 0
        while(count < this.graphs.count()){
            this.graphs[count].uId = Utils.uIdGenerator(this.id, count)
            count ++
        }

        // Enrolled and status entries are both StandardStatusExtended, so they share one key
        // table. For status, the generator's result is fed back in with the index a second time,
        // while enrolled uses a single pass. setUId also keys each status entry's items.
        count = 0
        while(count < this.status.count()){
            this.status[count].setUId(Utils.uIdGenerator(
                    Utils.uIdGenerator(this.id.toLong(), count.toLong()),
                    count.toLong()
            ))
            count ++
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields are written in this order, and createFromParcel must read its arguments in
        // the same order.
        StandardStatusExtended.StatusListParceler.write(this.enrolled, parcel, flags)
        Graph.GraphListParceler.write(this.graphs, parcel, flags)
        parcel.writeInt(this.id)
        StandardStatusExtended.StatusListParceler.write(this.status, parcel, flags)
        parcel.writeString(this.title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StandardRankExtended> {
        override fun createFromParcel(parcel: Parcel): StandardRankExtended {
            return StandardRankExtended(
                    StandardStatusExtended.StatusListParceler.create(parcel),
                    Graph.GraphListParceler.create(parcel),
                    parcel.readInt(),
                    StandardStatusExtended.StatusListParceler.create(parcel),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StandardRankExtended?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Lets other models write and read lists of ranks through the RealmListParceler helpers.
     */
    object RankListParceler : RealmListParceler<StandardRankExtended>{
        override val clazz get() = StandardRankExtended::class.java
    }

}
