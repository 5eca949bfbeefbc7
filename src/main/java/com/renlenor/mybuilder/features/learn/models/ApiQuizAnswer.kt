/*
 * Gson-mapped record of the answer a user picked for one quiz question, if any.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.annotations.Expose

data class ApiQuizAnswer(
        @Expose
        var quiz_question_id: String? = null,

        @Expose
        var user_selected: Boolean = false,

        @Expose
        var user_selected_answer_id: String? = null
)
