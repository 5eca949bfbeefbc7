/*
 * Holds an image's id, sort_order and URL, and parcels them as two ints followed by a string.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonImage(
    val id: Int,
    val sort_order: Int,
    var image_url: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonImage> {
            override fun createFromParcel(parcel: Parcel) = LessonImage(parcel)

            override fun newArray(size: Int): Array<LessonImage?> = arrayOfNulls(size)
        }
    }

    /**
     * The !! depends on image_url being non-null when written; a parcel holding a null string at
     * that spot would throw a NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeInt(sort_order)
        writeString(image_url)
    }
}
