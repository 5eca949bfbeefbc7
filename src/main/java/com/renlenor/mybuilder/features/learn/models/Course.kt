/*
 * Course model passed between Android components as a Parcelable. The private Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and Creator with the CREATOR field
 * lets the framework rebuild instances. Lessons nest by delegating to Lesson's own parcel code.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.PrimaryKey

class Course(
    @PrimaryKey
    val uuid:                      String,
    val title:                     String,
    val description:               String,
    var progress:                  Float,
    var image_url:                 String,
    val sort_order:                Int,
    var lesson_number:             Int,
    var completed_lesson_number:   Int,
    val display_size:              String?,
    val lessons:                   List<Lesson>?
) : Parcelable {

    /**
     * True only when display_size equals FEATURED ("full"), so a null or "half" value gives false.
     */
    val isFeatured
        get() = display_size == "full"

    /**
     * Reads must mirror writeToParcel's order. The !! reads hold because writeToParcel writes
     * those non-null fields as non-null strings.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        // lessons are stored as a presence flag, a count, then each lesson
        if (parcel.readInt() != 0) {
            // Example: a flag of 1 then a size of 3 reads three Lessons in turn, while a flag of 0
            // leaves lessons null, which is kept apart from an empty list.
            val size = parcel.readInt()
            val list = ArrayList<Lesson>(size)
            repeat(size) { list.add(Lesson.CREATOR.createFromParcel(parcel)) }
            list
        } else null
    )

    override fun toString(): String {
        return "[Course] $uuid[$title] with $lesson_number lessons"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeFloat(progress)
        parcel.writeString(image_url)
        parcel.writeInt(sort_order)
        parcel.writeInt(lesson_number)
        parcel.writeInt(completed_lesson_number)
        parcel.writeString(display_size)
        lessons?.let {
            parcel.writeInt(1)
            parcel.writeInt(lessons.size)
            for (lesson in lessons) {
                // Each lesson is written in list order, which is the order the constructor's loop
                // reads them back.
                lesson.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            return Course(parcel)
        }

        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val FEATURED = "full"
        const val NOT_FEATURED = "half"

        @JvmField
        val CREATOR: Parcelable.Creator<Course> = Creator()
    }
}
