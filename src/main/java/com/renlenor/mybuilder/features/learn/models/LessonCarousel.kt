/*
 * Holds a list of LessonImage items and parcels it as a presence flag, then a count, then each
 * image's own fields inline.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonCarousel(
    var images: List<LessonImage>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonCarousel> {
            override fun createFromParcel(parcel: Parcel) = LessonCarousel(parcel)

            override fun newArray(size: Int): Array<LessonCarousel?> = arrayOfNulls(size)
        }
    }

    /**
     * A leading 0 rebuilds images as null. Otherwise the count decides how many
     * LessonImage.CREATOR reads happen, so an empty list comes back empty rather than null.
     */
    private constructor(parcel: Parcel) : this(

            if (parcel.readInt() != 0)
                ArrayList<LessonImage>().apply {
                    repeat(parcel.readInt()) { add(LessonImage.CREATOR.createFromParcel(parcel)) }
                } else null

    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        images.let { images ->
            if (images != null) {
                writeInt(1)
                writeInt(images.size)
                images.forEach { it.writeToParcel(parcel, 0) }
            } else {
                writeInt(0)
            }
        }
    }
}
