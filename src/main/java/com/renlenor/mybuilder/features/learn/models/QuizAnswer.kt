/*
 * One answer of a quiz question, passed as a Parcelable; the question it belongs to and whether
 * the user picked it can change after construction.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class QuizAnswer(uuid: String, quiz_question_id: String?, answer: String?, correct: Boolean, user_selected: Boolean) : Parcelable {

    val uuid : String
    var quiz_question_id : String?
    val answer : String?
    val correct : Boolean
    /**
     * Set as the user picks answers; saving a quiz stores only the answers with this set.
     */
    var user_selected : Boolean

    init {
        this.uuid = uuid
        this.quiz_question_id = quiz_question_id
        this.answer = answer
        this.correct = correct
        this.user_selected = user_selected
    }

    /**
     * Field order must match writeToParcel; both booleans travel as ints, 1 for true and 0 for
     * false, and uuid must not be null.
     */
    private constructor(p: Parcel)
    :   this(
        uuid             = p.readString()!!,
        quiz_question_id = p.readString(),
        answer           = p.readString(),
        correct          = p.readInt() != 0,
        user_selected    = p.readInt() != 0
    )

    override fun describeContents(): Int {  return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(quiz_question_id)
        dest.writeString(answer)
        dest.writeInt(if (correct) 1 else 0)
        dest.writeInt(if (user_selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizAnswer>{
            override fun createFromParcel(p: Parcel)    = QuizAnswer(p)
            override fun newArray(size: Int)            = arrayOfNulls<QuizAnswer?>(size)
        }
    }
}
