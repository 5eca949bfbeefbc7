/*
 * Models one lesson of a course and carries it between Android components as a Parcelable: its
 * identity, completion state, quiz progress, content sections, awards, rewards and interacted
 * media. hasAward, isReadyForNextStep and quizLabel derive gating and display state from these
 * fields, and quizLabel compares progress against the companion thresholds. writeToParcel and the
 * private Parcel constructor share one fixed field order. Nullable values and lists are each
 * preceded by a 1/0 presence flag, and nested items are delegated to each element type's own
 * writeToParcel and CREATOR. A field that is added or moved must change in both places at the same
 * position.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.R

/**
 * The list fields default to empty ArrayLists but can still be null when null is passed or when
 * unparcelled after a 0 flag. Gson maps sections from the JSON key "sections".
 */
class Lesson(
    // Actual lesson data
    val uuid: String?,
    var course_uuid: String?,
    val title: String?,
    var number: Int?,
    val description: String?,
    var completed: Boolean = false,
    var hasQuiz: Boolean = false,
    val completion_time: String?,
    var progress: Float = 0.0f,
    var quizzes: ArrayList<Quiz>? = ArrayList(),
    @Expose
    @SerializedName("sections")
    val sections: ArrayList<LessonSection>? = ArrayList(),

    var awards: ArrayList<Award>? = ArrayList(),
    var rewards: ArrayList<Reward>? = ArrayList(),
    var interacted_media: ArrayList<String>? = ArrayList()
) : Parcelable {

    /**
     * True only when awards is non-null and holds at least one element; both null and empty give
     * false.
     */
    fun hasAward(): Boolean {
        return if (awards != null && awards?.isNotEmpty()!!) true else false
    }

    /**
     * Is this lesson completed?. For it to be true, it needs
     * have interacted with all the media sections at least once
     *
     * @return true if it is done
     */
    fun isReadyForNextStep(): Boolean {

        // Counts only sections whose section_type is exactly audio, pdf or video, so other types
        // never need interaction; a null sections list counts as zero.
        val sectionQty = sections?.filter {
            it.section_type == "audio"
                    || it.section_type == "pdf"
                    || it.section_type == "video"
        }?.size ?: 0

        if (sectionQty == 0) return true // there isn't any media section anyway

        if (interacted_media == null || (interacted_media!!.isEmpty())) {
            return false //at least one should be interacted with
        }

        // Compares counts only, not which entries are stored. With three media sections, three
        // entries in interacted_media give true and two give false, and duplicate entries still
        // add to the size.
        return sectionQty == interacted_media?.size
    }

    override fun toString(): String {
        // hasQuiz is the stored flag, while hasQuizzes is computed from the quizzes list, so the
        // text shows both values side by side.
        val hasQuizzes = !quizzes.isNullOrEmpty()
        var text = "[LESSON] with id=$uuid and progress=$progress" +
                " is completed?=$completed. Also hasQuiz=$hasQuiz($hasQuizzes)" +
                " with ${interacted_media?.size} elements"
        // Each section is appended on its own line using that section's toString.
        sections?.forEach { text += "\n ${it}" }
        return text
    }

    companion object {

        const val TITLE_EXTRA = "extra:lesson:title"

        // QUIZ AND PROGRESS
        const val MAX_PROGRESS_PRE_QUIZ = 0.9f
        /**
         * quizLabel uses MAX_PROGRESS_PRE_QUIZ and MAX_PROGRESS as the boundaries between its
         * take, continue and retry labels.
         */
        const val MAX_PROGRESS = 1.0f

        const val MAX_MEDIA_PROGRESS = 0.4f
        const val MAX_SCROLL_PROGRESS_QUIZ = 0.5f

        @JvmField
        val CREATOR = object : Parcelable.Creator<Lesson> {
            override fun createFromParcel(parcel: Parcel) = Lesson(parcel)

            override fun newArray(size: Int): Array<Lesson?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns a string resource id. Progress 0.5 or exactly 0.9 gives learn_quiz_take, and 0.95
     * gives learn_quiz_continue. Progress 1.0 with completed false gives learn_quiz_retry, while
     * 1.0 with completed true, or any value above 1.0, falls through to learn_quiz_take.
     */
    val quizLabel : Int get() {
        if (progress <= MAX_PROGRESS_PRE_QUIZ) {// only before finishing
            return R.string.learn_quiz_take
        } else if (progress < MAX_PROGRESS) {
            return R.string.learn_quiz_continue
        } else if (progress == MAX_PROGRESS && !completed) {
            return R.string.learn_quiz_retry
        }
        return R.string.learn_quiz_take
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable value first reads
     * a presence int, and each list then reads its size and that many elements, so a null list is
     * rebuilt as null rather than empty.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readFloat(),
        if (parcel.readInt() != 0)
            ArrayList<Quiz>().apply {
                repeat(parcel.readInt()) { add(Quiz.CREATOR.createFromParcel(parcel)) }
            } else null,
        if (parcel.readInt() != 0)
            ArrayList<LessonSection>().apply {
                repeat(parcel.readInt()) {
                    add(
                        LessonSection.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            } else null,
        if (parcel.readInt() != 0)
            ArrayList<Award>().apply {
                repeat(parcel.readInt()) { add(Award.CREATOR.createFromParcel(parcel)) }
            } else null,
        if (parcel.readInt() != 0)
            ArrayList<Reward>().apply {
                repeat(parcel.readInt()) { add(Reward.CREATOR.createFromParcel(parcel)) }
            } else null,
        if (parcel.readInt() != 0)
            ArrayList<String>().apply {
                // Any string that reads back as null is skipped, so it never enters the list.
                repeat(parcel.readInt()) { parcel.readString()?.let { add(it) } }
            } else null
    )


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(course_uuid)
        parcel.writeString(title)
        // A nullable Int is written as flag 1 followed by the value, or as flag 0 alone. For
        // number 5 that is 1 then 5, which the constructor reads back as 5.
        number.let { number ->
            if (number != null) {
                parcel.writeInt(1)
                parcel.writeInt(number)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(description)
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeInt(if (hasQuiz) 1 else 0)
        parcel.writeString(completion_time)
        parcel.writeFloat(progress)
        // Lists are written as flag, size and then elements: two quizzes become 1, 2 and then each
        // quiz's own fields. A null list becomes a lone 0, and an empty list becomes 1, 0.
        quizzes.let { quizzes ->
            if (quizzes != null) {
                parcel.writeInt(1)
                parcel.writeInt(quizzes.size)
                // Nested elements write inline into the same parcel with flags 0, so each
                // element's CREATOR must read exactly what it wrote or every later field shifts.
                quizzes.forEach { it.writeToParcel(parcel, 0) }
            } else {
                parcel.writeInt(0)
            }
        }

        sections.let { sections ->
            if (sections != null) {
                parcel.writeInt(1)
                parcel.writeInt(sections.size)
                sections.forEach {
                    it.writeToParcel(
                        parcel,
                        0
                    )
                }
            } else {
                parcel.writeInt(0)
            }
        }

        awards.let { awards ->
            if (awards != null) {
                parcel.writeInt(1)
                parcel.writeInt(awards.size)
                awards.forEach {
                    it.writeToParcel(
                        parcel,
                        0
                    )
                }
            } else {
                parcel.writeInt(0)
            }
        }

        rewards.let { rewards ->
            if (rewards != null) {
                parcel.writeInt(1)
                parcel.writeInt(rewards.size)
                rewards.forEach {
                    it.writeToParcel(
                        parcel,
                        0
                    )
                }
            } else {
                parcel.writeInt(0)
            }
        }

        interacted_media.let { interacted_media ->
            if (interacted_media != null) {
                parcel.writeInt(1)
                parcel.writeInt(interacted_media.size)
                interacted_media.forEach {
                    // Media entries are written as plain strings, matching the readString loop in
                    // the constructor.
                    parcel.writeString(it)
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }
}
