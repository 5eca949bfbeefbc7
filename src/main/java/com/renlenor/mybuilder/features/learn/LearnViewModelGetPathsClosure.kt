/*
 * Publishes each new path list to pathLiveDataMerger and reattaches two user-state sources. The
 * paths source copies progress onto viewModel.paths by uuid. The courses source recounts the fully
 * completed courses of each path. Both sources republish viewModel.paths.
 */
package com.renlenor.mybuilder.features.learn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.renlenor.mybuilder.features.learn.models.Path

internal class LearnViewModelGetPathsClosure(val viewModel: LearnViewModel, val pathLiveDataMerger: MediatorLiveData<List<Path>>) : Observer<List<Path>> {
    private var pathsSource: LiveData<*>? = null
    private var coursesSource: LiveData<*>? = null

    override fun onChanged(paths: List<Path>) {
        pathLiveDataMerger.value = paths
        // Both old sources are removed first, so each emission leaves exactly one paths source and
        // one courses source attached.
        pathsSource?.let { pathLiveDataMerger.removeSource(it) }
        coursesSource?.let { pathLiveDataMerger.removeSource(it) }
        val pathsUserStateSource = viewModel.dataManager.getPaths()
        val coursesUserStateSource = viewModel.dataManager.getCourses()
        pathsSource = pathsUserStateSource
        coursesSource = coursesUserStateSource
        pathLiveDataMerger.addSource(pathsUserStateSource) { pathsUserState ->
            viewModel.paths?.value?.forEach { path ->
                val userState = pathsUserState.findLast { path.uuid == it.uuid }
                if (userState != null) {
                    path.progress = userState.progress
                }
            }
            pathLiveDataMerger.value = viewModel.paths?.value
        }
        pathLiveDataMerger.addSource(coursesUserStateSource) { coursesUserState ->
            viewModel.paths?.value?.forEach { path ->
                var completedCourseNumber = 0
                path.courses?.forEach { course ->
                    coursesUserState.forEach { state ->
                        if (course.uuid == state.uuid && state.progress == 1.toFloat()) {
                            completedCourseNumber++
                        }
                    }
                }
                // The count restarts at zero on each emission, and a path whose courses are null
                // gets 0.
                path.completed_course_number = completedCourseNumber
            }
            pathLiveDataMerger.value = viewModel.paths?.value
        }
    }
}
