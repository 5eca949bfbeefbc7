/*
 * Gson envelope for a courses array, which stays null when the JSON omits it.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.annotations.Expose

class CoursesWrapper (
    @Expose
    val courses: List<Course>?
)
