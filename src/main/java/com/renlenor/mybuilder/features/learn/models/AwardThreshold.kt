/*
 * Parcelable pairing of an award id with a percentage; writeToParcel writes the int and then the
 * float, and CREATOR reads them back in that same order.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class AwardThreshold(
        val awardId: Int,
        val percentage: Float
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(awardId)
            writeFloat(percentage)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AwardThreshold> = object : Parcelable.Creator<AwardThreshold> {

            // Kotlin evaluates arguments left to right, so readInt runs before readFloat, matching
            // the write order.
            override fun createFromParcel(source: Parcel) = AwardThreshold(
                    source.readInt(),
                    source.readFloat()
            )

            override fun newArray(size: Int) = arrayOfNulls<AwardThreshold>(size)
        }

    }
}
