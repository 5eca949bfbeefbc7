/*
 * Describes a reward attached to a parent lesson or quiz, with its percentage, promo code,
 * description and shop link, and carries it through an Android Parcel. The Parcel constructor
 * reads the seven fields in the same order that writeToParcel writes them, so both must change
 * together.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class Reward(
    val uuid: String,
    var parent_uuid: String?,
    var parent_class: String?,
    val percentage: Float,
    val promo_code: String?,
    val description: String?,
    var shop_url: String?
)
    : Parcelable {

    /**
     * A null uuid in the parcel makes the !! throw; every other string may come back as null.
     */
    private constructor(p: Parcel) : this(
        uuid = p.readString()!!,
        parent_uuid = p.readString(),
        parent_class = p.readString(),
        percentage = p.readFloat(),
        promo_code = p.readString(),
        description = p.readString(),
        shop_url = p.readString()
    )

    /**
     * Compares against the exact lowercase string, so a null or differently cased parent_class
     * makes both this check and belongsToQuiz return false.
     */
    fun belongsToLesson() : Boolean {
        return parent_class == "lesson"
    }

    fun belongsToQuiz() : Boolean {
        return parent_class == "quiz"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(parent_uuid)
        dest.writeString(parent_class)
        dest.writeFloat(percentage)
        dest.writeString(promo_code)
        dest.writeString(description)
        dest.writeString(shop_url)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reward> {
            override fun createFromParcel(p: Parcel)    = Reward(p)
            override fun newArray(size: Int)            = arrayOfNulls<Reward>(size)
        }
    }

}
