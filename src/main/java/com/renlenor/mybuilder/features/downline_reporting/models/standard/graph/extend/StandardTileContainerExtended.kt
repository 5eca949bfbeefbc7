/*
 * Holds one tile of downline report content: text, call-to-action entries, graphs, an optional
 * link and optional table content. The tile is kept in Realm, filled by Gson and passed through a
 * Parcel. setUId gives the tile its primary key and passes keys down. List entries get keys built
 * from the tile's key and their index, while the link and the table get the tile's own key. The
 * parcel methods write and read the fields in one matching order, with the single objects written
 * as nested Parcelables.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Graph
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.TableContent
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardTileContainerExtended(
        @SerializedName("content")
        @Expose
        var content: String? = null,

        @SerializedName("cta")
        @Expose
        var cta: RealmList<Cta> = RealmList(),

        @SerializedName("graphs")
        @Expose
        var graphs: RealmList<Graph> = RealmList(),

        @SerializedName("link")
        @Expose
        var link: Cta? = null,

        @SerializedName("table_content")
        @Expose
        var tableContent: TableContent? = null

) : RealmObject(), Parcelable {

    /**
     * This field has no Gson annotations and is never parceled, so a tile read from JSON or from a
     * Parcel has key 0 until setUId is called.
     */
    @PrimaryKey
    private var uId: Long = 0
    fun getUId() = this.uId

    fun setUId(value: Long) {
        this.uId = value

        // For example, with key K and two cta entries, the entries get uIdGenerator(K, 0) and
        // uIdGenerator(K, 1). The graphs at indexes 0 and 1 get the same two inputs, but they are
        // a different Realm type.
        var count = 0
        while (count < this.cta.count()) {
            this.cta[count].uId = Utils.uIdGenerator(value, count)
            count ++
        }

        count = 0
        while (count < this.graphs.count()) {
            this.graphs[count].uId = Utils.uIdGenerator(value, count)
            count ++
        }

        // A null link or table is skipped. Each one takes the tile's key unchanged, which gives
        // one key per tile for each of these separate types.
        this.link?.uId = this.uId
        this.tableContent?.uId = this.uId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.content)
        Cta.CtaListParceler.write(this.cta, parcel, flags)
        Graph.GraphListParceler.write(this.graphs, parcel, flags)
        // writeParcelable also records the class name or a null marker, so readParcelable below
        // can rebuild either object or return null. It uses this class's loader to find the class.
        parcel.writeParcelable(this.link, flags)
        parcel.writeParcelable(this.tableContent, flags)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<StandardTileContainerExtended> {
        override fun createFromParcel(parcel: Parcel): StandardTileContainerExtended {
            return StandardTileContainerExtended(
                    parcel.readString(),
                    Cta.CtaListParceler.create(parcel),
                    Graph.GraphListParceler.create(parcel),
                    parcel.readParcelable(StandardTileContainerExtended::class.java.classLoader),
                    parcel.readParcelable(StandardTileContainerExtended::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<StandardTileContainerExtended?> {
            return arrayOfNulls(size)
        }
    }

}
