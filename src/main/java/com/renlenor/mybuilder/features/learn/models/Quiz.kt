/*
 * Quiz with its questions, passed between Android components as a Parcelable; progress, completed
 * and passed start at 0 and false and are set after construction as the quiz is taken and scored.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class Quiz(uuid: String, lesson_uuid: String?, title: String?, quiz_questions: List<QuizQuestion>?) : Parcelable {

    val uuid : String
    var lesson_uuid : String?
    var title : String?
    var quiz_questions : List<QuizQuestion>?
    var progress : Float = 0f
    var completed : Boolean = false
    var passed : Boolean = false

    init {
        this.uuid = uuid
        this.lesson_uuid = lesson_uuid
        this.title = title
        this.quiz_questions = quiz_questions
    }

    /** A finished quiz that was not passed: taken again without the questions answered right. */
    fun isRetry() = completed && !passed

    /** A quiz left part way: taken on from its first unanswered question. */
    fun isContinue() = !completed && progress > 0f

    /**
     * Reads in the order writeToParcel writes: the three strings, a 1 or 0 marking whether
     * questions follow, then their count and each question, and last progress, completed and
     * passed.
     */
    private constructor(p: Parcel)
    :   this(
        uuid           = p.readString()!!,
        lesson_uuid    = p.readString(),
        title          = p.readString(),
        quiz_questions = if(p.readInt() != 0) {
                            ArrayList<QuizQuestion>().apply {
                                repeat(p.readInt()) { add(QuizQuestion.CREATOR.createFromParcel(p)) }
                            }
                         } else { null }
    ) {
        // Read after the constructor call, so these overwrite the defaults set at construction.
        progress = p.readFloat()
        completed = p.readInt() != 0
        passed = p.readInt() != 0
    }

    override fun describeContents(): Int {  return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(lesson_uuid)
        dest.writeString(title)
        // A null question list is written as a single 0, an empty one as 1 then 0, so each comes
        // back as it was written.
        quiz_questions?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { question -> question.writeToParcel(dest, 0) }
        } ?: dest.writeInt(0)
        dest.writeFloat(progress)
        dest.writeInt(if (completed) 1 else 0)
        dest.writeInt(if (passed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Quiz>{
            override fun createFromParcel(p: Parcel)    = Quiz(p)
            override fun newArray(size: Int)            = arrayOfNulls<Quiz?>(size)
        }
    }
}
