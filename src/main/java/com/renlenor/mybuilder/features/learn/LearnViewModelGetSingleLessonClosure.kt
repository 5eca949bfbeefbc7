/*
 * On each change, attaches dataManager's state source for the lesson held since construction to
 * singleLessonMerged. It copies progress, completion and media onto that held lesson and publishes
 * it.
 */
package com.renlenor.mybuilder.features.learn

import androidx.lifecycle.Observer
import com.renlenor.mybuilder.features.learn.models.Lesson

internal class LearnViewModelGetSingleLessonClosure(val viewModel: LearnViewModel, val lesson: Lesson) : Observer<Lesson?> {
    override fun onChanged(lesson: Lesson?) {
        viewModel.singleLessonMerged?.addSource(viewModel.dataManager.getLesson(this.lesson.uuid)) { state ->
            if (state != null) {
                this.lesson.progress = state.progress
                this.lesson.completed = state.completed
                state.interacted_media?.let { media ->
                    this.lesson.interacted_media = ArrayList<String>().apply { addAll(media) }
                }
            }
            // Runs even when state is null, so observers still receive the held lesson, unchanged.
            viewModel.singleLessonMerged?.value = this.lesson
        }
    }
}
