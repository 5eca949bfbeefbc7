/*
 * Shows a lesson's quiz as a pager of question pages that cannot be swiped, with a progress bar,
 * driven by the activity-scoped LearnViewModel. On view creation it reads the lesson and next step
 * from its arguments, echoes them into the activity result, picks the lesson's quiz and asks the
 * view model to open and load it. The quiz-progress observer keeps an unfiltered copy for saving,
 * drops questions already answered correctly on retry, rebuilds the pager and, when continuing,
 * jumps to the first unanswered question. The state observer advances the pager on each
 * NextAnswer, or hands off to the congrats step after the last question; onPause hands the
 * unfiltered copy back for saving.
 */
package com.renlenor.mybuilder.features.learn

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.Quiz
import com.renlenor.mybuilder.ui.UIUtils

class QuizFragment : BaseFragment() {
    private var isRetaking: Boolean = false // check if retaking a previously taken quiz

    private lateinit var learnViewModel: LearnViewModel

    private lateinit var mQuiz: Quiz
    private lateinit var mLesson: Lesson
    private var mOriginalQuiz: Quiz? = null

    private var mNextStep: Parcelable? = null

    companion object {
        /**
         * Stores the lesson and the optional next step under the same keys that onViewCreated
         * reads back and copies into the activity result.
         */
        fun newInstance(lesson: Lesson, nextStep: Parcelable?): QuizFragment {
            val frag = QuizFragment()
            val args = Bundle()

            args.putParcelable("extra:lesson", lesson)
            args.putParcelable("extra:next:step", nextStep)

            frag.arguments = args

            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is obtained from the activity, so this fragment shares its instance,
        // including the state and quiz-progress streams, with the activity and any other fragment
        // that gets it the same way.
        learnViewModel = ViewModelProviders.of(activity!!).get(LearnViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quiz, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets RESULT_OK with the lesson and next step before any question is answered, so the
        // activity's result carries them whenever it finishes.
        activity?.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("extra:lesson", arguments?.getParcelable<Lesson>("extra:lesson"))
                    putExtra("extra:next:step", arguments?.getParcelable<Parcelable>("extra:next:step"))
                })

        arguments?.let {
            mLesson = it.getParcelable<Lesson>("extra:lesson")!!
            mNextStep = it.getParcelable("extra:next:step")

            // A null quiz list is treated as empty; if several quizzes match the lesson uuid, the
            // last one wins.
            for (quiz in mLesson.quizzes ?: emptyList()) {
                if (quiz.lesson_uuid == mLesson.uuid) {
                    mQuiz = quiz
                }
            }

            // Read from the quiz carried in the lesson argument, before the view model loads
            // anything.
            isRetaking = mQuiz.completed
            learnViewModel.openQuiz(mQuiz)
            // The loaded quiz arrives through getQuizProgress, whose observer below builds the UI.
            learnViewModel.getQuiz(mLesson, true)

            updateMenu(
                    view = view,
                    title = LocalizationManager.translate(getString(R.string.learn_quiz))
            )
        }

        learnViewModel.getState().observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it is LearnViewModel.LearnState.NextAnswer) {
                    val viewPager = requireView().findViewById<ViewPager>(R.id.view_pager)
                    // current is the index of the next page and also the number of pages passed;
                    // for example, on index 1 of 3 questions, current is 2, so the pager moves to
                    // index 2 and the bar shows 2 of 3.
                    val current = viewPager.currentItem + 1

                    // if current is already at the end of the list
                    if (mQuiz.quiz_questions?.size == current) {
                        // On the last page the pager is not moved; the bar is still set to
                        // current, which equals its max.
                        learnViewModel.openCongratsWithQuiz(mLesson, mQuiz, mNextStep)
                    }
                    else {
                        requireView().findViewById<ViewPager>(R.id.view_pager).setCurrentItem(current, true)
                    }

                    requireView().findViewById<SeekBar>(R.id.sbQuizProgress).progress = current
                }

