/*
 * Wraps a lesson section's bullet items as a nullable string list that can be passed through a
 * Parcel.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonUnorderedList(val content: List<String>?) : Parcelable {
    
    /**
     * createStringArrayList rebuilds what writeStringList wrote, returning null when null was
     * written and an ArrayList otherwise.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonUnorderedList> = object : Parcelable.Creator<LessonUnorderedList> {
            override fun createFromParcel(parcel: Parcel): LessonUnorderedList {
                return LessonUnorderedList(parcel)
            }

            override fun newArray(size: Int): Array<LessonUnorderedList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
