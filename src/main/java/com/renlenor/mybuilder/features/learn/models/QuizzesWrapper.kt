/*
 * Gson wrapper holding a list of Quiz objects under the key quizzes.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.annotations.Expose

class QuizzesWrapper (
    @Expose val quizzes : List<Quiz>
)
