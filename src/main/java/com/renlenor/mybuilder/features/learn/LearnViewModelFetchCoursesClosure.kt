/*
 * Builds the course list for one path id from a paths response, changing each matching course and
 * its lessons in place. Each lesson gets its course's uuid, and each course gets a lesson count. A
 * background coroutine per course then fills the path id into that course's stored user state
 * through the view model's data manager. The returned list does not wait for those coroutines to
 * finish.
 */
package com.renlenor.mybuilder.features.learn

import android.text.TextUtils
import com.renlenor.mybuilder.features.learn.models.Course
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.PathsWrapper
import io.reactivex.functions.Function
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LearnViewModelFetchCoursesClosure(val viewModel: LearnViewModel, val pathId: String) :
    Function<PathsWrapper, ArrayList<Course>> {
    override fun apply(wrapper: PathsWrapper): ArrayList<Course> {
        val courses = ArrayList<Course>()

        wrapper.paths?.let { paths ->
            for (path in paths) {
                // Only paths whose uuid equals pathId contribute, so with no match the result is
                // an empty list.
                if (path.uuid == pathId) {

                    // add each course from this path to the array list
                    path.courses?.let { pathCourses ->
                        courses.addAll(pathCourses)

                        // tag each lesson of the course with the course id
                        for (course in pathCourses) {
                            val lessons = ArrayList<Lesson>()
                            course.lessons?.let { courseLessons ->
                                for (lesson in courseLessons) {
                                    // This writes to the Lesson objects held in course.lessons, so
                                    // anyone holding the course sees the tag.
                                    lesson.course_uuid = course.uuid
                                    lessons.add(lesson)
                                }
                            }

                            // add the number of lessons
                            course.lesson_number = course.lessons?.size ?: 0

                            // store the path id in the course user state if it has none yet
                            GlobalScope.launch {
                                val courseState = viewModel.dataManager.getCourseUserState(course.uuid)
                                // TextUtils.isEmpty treats null and "" alike, so an existing path
                                // id is never overwritten and a missing state is not created.
                                if (courseState != null && TextUtils.isEmpty(courseState.path_uuid)) {
                                    courseState.path_uuid = path.uuid
                                    // update
                                    viewModel.dataManager.addCourse(courseState)
                                }
                            }
                        }
                    }

                }
            }
        }

        return courses
    }
}
