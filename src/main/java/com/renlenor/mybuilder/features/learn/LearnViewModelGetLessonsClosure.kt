/*
 * Observes the lessons of one course and publishes them to viewModel.lessonsMerged. It then swaps
 * in a user-state source from dataManager. Each emission of that source copies progress,
 * completion and interacted media onto the lessons in viewModel.lessons whose uuid matches
 * exactly, then republishes that list.
 */
package com.renlenor.mybuilder.features.learn

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renlenor.mybuilder.features.learn.models.Lesson

internal class LearnViewModelGetLessonsClosure(val viewModel: LearnViewModel, private val courseId: String) : Observer<List<Lesson>> {
    private var userStateSource: LiveData<*>? = null

    override fun onChanged(lessons: List<Lesson>) {
        viewModel.lessonsMerged?.value = lessons
        // Removing the previous source keeps only one user-state feed attached across repeated
        // emissions.
        userStateSource?.let { viewModel.lessonsMerged?.removeSource(it) }
        val source = viewModel.dataManager.getLessons(courseId)
        userStateSource = source
        viewModel.lessonsMerged?.addSource(source) { userStateLessons ->
            viewModel.lessons?.value?.forEach { lesson ->
                val lessonUserState = userStateLessons.find { lesson.uuid.equals(it.uuid, ignoreCase = false) }
                if (lessonUserState != null) {
                    lesson.progress = lessonUserState.progress
                    lesson.completed = lessonUserState.completed
                    // A lesson whose state has no media keeps its current list; otherwise a new
                    // ArrayList copy of the media replaces it.
                    lessonUserState.interacted_media?.let { media ->
                        lesson.interacted_media = ArrayList<String>().apply { addAll(media) }
                    }
                }
            }
            viewModel.lessonsMerged?.value = viewModel.lessons?.value
        }
    }
}
