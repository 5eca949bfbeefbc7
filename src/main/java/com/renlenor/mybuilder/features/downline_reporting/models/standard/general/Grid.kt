/*
 * Holds one label and content pair as a Realm-stored record that Gson fills from JSON and that can
 * be passed through a Parcel. Only the two strings travel in the parcel, and they are written and
 * read in the same order.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Grid(

        @SerializedName("content")
        @Expose
        var content: String? = null,

        @SerializedName("label")
        @Expose
        var label: String? = null

) : RealmObject(), Parcelable {
    /**
     * Not written to the parcel, so a Grid rebuilt by createFromParcel always has uId 0.
     */
    @PrimaryKey
    var uId: Long = 0

    companion object CREATOR : Parcelable.Creator<Grid> {
        override fun createFromParcel(parcel: Parcel): Grid {
            return Grid(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Grid?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Binds the RealmListParceler to Grid's class.
     */
    object GridListParceler : RealmListParceler<Grid> {
        override val clazz: Class<Grid>
            get() = Grid::class.java
    }

}
