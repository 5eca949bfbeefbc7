/*
 * Holds an audio item's length and its source and stream URLs as nullable strings, and parcels
 * them as three strings in a fixed order.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonAudio(
    val length: String?,
    val source_url: String?,
    val stream_url: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonAudio> {
            override fun createFromParcel(parcel: Parcel) = LessonAudio(parcel)

            override fun newArray(size: Int): Array<LessonAudio?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads length, source_url and stream_url in the same order writeToParcel writes them; a null
     * string round-trips as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(length)
        writeString(source_url)
        writeString(stream_url)
    }
}
