/*
 * Declares data access for learning progress at the path, course, lesson, quiz, award and quiz
 * answer levels. Reads come in two forms: LiveData results that observers receive and that update,
 * and plain lists or single objects returned directly to the caller. Writes are single and bulk
 * inserts, updates, table-wide clears, and default upsert methods that combine insert with update.
 */
package com.renlenor.mybuilder.data.database

import androidx.lifecycle.LiveData
import androidx.room.OnConflictStrategy
import androidx.room.Update

import com.renlenor.mybuilder.features.learn.models.AwardUserState
import com.renlenor.mybuilder.features.learn.models.CourseUserState
import com.renlenor.mybuilder.features.learn.models.LessonUserState
import com.renlenor.mybuilder.features.learn.models.PathUserState
import com.renlenor.mybuilder.features.learn.models.QuizAnswerUserState
import com.renlenor.mybuilder.features.learn.models.QuizUserState

interface LearnDao {

    /**
     * LiveData variants suit observation from the UI; the matching List variants, such as
     * getAllPaths, return only once the rows are read.
     */
    fun getPaths(): LiveData<List<PathUserState>>

    fun getAllPaths(): List<PathUserState>

    fun getCourses(): LiveData<List<CourseUserState>>

    fun getCourses(pathId: String): LiveData<List<CourseUserState>>

    fun getAllCourses(): List<CourseUserState>

    fun getCoursesList(pathId: String): List<CourseUserState>

    fun getLessons(courseId: String): LiveData<List<LessonUserState>>

    fun getAllLessons(): List<LessonUserState>

    fun getSingleLesson(lessonId: String): LiveData<LessonUserState>

    fun getLessonsList(courseId: String): List<LessonUserState>

    fun getAllQuizzes(): List<QuizUserState>

    fun getQuizzes(lessonId: String): LiveData<List<QuizUserState>>

    fun getQuizzesList(lessonId: String): List<QuizUserState>

    fun getPath(pathId: String): PathUserState

    fun getCourse(courseId: String): CourseUserState

    fun getLesson(lessonId: String): LessonUserState

    fun getQuiz(quizId: String): QuizUserState

    fun getAwards(): LiveData<List<AwardUserState>>

    fun getAwardsList(): List<AwardUserState>

    fun getQuizzesAnswers(): List<QuizAnswerUserState>

    fun getQuizzesAnswersList(quizQuestionId: String): List<QuizAnswerUserState>

    /**
     * Filters by both question id and quiz uuid; deleteAnswers takes the same pair, so answers for
     * one question in one quiz can be read or cleared together.
     */
    fun getQuizAnswers(quizQuestionId: String, quiz_uuid: String): List<QuizAnswerUserState>

    fun deleteAnswers(quizQuestionId: String, quiz_uuid: String)

    fun insertPaths(paths: List<PathUserState>)

    fun insertCourses(courses: List<CourseUserState>)

    fun insertLessons(lessons: List<LessonUserState>)

    fun insertQuizzes(qs: List<QuizUserState>)

    fun insertAwards(awards: List<AwardUserState>)

    fun insertQuizAnswers(qas: List<QuizAnswerUserState>)

    /**
     * The single inserts feed the upsert methods below, which depend on the Long row id they
     * return.
     */
    fun insert(p: PathUserState): Long

    fun insert(c: CourseUserState): Long

    fun insert(l: LessonUserState): Long

    fun insert(q: QuizUserState): Long

    fun insert(c: AwardUserState): Long

    fun insert(qa: QuizAnswerUserState): Long

    /**
     * Room matches the row to update by primary key; with IGNORE, a constraint conflict skips the
     * row instead of aborting.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(p: PathUserState)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(c: CourseUserState)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(l: LessonUserState)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(q: QuizUserState)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(c: AwardUserState)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(qa: QuizAnswerUserState)

    fun nukePaths()

    fun nukeCourses()

    fun nukeLessons()

    fun nukeQuiz()

    fun nukeAwards()

    fun nukeQuizAnswers()

    // insert returns -1 when the row already exists, so it is updated instead
    fun upsert(p: PathUserState) {
        // A new row costs one statement; an existing one costs two, the insert that returns -1 and
        // then this update.
        val id = insert(p)
        if (id == -1L)
            update(p)
    }

    fun upsert(c: CourseUserState) {
        val id = insert(c)
        if (id == -1L)
            update(c)
    }

    fun upsert(l: LessonUserState) {
        val id = insert(l)
        if (id == -1L)
            update(l)
    }

    /**
     * Same pattern for quizzes: update runs only after insert reports -1.
     */
    fun upsert(q: QuizUserState) {
        val id = insert(q)
        if (id == -1L)
            update(q)
    }

    fun upsert(c: AwardUserState) {
        val id = insert(c)
        if (id == -1L)
            update(c)
    }

    /**
     * The table's primary key, rebuilt in MIGRATION_5_6 from uuid, quiz_uuid and quiz_question_id,
     * decides whether the insert collides and which row the update matches.
     */
    fun upsert(qa: QuizAnswerUserState) {
        val id = insert(qa)
        if (id == -1L)
            update(qa)
    }
}
