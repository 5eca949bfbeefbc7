/*
 * Room row for one answer the user selected, keyed by answer, quiz and question together.
 */
package com.renlenor.mybuilder.features.learn.models

import androidx.room.Entity

@Entity(tableName = "quiz_answer_user_state", primaryKeys = ["uuid", "quiz_uuid", "quiz_question_id"])
data class QuizAnswerUserState(
    val uuid: String,
    val quiz_uuid: String,
    val quiz_question_id: String,
    var user_selected: Boolean,
    var user_selected_answer: String,
)
