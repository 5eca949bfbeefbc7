/*
 * Wraps a single nullable quote content string and parcels it as one string.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonQuote(
    val content: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonQuote> {
            override fun createFromParcel(parcel: Parcel) = LessonQuote(parcel)

            override fun newArray(size: Int): Array<LessonQuote?> = arrayOfNulls(size)
        }
    }

    /**
     * The single readString mirrors the single writeString in writeToParcel, and null content
     * round-trips as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(content)
    }
}
