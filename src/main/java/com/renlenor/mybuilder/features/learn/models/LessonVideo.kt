/*
 * Carries a video section's thumbnail, length, source and stream addresses and moves them through
 * a Parcel as four nullable strings.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonVideo(val thumbnail_url: String?, val length: String?, val source_url: String?, val stream_url: String?) : Parcelable {
    /**
     * Reads follow the write order in writeToParcel; since all four are strings, swapping two
     * would silently exchange their values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail_url)
        parcel.writeString(length)
        parcel.writeString(source_url)
        parcel.writeString(stream_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonVideo> = object : Parcelable.Creator<LessonVideo> {
            override fun createFromParcel(parcel: Parcel): LessonVideo {
                return LessonVideo(parcel)
            }

            override fun newArray(size: Int): Array<LessonVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
