/*
 * Holds one titled status entry with a description and a list of StandardItemExtended records. It
 * is stored in Realm, filled by Gson and passed through a Parcel. Setting its key through setUId
 * also keys every item, using that value and the item's index.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler
import com.renlenor.mybuilder.utils.Utils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardStatusExtended(

        @SerializedName("description")
        @Expose
        var description: String? = null,

        @SerializedName("items")
        @Expose
        var items: RealmList<StandardItemExtended> = RealmList(),

        @SerializedName("title")
        @Expose
        var title: String? = null

) : RealmObject(), Parcelable {

    /**
     * This field has no Gson annotations and is not written to the Parcel, so it stays 0 until
     * setUId runs.
     */
    @PrimaryKey
    private var uId: Long = 0
    fun getUId() = this.uId

    fun setUId(value: Long) {
        this.uId = value
        // Items are keyed only here, so items added to the list after this call keep whatever key
        // they had.
        var count = 0
        while (count < this.items.count()) {
            this.items[count].uId = Utils.uIdGenerator(this.uId, count)
            count ++
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads these fields back as description, items, title, so the two orders
        // must match.
        parcel.writeString(description)
        StandardItemExtended.ItemListParceler.write(items, parcel, flags)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    object StatusListParceler: RealmListParceler<StandardStatusExtended>{
        override val clazz get() = StandardStatusExtended::class.java
    }

    companion object CREATOR : Parcelable.Creator<StandardStatusExtended> {
        override fun createFromParcel(parcel: Parcel): StandardStatusExtended {
            return StandardStatusExtended(
                    parcel.readString(),
                    StandardItemExtended.ItemListParceler.create(parcel),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StandardStatusExtended?> {
            return arrayOfNulls(size)
        }
    }
}
