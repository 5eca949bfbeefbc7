/*
 * Holds an action and a type string for one content item, mapped by Gson, stored in Realm and
 * parcelable. Its uId primary key is not set here: Content's uId setter copies Content's own key
 * into it.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Attributes(@Expose @SerializedName("action") var action: String? = null,
                      @Expose @SerializedName("type") var type: String? = null): RealmObject(), Parcelable {

    init {
        this.action = action
        this.type = type
    }

    @PrimaryKey
    var uId: Long = 0

    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only action and type are written, so createFromParcel always builds a copy whose uId is 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
