/*
 * Holds one quiz question with its answers and carries it through an Android Parcel. writeToParcel
 * writes the uuid, sort order, question text, a presence flag and then the answers. The private
 * Parcel constructor reads them back in exactly that order, so any field change must be made in
 * both places together.
 */
package com.renlenor.mybuilder.features.learn.models

import android.os.Parcel
import android.os.Parcelable

class QuizQuestion(uuid: String, sort_order: Int, question: String?, answers: List<QuizAnswer>?) : Parcelable {

    val uuid : String
    val sort_order : Int
    val question : String?
    var answers : List<QuizAnswer>?

    init {
        this.uuid = uuid
        this.sort_order = sort_order
        this.question = question
        this.answers = answers
    }

    /**
     * Reached only through CREATOR; a null uuid in the parcel makes the !! throw, while a null
     * question simply comes back as null.
     */
    private constructor(p: Parcel)
    :   this(
        uuid        = p.readString()!!,
        sort_order  = p.readInt(),
        question    = p.readString(),
        answers     = if(p.readInt() != 0) {
                        // Answers are rebuilt one by one through QuizAnswer.CREATOR, so they must
                        // have been written back to back by QuizAnswer.writeToParcel, as
                        // writeToParcel below does; a written size of 0 yields an empty list
                        // rather than null.
                        val size = p.readInt()
                        val ans = ArrayList<QuizAnswer>(size)
                        var counter = size
                        while(counter != 0){
                            ans.add(QuizAnswer.CREATOR.createFromParcel(p))
                            counter--
                        }
                        ans
                      } else { null }
    )

    override fun describeContents(): Int {  return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeInt(sort_order)
        dest.writeString(question)
        answers?.let {
            dest.writeInt(1) // Answers are non-null, write a presence flag and the list.
            dest.writeInt(it.size)
            it.forEach { answer -> answer.writeToParcel(dest,0) }
        } ?: dest.writeInt(0) // Answers are null, write an absence flag.
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizQuestion>{
            override fun createFromParcel(p: Parcel)    = QuizQuestion(p)
            override fun newArray(size: Int)            = arrayOfNulls<QuizQuestion?>(size)
        }
    }



}
