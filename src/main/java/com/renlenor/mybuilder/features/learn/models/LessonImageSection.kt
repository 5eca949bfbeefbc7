/*
 * Wraps an optional LessonImage and parcels it as a 1/0 presence flag, followed by the image's
 * fields written inline when it is present.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonImageSection(
    val image: LessonImage?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonImageSection> {
            override fun createFromParcel(parcel: Parcel) = LessonImageSection(parcel)

            override fun newArray(size: Int): Array<LessonImageSection?> = arrayOfNulls(size)
        }
    }

    /**
     * The flag is read first. A 0 gives a null image without reading further, and a 1 hands the
     * following data to LessonImage.CREATOR.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) LessonImage.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        image.let { image ->
            if (image != null) {
                writeInt(1)
                image.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }
}
