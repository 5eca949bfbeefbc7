/*
 * Learning path, read from JSON through its @Expose fields and passed between Android components
 * as a Parcelable. writeToParcel and the parcel constructor use the same field order, so a new
 * field must go into both at the same place. course_number is filled by
 * LearnViewModelFetchPathsCourseNumberMapper.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class Path(
    @Expose
    val uuid:                      String,
    @Expose
    val title:                     String,
    @Expose
    var image_url:                 String?,
    @Expose
    val locale:                    String?,
    @Expose
    val markets:                   List<String>?,
    @Expose
    var progress:                  Float,
    @Expose
    var course_number:             Int,
    @Expose
    var completed_course_number:   Int,
    @Expose
    val courses:                   List<Course>?
) : Parcelable {

    /**
     * uuid and title must not be null in the parcel; the !! throws if they are.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(Course.CREATOR)
    )

    override fun toString(): String {
        // For example "[Path] p1[Basics] with 3 courses".
        return "[Path] $uuid[$title] with $course_number courses"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(title)
        parcel.writeString(image_url)
        parcel.writeString(locale)
        parcel.writeStringList(markets)
        parcel.writeFloat(progress)
        parcel.writeInt(course_number)
        parcel.writeInt(completed_course_number)
        parcel.writeTypedList(courses)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Path> {
            override fun createFromParcel(parcel: Parcel): Path = Path(parcel)

            override fun newArray(size: Int): Array<Path?> = arrayOfNulls(size)
        }
    }
}
