/*
 * Scores a quiz, stores its selected answers and its user state, then updates the user state of
 * its lesson and asks the view model to recompute the course.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.LessonUserState
import com.renlenor.mybuilder.features.learn.models.Quiz
import com.renlenor.mybuilder.features.learn.models.QuizAnswerUserState
import com.renlenor.mybuilder.features.learn.models.QuizUserState
import com.renlenor.mybuilder.utils.DateUtil
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class LearnViewModelSaveQuizProgressBlock(
    private val q: Quiz,
    private val nTotalQuestions: AtomicReference<Int?>,
    private val viewModel: LearnViewModel,
    private val originalQuiz: Quiz
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each question is worth the same share: with 4 questions in total, 0.25. nTotalQuestions
        // must hold a value, else this throws, and 0 makes the share Infinity.
        val questionPoints: Float = 1f / nTotalQuestions.get()!!
        var nCorrect = 0
        q.progress = 0f
        q.quiz_questions?.forEach { quizQuestion ->
            // first clear quiz progress
            viewModel.dataManager.wipeQuizAnswers(
                quizQuestion.uuid, q.uuid
            )
            // Stored answers of this question were wiped just above, so only the answers selected
            // now stay stored.
            quizQuestion.answers?.forEach { answer ->
                if (answer.user_selected) {
                    q.progress += questionPoints
                }
                if (answer.correct && answer.user_selected) {
                    nCorrect++
                }
                if (answer.user_selected) {
                    viewModel.dataManager.addQuizAnswer(
                        QuizAnswerUserState(
                            answer.uuid, q.uuid,
                            quizQuestion.uuid, answer.user_selected,
                            answer.answer.toStringDefaultEmpty()
                        )
                    )
                }
            }
        }
        // questions not present in this quiz count as answered
        q.progress += (nTotalQuestions.get()!! - (q.quiz_questions?.size ?: 0)) * questionPoints

        // Example: 4 questions in total, 3 in this quiz, one selected answer each: progress 0.75
        // plus 1 × 0.25 = 1.0. It is complete only when the count of right selected answers equals
        // its question count, here 3.
        if (nCorrect == q.quiz_questions?.size) {
            q.completed = true
            q.title?.let { viewModel.reportProgressToFeed(it, "quiz") }
        }

        var quizUserState: QuizUserState? = viewModel.dataManager.getQuiz(q.uuid)
        // Read before the state changes, so the completion date is set only when the quiz first
        // becomes complete.
        val wasCompleted: Boolean =
            quizUserState?.completed ?: false
        if (quizUserState == null) {
            quizUserState = QuizUserState(
                q.uuid,
                q.lesson_uuid.toStringDefaultEmpty(),
                q.completed,
                q.progress,
                DateUtil.now(),
                null
            )
        }
        quizUserState.completed = q.completed
        quizUserState.progress = q.progress
        if (quizUserState.completed && !wasCompleted) {
            quizUserState.completion_date = DateUtil.now()
        }
        viewModel.dataManager.addQuiz(quizUserState)

        //calculate lesson progress
        val lessonUserState: LessonUserState = viewModel.dataManager.getLessonUserState(q.lesson_uuid)
        val wasLessonCompleted: Boolean =
            lessonUserState.completed
        // Fixed pre-quiz share plus a tenth of the quiz progress, so a quiz at 1.0 adds 0.1.
        lessonUserState.progress = Lesson.MAX_PROGRESS_PRE_QUIZ + q.progress * 0.1f
        if (q.completed) {
            lessonUserState.completed = true
            if (lessonUserState.completed && !wasLessonCompleted) {
                lessonUserState.completion_date = DateUtil.now()
            }
            viewModel.lessonToReport?.let {
                viewModel.reportProgressToFeed(it.title!!, "lesson")
            }
        }
        viewModel.dataManager.addLesson(lessonUserState)

        // Runs last, once both quiz and lesson states are stored; a lesson state with no course id
        // skips it.
        lessonUserState.course_uuid?.let { viewModel.recalculateCourse(it) }
    }
}