                // Called after every non-null state, whether it is a NextAnswer or not.
                learnViewModel.reset()
            }
        })

        learnViewModel.getQuizProgress().observe(viewLifecycleOwner, Observer {
            it?.let { quiz ->
                // kept whole for saving the progress: the quiz shown drops, on retry, the questions already answered correctly
                mOriginalQuiz = Quiz(quiz.uuid, quiz.lesson_uuid, quiz.title, quiz.quiz_questions)
                        .also { it.progress = quiz.progress; it.completed = quiz.completed; it.passed = quiz.passed }

                // on retry, drops questions that were already answered correctly
                quiz.quiz_questions = quiz.quiz_questions?.filter {
                    // A question is dropped only when the quiz is a retry and at least one of its
                    // answers is both correct and selected; a question with null answers is kept.
                    if (quiz.isRetry() &&
                            it.answers?.any {
                                it.correct && it.user_selected
                            } == true) {
                        return@filter false
                    }

                    return@filter true
                }

                // mQuiz now holds the filtered list, so the end-of-quiz check in the state
                // observer compares against the number of questions shown, not the original count.
                mQuiz = quiz

                initUI(quiz)

                // Only when continuing with progress below 1: the first shown question with no
                // selected answer is opened without animation; if every question has one, the
                // pager stays at index 0.
                if (quiz.isContinue() &&
                        quiz.progress < 1f) {
                    quiz.quiz_questions?.let {
                        for ((i, question) in it.withIndex()) {
                            if (question.answers?.any { it.user_selected } != true) {
                                Log.d("learn", "Opening at position from : $i")
                                openQuestionAt(i)
                                // Leaves the Observer lambda at the first match, so later
                                // unanswered questions are ignored.
                                return@Observer

                            }
                        }
                    }
                }
            }
        })
    }

    override fun onPause() {
        // Saves the unfiltered copy, so questions hidden on retry stay part of the saved progress;
        // this happens before the superclass onPause.
        learnViewModel.saveQuizProgress(mOriginalQuiz)

        super.onPause()
    }

    /**
     * Jumps without a smooth scroll and sets the bar to position, matching the NextAnswer rule
     * that the bar shows how many questions come before the current one.
     */
    private fun openQuestionAt(position: Int) {
        requireView().findViewById<ViewPager>(R.id.view_pager).setCurrentItem(position, false)
        requireView().findViewById<SeekBar>(R.id.sbQuizProgress).progress = position
    }

    private fun initUI(quiz: Quiz) {
        // A new adapter is built on each progress emission and holds the filtered quiz.
        val quizPagerAdapter = QuizPagerAdapter(childFragmentManager, quiz)

        requireView().findViewById<ViewPager>(R.id.view_pager).pageMargin = 4

        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = quizPagerAdapter
        // Consumes every touch, so pages change only through openQuestionAt and NextAnswer.
        requireView().findViewById<ViewPager>(R.id.view_pager).setOnTouchListener { v, event -> true }

        requireView().findViewById<SeekBar>(R.id.sbQuizProgress).setPadding(0, 0, 0, 0)
        // Max equals the number of shown questions, or 0 when the list is null, so the bar reaches
        // max on the last answer.
        requireView().findViewById<SeekBar>(R.id.sbQuizProgress).max = quiz.quiz_questions?.size ?: 0
        requireView().findViewById<SeekBar>(R.id.sbQuizProgress).progressDrawable = UIUtils.createGradientDrawable()
        requireView().findViewById<SeekBar>(R.id.sbQuizProgress).progress = 0
        requireView().findViewById<SeekBar>(R.id.sbQuizProgress).backgroundTintList =  ColorStateList.valueOf(Color.parseColor(ThemeManager.ACCENT_COLOR()))
        // Disabled so the bar only displays progress.
        requireView().findViewById<SeekBar>(R.id.sbQuizProgress).isEnabled = false
    }
}
