/*
 * Holds one lesson section as a flat set of mostly optional fields, and each getLesson* method
 * copies a subset of them into a smaller typed model. The whole section can cross a Parcel.
 * writeToParcel and the Parcel constructor must use the same field order. CREATOR is the link the
 * Android framework uses to rebuild the section from a Parcel.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class LessonSection(var section_type: String = "",
                    var uuid: String = "",
                    var lesson_uuid: String? = null,
                    var sort_order: Int = 0,
                    val content: String? = "",
                    val html_content: String? = null,
                    val content_list: List<String>?,
                    val length: String? = null,
                    val images: List<LessonImage>? = emptyList(),
                    val source_url: String? = null,
                    val thumbnail_url: String? = null,
                    val stream_url: String? = null,
                    val target: String? = null
) : Parcelable {

    /**
     * html_content wins whenever it is non-null, even if it is empty; content is used only when
     * html_content is null.
     */
    fun getLessonText() = LessonText(content = html_content ?: content)
    fun getLessonVideo() = LessonVideo(thumbnail_url = thumbnail_url, length = length, source_url = source_url, stream_url = stream_url)
    fun getLessonPDF() = LessonPDF(source_url = source_url, thumbnail_url = thumbnail_url)
    fun getLessonCarousel() = LessonCarousel(images = images)
    fun getLessonAudio() = LessonAudio(length = length, source_url = source_url, stream_url = stream_url)
    fun getLessonButton() = LessonButton(content = content, url = target)

    /**
     * Only the first image is kept; a null list and an empty list both give a section whose image
     * is null.
     */
    fun getLessonImage() = LessonImageSection(image = images?.firstOrNull())
    fun getLessonQuote() = LessonQuote(content = content)
    fun getLessonOrderedList() = LessonOrderedList(content = content_list)
    fun getLessonUnorderedList() = LessonUnorderedList(content = content_list)
    fun getLessonHeader() = LessonHeader(content = content)

    /**
     * Reads fields in exactly the order writeToParcel writes them; section_type and uuid are
     * asserted non-null, so a null in either slot throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // A leading int flags whether images existed: 0 restores null, and any other value is
            // followed by a size and that many LessonImage records, e.g. flag 1, size 2, then two
            // images.
            val size = parcel.readInt()
            val images = ArrayList<LessonImage>(size)
            repeat(size) {
                images.add(LessonImage.CREATOR.createFromParcel(parcel)!!)
            }
            images
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    /**
     * This order is the wire format the Parcel constructor reads back; adding or moving a field
     * needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(section_type)
        parcel.writeString(uuid)
        parcel.writeString(lesson_uuid)
        parcel.writeInt(sort_order)
        parcel.writeString(content)
        parcel.writeString(html_content)
        parcel.writeStringList(content_list)
        parcel.writeString(length)
        // Null and empty lists stay distinct: null writes only flag 0, while an empty list writes
        // flag 1 then size 0.
        if (images != null) {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (image in images) {
                // Images are written inline rather than through writeParcelable, so no class name
                // is stored and the reader must call LessonImage.CREATOR directly.
                image.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(source_url)
        parcel.writeString(thumbnail_url)
        parcel.writeString(stream_url)
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonSection> = object : Parcelable.Creator<LessonSection> {
            override fun createFromParcel(parcel: Parcel): LessonSection {
                return LessonSection(parcel)
            }

            override fun newArray(size: Int): Array<LessonSection?> {
                return arrayOfNulls(size)
            }
        }

        const val EXTRA = "extra_lesson_section"

    }

    override fun toString(): String {
        return "[LessonSection] haz uuid $uuid and section_type $section_type"
    }
}
