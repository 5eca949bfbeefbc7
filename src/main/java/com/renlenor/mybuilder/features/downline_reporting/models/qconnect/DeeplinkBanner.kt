/*
 * Describes a banner with an image, a title and a target URL, keyed by an integer ID, which Gson
 * builds from JSON, Realm stores and Parcel carries between components. Its error object feeds
 * getMessage through ErrorBaseItem. The nested Creator rebuilds a banner by reading the fields in
 * the order writeToParcel writes them.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.qconnect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DeeplinkBanner(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: Int = 0,

    @SerializedName("slug")
    @Expose
    var slug: String? = null,

    @SerializedName("image_url")
    @Expose
    var image_url: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("url")
    @Expose
    var url: String? = null,

    @Expose
    var errors: Error? = null
) : RealmObject(), Parcelable, ErrorBaseItem {

    /**
     * Parses the string into the primary key. For example, "42" sets id to 42, while a non-numeric
     * or out-of-range string makes toInt throw NumberFormatException.
     */
    fun createUid(mid: String) {
        id = mid.toInt()
    }

    override fun getMessage(): String {
        return errors?.misc ?: ""
    }

    /**
     * The field order here must match the reads in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(slug)
        parcel.writeString(image_url)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeParcelable(errors, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeeplinkBanner> {
        override fun createFromParcel(parcel: Parcel): DeeplinkBanner {
            return DeeplinkBanner(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DeeplinkBanner::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DeeplinkBanner?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up the creator through this static CREATOR field, which JvmField exposes as a
     * plain Java field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkBanner> = Creator()
    }
}
