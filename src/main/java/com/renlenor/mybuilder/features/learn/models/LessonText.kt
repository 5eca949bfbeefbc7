/*
 * Wraps a section's text body so it can cross a Parcel; the nullable content string is the only
 * field written and read back.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonText(val content: String?) : Parcelable {
    /**
     * A null content survives the round trip as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonText> = object : Parcelable.Creator<LessonText> {
            override fun createFromParcel(parcel: Parcel): LessonText {
                return LessonText(parcel)
            }

            override fun newArray(size: Int): Array<LessonText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
