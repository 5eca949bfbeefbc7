/*
 * Holds the headers and rows that make up a table. Gson reads it from JSON, Realm keeps it, and
 * each RealmList is parcelled with its own list parceler. The uId setter is where the whole table
 * gets its keys, so both lists must be filled before the id is assigned.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.WriteWith

/**
 * Model that contains data to be used to render table
 *
 * @constructor Create empty Table content
 */
@Parcelize
open class TableContent(
    @Expose
    @SerializedName("headers")
    var headers: @WriteWith<Header.HeaderListParceler> RealmList<Header> = RealmList(),

    @Expose
    @SerializedName("rows")
    var rows: @WriteWith<Row.RowListParceler> RealmList<Row> = RealmList()
) : RealmObject(), Parcelable {

    // Setting the id also derives the ids of all headers and rows from it
    @PrimaryKey
    var uId: Long = 0
        set(value) {
            // The field is stored first because the loops below read uId back through the getter.
            field = value
            // Only headers already in the list receive ids. Each id comes from the table id and
            // the header's position, e.g. header 2 of table 7 gets uIdGenerator(7, 2).
            headers.forEachIndexed { index, header ->
                header.uId = Utils.uIdGenerator(uId, index)
            }
            // Rows restart their index at 0, so row i is given the same arguments as header i.
            rows.forEachIndexed { index, row ->
                row.uId = Utils.uIdGenerator(uId, index)
            }
        }

    /**
     * Serializes the whole object, both lists included, to JSON text.
     */
    override fun toString() = Gson().toJson(this).toString()
}
