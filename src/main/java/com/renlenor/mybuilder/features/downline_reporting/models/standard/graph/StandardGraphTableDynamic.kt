/*
 * Holds one graph-and-table report block that Gson fills from JSON, Realm stores under an integer
 * primary key, and Android passes between components as a Parcelable. After parsing, createUid
 * must run to set the key from a string id and give every CTA, graph, link and table content a uId
 * derived from that key. writeToParcel and CREATOR must keep the same field order, since a Parcel
 * is read back strictly in the order it was written. getMessage gives the error text for
 * ErrorBaseItem.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.graph

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Graph
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.TableContent
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardGraphTableDynamic(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: Int = 0,

    @SerializedName("slug")
    @Expose
    var slug: String? = null,

    @SerializedName("cta")
    @Expose
    var cta: RealmList<Cta> = RealmList(),

    @SerializedName("link")
    @Expose
    var link: Cta? = null,

    @SerializedName("graphs")
    @Expose
    var graphs: RealmList<Graph> = RealmList(),

    @SerializedName("header")
    @Expose
    var header: String? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null,

    @SerializedName("table_content")
    @Expose
    var tableContent: TableContent? = null,

    @Expose
    var errors: Error? = null

) : RealmObject(), Parcelable, ErrorBaseItem {

    /**
     * Gives the no-argument constructor Realm needs and leaves every other field at its default.
     */
    constructor() : this(0, null)

    //Uid
    fun createUid(mid: String) {
        // Integer.parseInt throws NumberFormatException if mid is not a plain integer, before any
        // child uId is set.
        id = Integer.parseInt(mid)

        // CTAs get uIds from the key with their list index, so 3 CTAs use indices 0, 1 and 2.
        for(i in 0 until cta.size) {
            cta[i].uId = Utils.uIdGenerator(id, i.toLong())
        }

        // Graphs count their indices from 0 again, separately from the CTAs.
        for(i in 0 until graphs.size) {
            graphs[i].uId = Utils.uIdGenerator(id, i.toLong())
        }

        // The link takes index cta.size, the one after the last CTA; with 3 CTAs it uses 3.
        link?.uId = Utils.uIdGenerator(id, cta.size.toLong())
        tableContent?.uId = Utils.uIdGenerator(id, 0)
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



    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order; createFromParcel must read them back in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(slug)
        Cta.CtaListParceler.write(cta, dest, flags)
        dest.writeParcelable(link, flags)
        Graph.GraphListParceler.write(graphs, dest, flags)
        dest.writeString(header)
        dest.writeString(subtitle)
        dest.writeParcelable(tableContent, flags)
        dest.writeParcelable(errors, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardGraphTableDynamic> = object : Parcelable.Creator<StandardGraphTableDynamic> {
            override fun createFromParcel(`in`: Parcel): StandardGraphTableDynamic {
                // Arguments follow the constructor's parameter order, which matches the order
                // writeToParcel writes them in.
                return StandardGraphTableDynamic(
                    `in`.readInt(),
                    `in`.readString(),
                    Cta.CtaListParceler.create(`in`),
                    `in`.readParcelable<Cta>(StandardGraphTableDynamic::class.java.classLoader),
                    Graph.GraphListParceler.create(`in`),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readParcelable<TableContent>(StandardGraphTableDynamic::class.java.classLoader),
                    `in`.readParcelable<Error>(StandardGraphTableDynamic::class.java.classLoader)
                )
            }

            // Gives an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<StandardGraphTableDynamic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
