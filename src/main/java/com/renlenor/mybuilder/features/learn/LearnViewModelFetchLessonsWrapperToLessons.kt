/*
 * Flattens the lessons of every course of every path into one list, stamping each child with its
 * parent's id: sections and quizzes get the lesson uuid, lessons the course uuid, answers their
 * question uuid, and awards and rewards the class "lesson" with the lesson uuid. Quizzes, awards
 * and rewards also go into the lists passed in, which LearnViewModelFetchLessonsZipper later joins
 * back to lessons by these same keys. A null list at any level is skipped.
 */
package com.renlenor.mybuilder.features.learn

import android.text.TextUtils
import com.renlenor.mybuilder.features.learn.models.Award
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.PathsWrapper
import com.renlenor.mybuilder.features.learn.models.Quiz
import com.renlenor.mybuilder.features.learn.models.Reward
import io.reactivex.functions.Function
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class LearnViewModelFetchLessonsWrapperToLessons(
        private val viewModel: LearnViewModel,
        private val allQuizzes: ArrayList<Quiz>,
        private val allAwards: ArrayList<Award>,
        private val allRewards: ArrayList<Reward>)
    : Function<PathsWrapper, ArrayList<Lesson>> {

    override fun apply(wrapper: PathsWrapper): ArrayList<Lesson> {
        val lessons = ArrayList<Lesson>()
        // The caller's lists are only appended to, never cleared, so applying this twice to the
        // same lists holds each quiz, award and reward twice.
        wrapper.paths?.forEach { path ->
            path.courses?.forEach { course ->
                course.lessons?.forEach { lesson ->
                    lesson.sections?.forEach { it.lesson_uuid = lesson.uuid }
                    lesson.course_uuid = course.uuid
                    lessons.add(lesson)

                    lesson.quizzes?.forEach { quiz ->
                        quiz.lesson_uuid = lesson.uuid
                        allQuizzes.add(quiz)
                        quiz.quiz_questions?.forEach { question ->
                            question.answers?.forEach { answer ->
                                answer.quiz_question_id = question.uuid
                            }
                        }
                    }

                    lesson.awards?.forEach { award ->
                        award.parent_class = "lesson"
                        award.parent_uuid = lesson.uuid
                        allAwards.add(award)
                    }
                    lesson.rewards?.forEach { reward ->
                        reward.parent_class = "lesson"
                        reward.parent_uuid = lesson.uuid
                        allRewards.add(reward)
                    }

                    // backfill the course id of a stored lesson state that lacks one
                    GlobalScope.launch {
                        // Runs on its own coroutine for each lesson, so the list is returned
                        // before any of these reads or writes finish.
                        val lessonState = viewModel.dataManager.getLessonUserState(lesson.uuid)
                        lessonState?.let {
                            if (TextUtils.isEmpty(it.course_uuid)) {
                                it.course_uuid = course.uuid
                                viewModel.dataManager.addLesson(it)
                            }
                        }
                    }
                }
            }
        }
        return lessons
    }

}
