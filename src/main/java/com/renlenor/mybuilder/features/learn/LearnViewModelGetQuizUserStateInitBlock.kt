/*
 * Creates the stored user state of a quiz the first time it is looked up; if one is already
 * stored, nothing happens.
 */
package com.renlenor.mybuilder.features.learn

import androidx.lifecycle.MutableLiveData
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.Quiz
import com.renlenor.mybuilder.features.learn.models.QuizUserState
import com.renlenor.mybuilder.utils.DateUtil
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class LearnViewModelGetQuizUserStateInitBlock(
    private val quiz: Quiz,
    private val viewModel: LearnViewModel,
    private val saveLesson: Boolean,
    private val lesson: Lesson,
    private val quizRef: AtomicReference<Quiz?>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val quizUserState = viewModel.dataManager.getQuiz(quiz.uuid)
        if (quizUserState == null) {
            // With saveLesson the lesson is also marked as read to the end, posted as the selected
            // lesson, and its progress saved before the quiz state is written.
            if (saveLesson) {
                // Record the lesson as fully scrolled
                viewModel.currentPercentLessonScroll = 1f
                if (viewModel.selectedLesson == null) {
                    viewModel.selectedLesson = MutableLiveData()
                }
                // postValue may be called from any thread and hands the value to observers on the
                // main thread later.
                viewModel.selectedLesson?.postValue(lesson)
                viewModel.saveLessonProgress(lesson)
            }
            val updated = if (saveLesson) DateUtil.now() else null

            // archiving quiz user state
            val state = QuizUserState(quiz.uuid, lesson.uuid!!, false, 0f, updated, null)
            viewModel.dataManager.addQuiz(state)
        }
    }
}
