/*
 * Merges locally stored user state into the view model's loaded quiz, then publishes it. Called as
 * a suspend function on a scope, it flags previously selected answers, then reads or creates the
 * stored quiz record and copies its progress and completion onto the quiz. Only after that work is
 * awaited does it pass mQuiz to quiz's postValue.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.learn.models.QuizAnswerUserState
import com.renlenor.mybuilder.features.learn.models.QuizUserState
import com.renlenor.mybuilder.utils.DateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * here we will merge the locally stored quiz state into the loaded quiz
 */
class LearnViewModelMergeDataClosure(
    private val viewModel: LearnViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // fetch user quiz local results and merge them with the loaded quiz
        scope.async {
            // With a null mQuiz nothing is merged, yet the null is still posted below.
            viewModel.mQuiz?.let {
                it.quiz_questions?.forEach { question ->
                    val questionUserState: List<QuizAnswerUserState> =
                        viewModel.dataManager.getQuizAnswersList(
                            question.uuid, it.uuid
                        )
                    question.answers?.forEach { answer ->
                        if (questionUserState.any { it.uuid == answer.uuid }) {
                            answer.user_selected = true
                        }
                    }
                }

                // With no stored record, a new one with completed false and progress 0 is saved
                // and applied.
                val quizUserState: QuizUserState = viewModel.dataManager.getQuiz(it.uuid)
                    ?: QuizUserState(
                        it.uuid,
                        it.lesson_uuid.toStringDefaultEmpty(),
                        false,
                        0f,
                        DateUtil.now(),
                        null
                    ).also { q ->
                        viewModel.dataManager.addQuiz(q)
                    }

                it.progress = quizUserState.progress
                it.completed = quizUserState.completed
            }
        }.await()

        viewModel.quiz?.postValue(viewModel.mQuiz)
    }
}
