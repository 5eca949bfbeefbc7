/*
 * Gson-mapped record of one quiz attempt: its lesson, progress, pass flag and the answers given,
 * which default to an empty list.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.annotations.Expose

data class ApiQuiz(

        @Expose
        var uuid: String? = null,

        @Expose
        var lesson_uuid: String? = null,

        @Expose
        var progress: Float = 0f,

        @Expose
        var passed: Boolean = false,

        @Expose
        var quiz_answers: ArrayList<ApiQuizAnswer> = arrayListOf()
)
