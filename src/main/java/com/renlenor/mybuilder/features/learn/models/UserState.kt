/*
 * Gathers a user's course, lesson, quiz, quiz answer, path and award states, with version,
 * last_modified and uuid, into one object that Gson serializes; each list starts out empty.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose

data class UserState (
        @Expose var courses : ArrayList<CourseUserState> = ArrayList(),
        @Expose var lessons : ArrayList<LessonUserState> = ArrayList(),
        @Expose var quizzes : ArrayList<QuizUserState> = ArrayList(),
        @Expose var quiz_answers : ArrayList<QuizAnswerUserState> = ArrayList(),
        @Expose var paths :  ArrayList<PathUserState> = ArrayList(),
        @Expose var awards :  ArrayList<AwardUserState> = ArrayList(),
        @Expose var version : String = "1",
        @Expose var last_modified : String? = null,
        @Expose var uuid : String? = null) {

    /**
     * Returns the full JSON of every list and creates a new Gson on each call.
     */
    override fun toString() : String {
        return Gson().toJson(this)
    }
}
