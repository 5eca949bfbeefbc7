/*
 * Holds a button's content text and url, and parcels both as nullable strings.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonButton(
    val content: String?,
    val url: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonButton> {
            override fun createFromParcel(parcel: Parcel) = LessonButton(parcel)

            override fun newArray(size: Int): Array<LessonButton?> = arrayOfNulls(size)
        }
    }

    /**
     * Must read content before url to match the write order in writeToParcel, otherwise the two
     * values swap.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(content)
        writeString(url)
    }
}
