/*
 * Holds the items of an ordered list as strings, and parcels them with Parcel's built-in string
 * list support.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonOrderedList(
    val content: List<String>?
):Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonOrderedList> {
            override fun createFromParcel(parcel: Parcel) = LessonOrderedList(parcel)

            override fun newArray(size: Int): Array<LessonOrderedList?> = arrayOfNulls(size)
        }
    }

    /**
     * createStringArrayList returns null when writeStringList was given null, so a missing list
     * round-trips as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeStringList(content)
    }
}
