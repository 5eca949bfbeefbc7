/*
 * Hosts the learning screens in one container and picks the first screen from the launching
 * intent. With no lesson extra it shows the path list, or, when the intent's data has a course_id,
 * the lesson that deep link names. With a lesson extra it shows a quiz or a congratulations
 * screen. Later screens open as the kept view model's selected path, course and lesson change, and
 * its congrats state can swap in a congratulations screen.
 */
package com.renlenor.mybuilder.features.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.features.learn.LearnViewModel.CongratsState
import com.renlenor.mybuilder.features.learn.LearnViewModel.CongratsState.CongratsQuiz
import com.renlenor.mybuilder.features.learn.models.Award
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.Path

class LearnActivity : BaseActivity() {

    companion object {
        const val EXTRA_POSITION = "extra:position"
        const val EXTRA_COURSE = "extra:course"
        const val EXTRA_LESSON_INDEX = "extra:lesson:index"
        const val EXTRA_LESSON = "extra:lesson"
        const val EXTRA_QUIZ = "extra:quiz"
        const val EXTRA_QUESTION = "extra:question"
        const val EXTRA_AWARD = "extra:award"

        const val RESULT_LEARN_QUIZ = 1400
        const val RESULT_LEARN_QUIZ_FROM_LIST = 1401
        const val RESULT_LEARN_CONGRATS = 1402

        const val EXTRA_NEXT_STEP = "extra:next:step"
    }

    /**
     * Assigned in onCreate before any observer is registered, so every callback below can use it.
     */
    private lateinit var learnViewModel: LearnViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slides the activity up on entry; onPause plays the matching slide down when finishing.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        setContentView(R.layout.activity_learn)

        learnViewModel = ViewModelProviders.of(this).get(LearnViewModel::class.java)

        // learn starts: the user's saved progress from the learning server (and the user's id for saving it)
        learnViewModel.fetchUserState()

        if (!intent.hasExtra(EXTRA_LESSON)) {
            // started without a lesson: the learning paths, each selection opening the next screen (a link's path
            // is selected with its course, without the course list); the selections the kept view model already holds
            // after a rotation have their screens put back by the fragment manager, and are not opened again
            val shown = mutableListOf<Any?>(learnViewModel.getSelectedPath().value, learnViewModel.getSelectedCourse().value,
                    learnViewModel.getSelectedLesson().value)
            // shown.remove returns true only for a value already held before this onCreate, and
            // drops it so it is skipped once. For example, after a rotation shown = [path, course,
            // null]: the redelivered path and course open nothing, while a later new selection
            // opens its screen. With a course_id in the data, a selected path never opens the
            // course list.
            learnViewModel.getSelectedPath().observe(this, Observer { if (it != null && !shown.remove(it) && intent.data?.getQueryParameter("course_id") == null) open(CourseListFragment.newInstance()) })
            learnViewModel.getSelectedCourse().observe(this, Observer { if (it != null && !shown.remove(it)) open(LessonsListFragment.newInstance(it)) })
            learnViewModel.getSelectedLesson().observe(this, Observer { if (it != null && !shown.remove(it)) open(LessonDetailFragment.newInstance(it)) })
            val query = intent.data
            val courseId = query?.getQueryParameter("course_id")
            // filterNotNull().isEmpty() means no path, course or lesson was selected yet, so the
            // deep link runs on a fresh start and not again after the screen is recreated.
            if (query != null && courseId != null && shown.filterNotNull().isEmpty()) {
                // a deep link's query opens its lesson once its path and the lessons of its course are in (once: not
                // again when the screen is recreated after it has)
                val paths = learnViewModel.getPaths()
                learnViewModel.fetchPaths(query.getQueryParameter("path_id"))
                val lessons = learnViewModel.getLessons(courseId)
                // Waits for a non-empty lesson list, then for the first paths emission, removing
                // each observer as it fires so openFromQuery runs once per link.
                lessons.observe(this, object : Observer<List<Lesson>> {
                    override fun onChanged(it: List<Lesson>) {
                        if (it.isNotEmpty()) {
                            lessons.removeObserver(this)
                            paths.observe(this@LearnActivity, object : Observer<List<Path>> {
                                override fun onChanged(it: List<Path>) { paths.removeObserver(this); learnViewModel.openFromQuery(query) }
                            })
                        }
                    }
                })
            } else if (savedInstanceState == null) {
                // Only on a first creation; after recreation the fragment manager restores the
                // current screen.
                supportFragmentManager.beginTransaction().replace(R.id.container, PathListFragment.newInstance()).commit()
            }
        } else if (savedInstanceState == null) {
            // hasExtra(EXTRA_LESSON) was checked above, and next may be null.
            val lesson = intent.getParcelableExtra<Lesson>(EXTRA_LESSON)!!
            val next = intent.getParcelableExtra<Parcelable>(EXTRA_NEXT_STEP)
            var intercepted = false
            // Show the quiz for every quiz that belongs to this lesson
            intent?.getParcelableExtra<Lesson>(EXTRA_LESSON)?.let { lessonExtra ->
                lessonExtra.quizzes?.forEach {
                    if (it.lesson_uuid == lessonExtra.uuid) {
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.container, QuizFragment.newInstance(lesson, next))
                                .commit()
                        intercepted = true
                    }
                }
            }
            // Committed after any quiz transaction, so an award's congratulations screen replaces
            // the quiz.
            intent?.getParcelableExtra<Award>(EXTRA_AWARD)?.let { award ->
                supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out)
                        .replace(R.id.container, CongratsFragment.newInstance(lesson, award, next))
                        .commit()
                intercepted = true
            }
            // With neither a matching quiz nor an award, the plain congratulations screen is
            // shown.
            if (!intercepted) {
                supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out)
                        .replace(R.id.container, CongratsFragment.newInstance(lesson, next)).commit()
            }
        }

        // Registered on every creation, in all three branches; states other than CongratsQuiz are
        // ignored. For a quiz result the congratulations screen replaces the container and the
        // newest back-stack entry is popped.
        learnViewModel.getCongrats().observe(this, object : Observer<CongratsState> {
            override fun onChanged(it: CongratsState) {
                when (it) {
                    is CongratsQuiz -> {
                        supportFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out)
                                .replace(R.id.container, CongratsFragment.newInstance(it.lesson, it.quiz, it.nextStep)).commit()
                        supportFragmentManager.popBackStack()
                    }
                }
            }
        })
    }

    private fun open(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
        // The first screen is not put on the back stack, so Back from it finishes the activity,
        // while later screens return to the one before.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onPause() {
        super.onPause()
        // Only when the activity is really closing, not when another screen merely covers it.
        if (isFinishing) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
        }
    }

}
