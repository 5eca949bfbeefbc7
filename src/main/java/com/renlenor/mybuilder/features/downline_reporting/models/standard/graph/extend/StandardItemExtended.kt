/*
 * Holds one described item with an enabled flag; Gson parses it, Realm stores it under uId and it
 * is parcelable. ItemListParceler handles whole RealmLists of items.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardItemExtended(

        description: String? = null,

        enabled: Boolean = false

) : RealmObject(), Parcelable {

    /**
     * Neither Gson, the constructor nor the parcel sets this key, so it stays 0 until something
     * assigns it from outside.
     */
    @PrimaryKey
    var uId: Long = 0

    @SerializedName("description")
    @Expose
    var description = description

    @SerializedName("enabled")
    @Expose
    var enabled = enabled

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // The flag is stored as the int 1 for true and 0 for false. createFromParcel turns any
        // nonzero int back into true.
        parcel.writeInt(if (enabled)1 else 0)
    }

    object ItemListParceler : RealmListParceler<StandardItemExtended> {
        override val clazz = StandardItemExtended::class.java
    }

    companion object CREATOR : Parcelable.Creator<StandardItemExtended> {

        /**
         * Reads in the order written: the description first, then the flag.
         */
        override fun createFromParcel(parcel: Parcel): StandardItemExtended = StandardItemExtended(
                parcel.readString(),
                parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<StandardItemExtended?> {
            return arrayOfNulls(size)
        }
    }
}
