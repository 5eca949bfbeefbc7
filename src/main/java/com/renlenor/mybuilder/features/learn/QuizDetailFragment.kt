/*
 * Shows one quiz question with its answers as tappable buttons, grades the chosen answer on submit
 * and plays correct or incorrect feedback. newInstance stores the question and its position in the
 * arguments; onViewCreated reads them back, builds the answer buttons and wires the submit and
 * continue buttons. Taps go through onClick to toggleAnswer, which keeps loadedAnswers at one
 * entry and enables submit. submitAnswer compares that entry with the question's correct answers,
 * passes it to the activity-scoped LearnViewModel and sets answersLocked, so later taps and
 * submits are ignored. The next question is requested through nextQuestion, after a timer when the
 * answer is right or from the continue button when it is wrong.
 */
package com.renlenor.mybuilder.features.learn

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.extensions.hide
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.features.learn.models.QuizAnswer
import com.renlenor.mybuilder.features.learn.models.QuizQuestion
import com.renlenor.mybuilder.ui.widgets.TapMaterialButton
import com.renlenor.mybuilder.utils.SoundUtil

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class QuizDetailFragment: BaseFragment(), View.OnClickListener {

    /**
     * Shown as the question number and substituted exactly as passed to newInstance, with no
     * offset added.
     */
    private var mPosition: Int = 0
    /**
     * Answers currently picked; toggleAnswer keeps this at no more than one entry.
     */
    private val loadedAnswers: MutableList<QuizAnswer> = mutableListOf()
    /**
     * Set by submitAnswer and not cleared anywhere in this class, so each question can be answered
     * only once.
     */
    private var answersLocked: Boolean = false
    /**
     * Pending delay before moving to the next question; it is kept so onDestroyView can cancel it.
     */
    private var mNextQuestionTimer: Disposable? = null
    private lateinit var mSoundUtil: SoundUtil

    private lateinit var mQuestion: QuizQuestion
    private lateinit var learnViewModel: LearnViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity, so the fragment shares the view model instance that the
        // activity holds.
        learnViewModel = ViewModelProviders.of(activity!!).get(LearnViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quiz_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // A missing question throws. A null arguments bundle skips initUI entirely, so no
            // answers are shown.
            mQuestion = it.getParcelable(EXTRA_QUESTION) ?: throw NullPointerException()
            mPosition = it.getInt(EXTRA_POSITION)
            initUI(mQuestion)
        }

        requireView().findViewById<TapMaterialButton>(R.id.bSubmit).setOnClickListener { submitAnswer() }
        requireView().findViewById<TapMaterialButton>(R.id.bIncorrectContinue).setOnClickListener {
            learnViewModel.nextQuestion(mQuestion)
        }
    }

    override fun onDestroyView() {
        // Cancels a pending timer so its callback cannot call requireView after the view is gone.
        mNextQuestionTimer?.dispose()
        mNextQuestionTimer = null
        super.onDestroyView()
    }

    private fun initUI(question: QuizQuestion) {
        val quiz = learnViewModel.getSelectedQuiz().value
        // Falls back to 0 when no quiz is selected.
        val totalQuestions = quiz?.quiz_questions?.size ?: 0

        // The placeholders are matched case-sensitively. For example, position 2 in a quiz of 5
        // puts "2" and "5" into the translated template.
        requireView().findViewById<TextView>(R.id.tvQuestionNumber).text =
                LocalizationManager.translate(getString(R.string.learn_lesson_quiz_question_count))
                    .replace("QUESTION_NUMBER", "$mPosition", false)
                    .replace("TOTAL_QUESTIONS", "$totalQuestions", false)

        requireView().findViewById<TextView>(R.id.tvQuestion).text = question.question

        question.answers?.let {
            for (answer in it) {
                val button = LayoutInflater
                        .from(activity)
                        .inflate(R.layout.view_quiz_answer, requireView().findViewById<LinearLayout>(R.id.llAnswersContainers), false) as Button

                button.text = answer.answer
                // The tag carries the answer so that onClick can get it back from the tapped view.
                button.tag = answer

                button.setOnClickListener(this)

                button.isSelected = false

                requireView().findViewById<LinearLayout>(R.id.llAnswersContainers).addView(button)
            }
        }

        val button = requireView().findViewById<TapMaterialButton>(R.id.bSubmit)
        // Submit stays disabled until toggleAnswer records a pick.
        button.isEnabled = false

        // The guard stops a second SoundUtil and a duplicate lifecycle observer if the view is
        // created again on the same fragment.
        if (!::mSoundUtil.isInitialized) {
            mSoundUtil = SoundUtil(activity)
            lifecycle.addObserver(mSoundUtil)
        }
    }

    override fun onClick(v: View?) {
        if (v != null && !answersLocked) {
            val answer = v.tag
            toggleAnswer(answer as QuizAnswer)
            // toggleAnswer has just cleared every button's selection, so this flip always leaves
            // the tapped button selected.
            v.isSelected = !v.isSelected
        }
    }

    private fun submitAnswer() {
        if (answersLocked) return
        // This is null when the question has no answer list, which forces the incorrect branch.
        val correctAnswersCount = mQuestion.answers?.count { it.correct }
        val selectedAnswerCount = loadedAnswers.count { it.correct }

        // The answer counts as correct only when every pick is correct and the picks match the
        // number of correct answers. With two correct answers, a single pick gives 2 == 1, which
        // is false, so it is graded incorrect.
        if (correctAnswersCount != null
                && correctAnswersCount == selectedAnswerCount
                && correctAnswersCount == loadedAnswers.size) {
            showCorrectAnswer()
        } else {
            showIncorrectAnswer()
        }

        for (answer in loadedAnswers) {
            learnViewModel.selectAnswer(answer)
        }

        answersLocked = true
    }

    // Only one answer is kept selected at a time
    private fun toggleAnswer(answer: QuizAnswer) {
        // Every button is deselected first, and onClick then selects only the tapped one.
        val container = requireView().findViewById<LinearLayout>(R.id.llAnswersContainers)
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isSelected = false
        }

        loadedAnswers.removeAll { true }
        loadedAnswers.add(answer)

        val button = requireView().findViewById<TapMaterialButton>(R.id.bSubmit)

        // This is always true here, because an answer was just added.
        button.isEnabled = loadedAnswers.size > 0
    }

    private fun showCorrectAnswer() {
        val button = requireView().findViewById<TapMaterialButton>(R.id.bSubmit)
        button.hide()

        mSoundUtil.playSound(R.raw.audio_correct_answer, 1f)

        // Slides the panel up by its own height over 300 ms, decelerating toward the end.
        requireView().findViewById<RelativeLayout>(R.id.rlCorrectContainer).animate()
                .translationYBy(-1f * requireView().findViewById<RelativeLayout>(R.id.rlCorrectContainer).height)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator(1.75f))
                .withEndAction {
                    // Waits 500 ms after the slide ends, then advances and restores the submit
                    // button that was hidden above.
                    mNextQuestionTimer = Completable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe {
                                learnViewModel.nextQuestion(mQuestion)
                                requireView().findViewById<TapMaterialButton>(R.id.bSubmit).show()
                            }
                }
    }

    private fun showIncorrectAnswer() {
        // Places the incorrect panel at the correct panel's position, so both slide in from the
        // same spot.
        requireView().findViewById<RelativeLayout>(R.id.rlIncorrectContainer).y =
                requireView().findViewById<RelativeLayout>(R.id.rlCorrectContainer).y
        requireView().findViewById<RelativeLayout>(R.id.rlIncorrectContainer).show()
        requireView().findViewById<TextView>(R.id.tvAnswers).text = "Answers: ${getAnswer()}"

        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect requires API 26; older devices use the deprecated duration-only call.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(100)
        }

        requireView().findViewById<RelativeLayout>(R.id.rlIncorrectContainer).animate()
                .translationYBy(-1f * requireView().findViewById<RelativeLayout>(R.id.rlIncorrectContainer).height)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator(1.75f))
                .withEndAction {
                    // Shake effect: CycleInterpolator(6f) swings the text back and forth six times
                    // around the 20 px offset within 500 ms.
                    requireView().findViewById<TextView>(R.id.tvIncorrect).animate()
                            .translationX(20f)
                            .setDuration(500)
                            .setInterpolator(CycleInterpolator(6f))
                }

        // The 300 ms start delay lets the continue button fade in as the panel's slide finishes.
        requireView().findViewById<TapMaterialButton>(R.id.bIncorrectContinue)
                .animate()
                .setStartDelay(300)
                .alpha(1f)
                .setDuration(100)

        // Tapping the panel shows the full list of correct answers in a dialog.
        requireView().findViewById<RelativeLayout>(R.id.rlIncorrectContainer).setOnClickListener {
            AlertDialog.Builder(activity)
                    .setMessage(getAnswer())
                    .setTitle(LocalizationManager.translate(getString(R.string.learn_quiz_answer)))
                    .setPositiveButton(LocalizationManager.translate(getString(R.string.okay)), null)
                    .create()
                    .show()
        }
    }

    private fun getAnswer(): String {
        // Correct answers are joined with the default ", " separator, so "A" and "C" give "A, C".
        // The result is an empty string when there is no answer list.
        return mQuestion.answers?.filter { it.correct }?.joinToString(transform = { it.answer.toStringDefaultEmpty() }) ?: ""
    }

    companion object {
        private const val EXTRA_QUESTION = "extra:question"
        private const val EXTRA_POSITION = "extra:position"

        /**
         * Use this instead of the constructor; onViewCreated expects both arguments to be present.
         */
        fun newInstance(question: QuizQuestion, position: Int) = QuizDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_QUESTION, question)
                putInt(EXTRA_POSITION, position)
            }
        }
    }
}
