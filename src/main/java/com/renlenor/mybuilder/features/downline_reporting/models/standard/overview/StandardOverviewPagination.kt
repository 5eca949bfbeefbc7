/*
 * Models one paged overview block, a grid title plus lists of Grid and Cta items, that Gson fills
 * from JSON, Realm stores and Android passes through a Parcel. Assigning uId pushes derived ids
 * down to every nested item, so the lists must already hold their items when uId is set. The
 * Parcel constructor and writeToParcel share one field order, and CREATOR relies on that order to
 * rebuild an instance.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.overview

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Grid
import com.renlenor.mybuilder.interfaces.RealmListParceler
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardOverviewPagination(
        @SerializedName("grid_title")
        @Expose
        var gridTitle: String? = null,

        @SerializedName("grid")
        @Expose
        var grid: RealmList<Grid> = RealmList(),

        @SerializedName("cta")
        @Expose
        var cta: RealmList<Cta> = RealmList()

) : RealmObject(), Parcelable {

    // Setting the id also derives the ids of the nested grid and cta items
    @PrimaryKey
    var uId: Long = 0
        set(uId) {
            // The backing field is stored first because the loops below read this.uId; with uId 5,
            // the grid and cta items at index 1 each get Utils.uIdGenerator(5, 1).
            field = uId

            grid.forEachIndexed { index, grid -> grid.uId = Utils.uIdGenerator(this.uId, index.toLong()) }
            cta.forEachIndexed { index, cta -> cta.uId = Utils.uIdGenerator(this.uId, index.toLong()) }
        }

    override fun toString(): String {
        return Gson().toJson(this).toString()
    }

    /**
     * Reads the title, then the grid list, then the cta list, in exactly the order writeToParcel
     * writes them.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            Grid.GridListParceler.create(parcel),
            Cta.CtaListParceler.create(parcel)
    )

    override fun describeContents() = 0

    /**
     * Must stay in step with the private Parcel constructor, so a new field has to be written here
     * and read there at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gridTitle)
        Grid.GridListParceler.write(grid, parcel, flags)
        Cta.CtaListParceler.write(cta, parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardOverviewPagination> = object : Parcelable.Creator<StandardOverviewPagination> {
            override fun createFromParcel(parcel: Parcel): StandardOverviewPagination = StandardOverviewPagination(parcel)
            override fun newArray(size: Int): Array<StandardOverviewPagination?> = arrayOfNulls(size)
        }
    }

    object StandardOverviewPaginationListParceler : RealmListParceler<StandardOverviewPagination> {
        override val clazz get() = StandardOverviewPagination::class.java
    }
}
