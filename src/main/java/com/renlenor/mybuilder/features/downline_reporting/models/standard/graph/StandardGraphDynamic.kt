/*
 * Carries everything needed to render one graph section: headings and texts, a list of
 * call-to-action items, an optional link, the graphs themselves and an optional error. Gson fills
 * it from JSON and Realm stores it by id. createUid must run after the lists and link are filled,
 * so that every nested item gets a key derived from the parent id.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.graph

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Graph
import com.renlenor.mybuilder.features.downline_reporting.models.Error
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.WriteWith

/**
 * Model that contains complete data to render Graph and CTA
 *
 * @constructor Create empty Standard graph dynamic
 */
@Parcelize
open class StandardGraphDynamic(
    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0,

    @Expose
    @SerializedName("slug")
    var slug: String? = null,

    @Expose
    @SerializedName("cta")
    var cta: @WriteWith<Cta.CtaListParceler> RealmList<Cta> = RealmList(),

    @Expose
    @SerializedName("link")
    var link: Cta? = null,

    @Expose
    @SerializedName("graphs")
    var graphs: @WriteWith<Graph.GraphListParceler> RealmList<Graph> = RealmList(),

    @Expose
    @SerializedName("header")
    var header: String? = null,

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null,

    @Expose
    @SerializedName("graph_text")
    var graphText: String? = null,

    @Expose
    @SerializedName("graph_subtext")
    var graphSubText: String? = null,

    @Expose
    var errors: Error? = null

) : RealmObject(), Parcelable, ErrorBaseItem {

    /**
     * Gives ErrorBaseItem users the error's misc text. It falls back to an empty string when there
     * is no error or no misc text.
     */
    override fun getMessage(): String = errors?.misc ?: ""

    /**
     * Replaces any id parsed from JSON with the value of the given string, then keys every child
     * from that id.
     */
    fun createUid(mid: String) {
        // toInt throws NumberFormatException if mid is not a plain integer, and then nothing is
        // changed.
        id = mid.toInt()
        cta.forEachIndexed { index, ct ->
            ct.uId = Utils.uIdGenerator(id,index)
        }
        // Graphs count their indexes from 0 just as the cta items do, so graph i and cta item i
        // get the same arguments.
        graphs.forEachIndexed { index, gr ->
            gr.uId = Utils.uIdGenerator(id, index)
        }
        // The link takes the index just past the last cta item, e.g. with three cta items it gets
        // uIdGenerator(id, 3), which keeps it apart from the cta items' arguments. Nothing happens
        // when link is null.
        link?.uId = Utils.uIdGenerator(id,cta.size)
    }
}
