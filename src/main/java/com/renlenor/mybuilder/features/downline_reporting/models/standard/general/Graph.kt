/*
 * Holds data for one progress graph: completed and total values kept as strings, a float progress,
 * a subtitle and a title. It is mapped by Gson, stored in Realm under uId, and parcelable alone or
 * in lists through GraphListParceler. The code puts no range on progress and does not tie it to
 * the two value strings.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Graph(@Expose @SerializedName("completed_value") var completed_value: String? = null,
                 @Expose @SerializedName("total_value") var total_value: String? = null,
                 @Expose @SerializedName("progress") var progress: Float = 0f,
                 @Expose @SerializedName("subtitle") var subtitle: String? = null,
                 @Expose @SerializedName("title") var title: String? = null): RealmObject(), Parcelable {

    init {
        this.completed_value = completed_value
        this.total_value = total_value
        this.progress = progress
        this.subtitle = subtitle
        this.title = title
    }

    /**
     * Gives the generic RealmListParceler the Graph class, so it can write and read whole lists of
     * Graph.
     */
    object GraphListParceler: RealmListParceler<Graph>{
        override val clazz get() = Graph::class.java
    }

    /**
     * This key is set by outside code; the parcel does not carry it.
     */
    @PrimaryKey
    var uId: Long = 0

    companion object CREATOR : Parcelable.Creator<Graph> {
        /**
         * Reads completed_value, total_value, progress, subtitle, then title. This is the same
         * order writeToParcel uses, and the single float sits third between the strings.
         */
        override fun createFromParcel(parcel: Parcel): Graph {
            return Graph(
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Graph?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * uId is left out, so a Graph rebuilt from this parcel has uId 0 until it is set again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(completed_value)
        parcel.writeString(total_value)
        parcel.writeFloat(progress)
        parcel.writeString(subtitle)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
