/*
 * Parcelable award record tied to a parent item, carrying its earned state and an optional reward.
 * writeToParcel and CREATOR must handle the same fields in the same order, because a Parcel holds
 * no field names. The boolean travels as an int, and the reward is written only behind a presence
 * flag.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class Award(
        val uuid: String,
        var parent_uuid: String?,
        var parent_class: String?,
        val sort_order: Int,
        val title: String?,
        var image_url: String?,
        var pathId: String?,
        var earned: Boolean,
        var earned_date: String?,
        var reward: Reward?
) : Parcelable {
    /**
     * True only for the exact, case-sensitive string "lesson"; a null parent_class gives false.
     */
    fun belongsToLesson() : Boolean = parent_class == "lesson"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(uuid)
            writeString(parent_uuid)
            writeString(parent_class)
            writeInt(sort_order)
            writeString(title)
            writeString(image_url)
            writeString(pathId)
            // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (earned) 1 else 0)
            writeString(earned_date)
            // A leading flag tells the reader whether a reward follows
            reward?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
    }


    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Award> = object : Parcelable.Creator<Award> {
            override fun createFromParcel(src: Parcel) : Award {
                // Reads fields in the order writeToParcel wrote them; uuid is non-null, so the !!
                // throws if the parcel holds null in that slot.
                return Award(
                        src.readString()!!,
                        src.readString(),
                        src.readString(),
                        src.readInt(),
                        src.readString(),
                        src.readString(),
                        src.readString(),
                        src.readInt() != 0,
                        src.readString(),
                        if (src.readInt() != 0) Reward.CREATOR.createFromParcel(src) else null
                        )
            }

            override fun newArray(size: Int): Array<Award?> {
                return arrayOfNulls(size)
            }

        }
    }
}
