/*
 * Holds one content item, a type and a value string with optional Attributes, mapped by Gson,
 * stored in Realm and parcelable alone or in lists through ContentListParceler. Its uId setter
 * also pushes the key into the attached Attributes. Parceling writes type, value, then attributes
 * as a nested parcelable, and reads them back in the same order. uId is not written, so a parceled
 * copy starts at 0.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Content(@Expose
                   @SerializedName("type") var type: String? = null,
                   @Expose
                   @SerializedName("value") var value: String? = null,
                   @Expose
                   @SerializedName("attributes") var attributes: Attributes? = null)
    : RealmObject(), Parcelable{

    // The nested attributes share this object's key
    @PrimaryKey
    var uId: Long = 0
        set(value) {
            // Stores the key first; the nested Attributes then receives it too.
            field = value
            // The key is copied only when uId is set, so Attributes attached later keep their own
            // uId until uId is set again.
            attributes?.uId = uId
        }

    init {
        this.type = type
        this.value = value
        this.attributes = attributes
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Content::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeParcelable(attributes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives the generic RealmListParceler the Content class, so it can write and read whole lists
     * of Content.
     */
    object ContentListParceler : RealmListParceler<Content>{
        override val clazz get() = Content::class.java
    }
}
