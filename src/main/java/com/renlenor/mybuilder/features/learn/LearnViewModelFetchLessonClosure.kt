/*
 * Serves as an RxJava mapping step that collects every lesson of every course of every path into
 * one flat list, in nesting order.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.PathsWrapper
import io.reactivex.functions.Function

object LearnViewModelFetchLessonClosure: Function<PathsWrapper, ArrayList<Lesson>> {
    override fun apply(wrapper: PathsWrapper): ArrayList<Lesson> {
        val lessons = ArrayList<Lesson>()

        // A null paths, courses or lessons list is skipped, so the result can be empty but never
        // null.
        wrapper.paths?.let {
            for (path in it) {
                path.courses?.let { courses ->
                    for (course in courses) {
                        course.lessons?.let { courseLessons ->
                            lessons.addAll(courseLessons)
                        }
                    }
                }
            }
        }

        return lessons
    }
}
