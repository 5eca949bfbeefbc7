/*
 * Holds a PDF's source URL and thumbnail URL, both mutable and nullable, and parcels them as two
 * strings.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonPDF(
    var source_url: String?,
    var thumbnail_url: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonPDF> {
            override fun createFromParcel(parcel: Parcel) = LessonPDF(parcel)

            override fun newArray(size: Int): Array<LessonPDF?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads source_url before thumbnail_url, matching writeToParcel; swapping the order would
     * exchange the two URLs.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(source_url)
        writeString(thumbnail_url)
    }
}
