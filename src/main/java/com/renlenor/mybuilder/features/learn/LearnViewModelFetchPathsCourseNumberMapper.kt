/*
 * Sets the path's course_number to the count of the paired courses, 0 when that list is null, and
 * returns that same, now changed, path object.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.CoursesWrapper
import com.renlenor.mybuilder.features.learn.models.Path
import io.reactivex.functions.Function
import kotlin.Pair

internal object LearnViewModelFetchPathsCourseNumberMapper : Function<Pair<Path, CoursesWrapper>, Path> {

    override fun apply(pathAndCourses: Pair<Path, CoursesWrapper>): Path {
        pathAndCourses.first.course_number = pathAndCourses.second.courses?.size ?: 0
        return pathAndCourses.first
    }
}
