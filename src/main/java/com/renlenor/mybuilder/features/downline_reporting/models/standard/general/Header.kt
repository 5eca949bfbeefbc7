/*
 * Stores a single header label as a Realm record that Gson fills from JSON, that can be parcelled
 * with only its label, and that prints itself as JSON.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Header(

        @SerializedName("label")
        @Expose
        var label: String? = null

) : RealmObject(), Parcelable {
    /**
     * Left out of the parcel, so a Header read back through CREATOR always has uId 0.
     */
    @PrimaryKey
    var uId: Long = 0

    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            return Header(parcel.readString())
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    object HeaderListParceler : RealmListParceler<Header> {
        override val clazz: Class<Header>
            get() = Header::class.java
    }

    override fun toString(): String {
        // A default Gson instance does not apply @Expose, so the output includes uId along with
        // label.
        return Gson().toJson(this).toString()
    }
}
