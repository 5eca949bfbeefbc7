/*
 * Holds one labelled call-to-action subtile with its tile container; Gson parses it, Realm stores
 * it and it is parcelable. Its uId key is assigned from outside, and the setter copies the key
 * onto the container so both rows share it.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardCtaSubtileExtended constructor(

        label: String? = null,

        tileContainer: StandardTileContainerExtended? = null

) : RealmObject(), Parcelable {

    // The id is passed on to the tile container
    @PrimaryKey
    var uId: Long = 0
        set(value) {
            field = value
            // A null container is skipped. A container assigned after uId does not get the key
            // until uId is assigned again.
            tileContainer?.setUId(value)
        }

    @SerializedName("label")
    @Expose
    var label = label

    @SerializedName("tile_container")
    @Expose
    var tileContainer: StandardTileContainerExtended? = tileContainer

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the label and the tile container are written, in the order createFromParcel reads
        // them. uId is not written, so a recreated subtile has uId 0 until it is set again.
        parcel.writeString(label)
        parcel.writeParcelable(tileContainer, flags)
    }

    /**
     * Supplies the class to the RealmListParceler helpers, which the parent graph uses to write
     * and recreate its subtile list.
     */
    object CtaSubtileListParceler : RealmListParceler<StandardCtaSubtileExtended> {
        override val clazz = StandardCtaSubtileExtended::class.java
    }

    companion object CREATOR : Parcelable.Creator<StandardCtaSubtileExtended> {

        /**
         * The container is read as a generic Parcelable and cast; a null entry stays null.
         */
        override fun createFromParcel(parcel: Parcel): StandardCtaSubtileExtended = StandardCtaSubtileExtended(
                parcel.readString(),
                parcel.readParcelable<Parcelable?>(StandardCtaSubtileExtended::class.java.classLoader) as StandardTileContainerExtended?
        )

        override fun newArray(size: Int): Array<StandardCtaSubtileExtended?> {
            return arrayOfNulls(size)
        }
    }
}
