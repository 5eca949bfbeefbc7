package com.renlenor.mybuilder.features.learn

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.renlenor.mybuilder.features.learn.models.Path

internal class LearnViewModelGetPathsClosure(val viewModel: LearnViewModel, val pathLiveDataMerger: MediatorLiveData<List<Path>>) : Observer<List<Path>> {
    override fun onChanged(paths: List<Path>) {
        pathLiveDataMerger.value = paths
        pathLiveDataMerger.addSource(viewModel.dataManager.getPaths()) { pathsUserState ->
            viewModel.paths?.value?.forEach { path ->
                val userState = pathsUserState.findLast { path.uuid == it.uuid }
                if (userState != null) {
                    path.progress = userState.progress
                }
            }
            pathLiveDataMerger.value = viewModel.paths?.value
        }
        pathLiveDataMerger.addSource(viewModel.dataManager.getCourses()) { coursesUserState ->
            viewModel.paths?.value?.forEach { path ->
                var completedCourseNumber = 0
                path.courses?.forEach { course ->
                    coursesUserState.forEach { state ->
                        if (course.uuid == state.uuid && state.progress == 1.toFloat()) {
                            completedCourseNumber++
                        }
                    }
                }
                path.completed_course_number = completedCourseNumber
            }
            pathLiveDataMerger.value = viewModel.paths?.value
        }
    }
}
