/*
 * Keeps, in input order, the lessons whose course_uuid equals the given course id, in a new list;
 * a lesson with no course_uuid never matches.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Lesson
import io.reactivex.functions.Function
import java.util.ArrayList

internal class LearnViewModelFetchLessonsCourseFilter(private val courseId: String)
    : Function<ArrayList<Lesson>, List<Lesson>> {

    override fun apply(allLessons: ArrayList<Lesson>) : List<Lesson> {
        val lessons = ArrayList<Lesson>()
        allLessons.forEach { lesson ->
            if (lesson.course_uuid.equals(courseId))
                lessons.add(lesson)
        }
        return lessons
    }
}
