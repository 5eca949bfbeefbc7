/*
 * Serves as an RxJava mapping step that flattens every path's courses into one new list, in path
 * order.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Course
import com.renlenor.mybuilder.features.learn.models.PathsWrapper
import io.reactivex.functions.Function

object LearnViewModelFetchCourseAndReportClosure: Function<PathsWrapper, ArrayList<Course>> {
    override fun apply(wrapper: PathsWrapper): ArrayList<Course> {
        val courses = ArrayList<Course>()

        // Null paths or null course lists are skipped, so the result can be empty but never null.
        wrapper.paths?.let {
            for (path in it) {
                path.courses?.let { pathCourses ->
                    courses.addAll(pathCourses)
                }
            }
        }

        return courses
    }
}
