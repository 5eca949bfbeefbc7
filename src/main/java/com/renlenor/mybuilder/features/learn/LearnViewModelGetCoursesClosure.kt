/*
 * Keeps a merged course list in step with user state. Each new course list is published to
 * liveDataMerger first. Sources added by the previous call are then detached. A fresh per-path
 * user-state source copies progress onto viewModel.courses. One lessons source per course counts
 * completed lessons on an IO thread and republishes viewModel.courses.
 */
package com.renlenor.mybuilder.features.learn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renlenor.mybuilder.features.learn.models.Course
import com.renlenor.mybuilder.features.learn.models.Lesson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LearnViewModelGetCoursesClosure(
        val viewModel: LearnViewModel,
        val liveDataMerger: MediatorLiveData<List<Course>>,
        private val pathId: String) : Observer<List<Course>> {
    /**
     * Holds the sources attached by the latest onChanged, so the next call can remove them before
     * adding new ones.
     */
    private val addedSources = mutableListOf<LiveData<*>>()

    override fun onChanged(courses: List<Course>) {
        liveDataMerger.value = courses
        addedSources.forEach { liveDataMerger.removeSource(it) }
        addedSources.clear()
        val coursesUserStateSource = viewModel.dataManager.getCourses(pathId)
        addedSources.add(coursesUserStateSource)
        liveDataMerger.addSource(coursesUserStateSource) { coursesUserState ->
            viewModel.courses?.value?.forEach { course ->
                val userState = coursesUserState.findLast { course.uuid == it.uuid }
                if (userState != null) {
                    course.progress = userState.progress
                }
            }
            liveDataMerger.value = viewModel.courses?.value
        }
        courses.forEach { course ->
            val liveLessons = MutableLiveData<List<Lesson>?>()
            liveLessons.postValue(course.lessons)
            addedSources.add(liveLessons)
            liveDataMerger.addSource(liveLessons) { lessons ->
                // Count the completed lessons off the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    var lc = 0
                    lessons?.forEach { lesson ->
                        val userState = viewModel.dataManager.getLessonUserState(lesson.uuid)
                        if (userState != null && userState.completed)
                            lc++
                    }
                    course.completed_lesson_number = lc
                    // This runs on an IO thread, so it must use postValue. The count is stored on
                    // the course from the incoming list, while the list posted is
                    // viewModel.courses.
                    liveDataMerger.postValue(viewModel.courses?.value)
                }
            }
        }
    }
}
