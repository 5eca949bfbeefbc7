package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Award
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.LessonUserState
import com.renlenor.mybuilder.features.learn.models.Quiz
import com.renlenor.mybuilder.features.learn.models.Reward
import io.reactivex.functions.Function4
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*
    iterates through each lesson and inserts the quizzes and awards belonging to this lesson,
    then initializes the lesson user state if none is stored yet.
 */
class LearnViewModelFetchLessonsZipper(
    val viewModel: LearnViewModel
) : Function4<List<Quiz>, List<Lesson>, List<Award>, List<Reward>, List<Lesson>> {

    override fun apply(quizzes: List<Quiz>, lessons: List<Lesson>, awards: List<Award>, rewards: List<Reward>): List<Lesson> {

        for (lesson in lessons) {

            // Assemble quizzes
            for (quiz in quizzes) {
                if (quiz.lesson_uuid == lesson.uuid) {
                    lesson.quizzes?.add(quiz)
                    lesson.hasQuiz = true
                }
            }

            // Assemble the lesson awards into the lesson
            for (award in awards) {
                if (award.parent_uuid == lesson.uuid && award.parent_class == "lesson") {
                    lesson.awards?.add(award)
                }

                // Attach the Award reward to each award if present
                for (reward in rewards) {
                    if (reward.parent_class.equals(award.parent_class) && reward.parent_uuid.equals(award.parent_uuid)) {
                        award.reward = reward
                    }
                }
            }

            // Init the user state if none exists
            GlobalScope.launch {
                val lessonState = viewModel.dataManager.getLessonUserState(lesson.uuid)
                if (lessonState == null) {
                    viewModel.dataManager.addLesson(
                        LessonUserState(lesson.uuid!!, lesson.course_uuid!!, false, 0f, null, null)
                    )
                }
            }

        }
        return lessons
    }
}
