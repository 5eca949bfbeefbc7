/*
 * Holds the resource ids and slug for one subscription feature slide and makes it Parcelable so it
 * can travel in a fragment's arguments Bundle; the CREATOR reads back the four fields in the same
 * order that writeToParcel writes them.
 */
package com.renlenor.mybuilder.features.subscribe.models

import android.os.Parcel
import android.os.Parcelable

data class SubscribeSlide(
    val titleId: Int,
    val imageId: Int,
    val descriptionId: Int,
    val slug: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SubscribeSlide> {
        override fun createFromParcel(parcel: Parcel): SubscribeSlide {
            // Reads in exactly the order writeToParcel writes (three ints, then the string), so
            // reordering either side scrambles the fields; a null slug string fails the !! check.
            return SubscribeSlide(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubscribeSlide?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "[SubscribleSlide] Slug=$slug with titleId=$titleId and description=$descriptionId"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeSlide) return false

        if (titleId != other.titleId) return false
        if (imageId != other.imageId) return false
        if (descriptionId != other.descriptionId) return false
        if (slug != other.slug) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal slides always hash alike.
     */
    override fun hashCode(): Int {
        var result = titleId
        result = 31 * result + imageId
        result = 31 * result + descriptionId
        result = 31 * result + slug.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(titleId)
            writeInt(imageId)
            writeInt(descriptionId)
            writeString(slug)
        }
    }
}
