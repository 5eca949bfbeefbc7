/*
 * Builds the result screen shown after a lesson or quiz. Arguments supply the lesson, quiz, award
 * and next step, and initUI uses them to score the quiz and set the texts, the outcome image, the
 * promo reward and the buttons. The LearnViewModel comes from the hosting activity, so its retake
 * flag, answer count and saved progress are the ones other code on that activity uses. Share
 * renders a detached card layout to a JPEG in the disk cache and sends it through FileProvider.
 * Next returns the next step and lesson as the activity result, and Retry restarts LearnActivity
 * with the same lesson.
 */
package com.renlenor.mybuilder.features.learn

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.hide
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.features.learn.models.Award
import com.renlenor.mybuilder.features.learn.models.Course
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.Path
import com.renlenor.mybuilder.features.learn.models.Quiz
import com.renlenor.mybuilder.features.profile.awards.AwardsActivity
import com.renlenor.mybuilder.ui.widgets.TapMaterialButton
import com.renlenor.mybuilder.utils.SoundUtil
import com.renlenor.mybuilder.utils.Utils
import com.renlenor.mybuilder.utils.transformation.GrayscaleTransformation
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.fragment_congrats.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class CongratsFragment : BaseFragment() {

    /**
     * Obtained with the activity as scope, so every fragment asking that activity's provider gets
     * this same instance.
     */
    private lateinit var learnViewModel: LearnViewModel
    private var mAward: Award? = null
    private var mLesson: Lesson? = null
    /**
     * Typed loosely because the next step may be a Lesson, Course or Path, and initUI picks the
     * Next button label by its runtime type.
     */
    private var mNextStep: Parcelable? = null
    private var mQuiz: Quiz? = null
    /**
     * Created once in onCreateView and registered as a lifecycle observer there.
     */
    private lateinit var mSoundUtil: SoundUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        learnViewModel = ViewModelProviders.of(activity!!).get(LearnViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_congrats, container, false)

        // The isInitialized check keeps a recreated view from building a second SoundUtil and
        // adding a second observer to the same lifecycle.
        if (!::mSoundUtil.isInitialized) {
            mSoundUtil = SoundUtil(activity)
            lifecycle.addObserver(mSoundUtil)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mQuiz = it.getParcelable("extra:quiz")
            mLesson = it.getParcelable("extra:lesson")
            mAward = it.getParcelable("extra:award")
            mNextStep = it.getParcelable("extra:next:step")

            // Set before initUI, so the model holds this lesson whether or not the quiz is passed.
            learnViewModel.lessonToReport = mLesson

            // Without an explicit award, the lesson's own award is the one whose parent_uuid
            // equals the lesson uuid. forEach does not stop, so if several match, the last one
            // wins; if none match, mAward stays null.
            if (mAward == null) {
                mLesson?.awards?.forEach { award ->
                    if (award.parent_uuid == mLesson?.uuid)
                        mAward = award
                }
            }

            // initUI runs only when arguments exist; without them the views keep their layout
            // defaults.
            initUI()
        }

        updateMenu(view, "")
    }

    private fun initUI() {
        // Starts true so a lesson with no quiz takes the passed branches below.
        var isPassed = true
        val quiz = mQuiz
        if (quiz != null) {

            // On a retake the model's stored count is used. Otherwise every answer that is both
            // correct and selected by the user counts. Example: three questions, two with their
            // correct answer selected and one with a wrong answer selected, gives 2.
            val correctAnswers =
                if (learnViewModel.isRetaking)
                    learnViewModel.retakeQuizAnswers
                else
                    quiz?.quiz_questions?.sumBy { question ->
                        question.answers?.filter { answer ->
                            answer.correct && answer.user_selected
                        }?.size
                            ?: 0
                    } ?: 0

            // Passing needs the count to equal the question count, so 2 of 3 fails. With a null
            // question list the size is null, which never equals an Int, so the quiz counts as
            // failed.
            isPassed = quiz?.quiz_questions?.size == correctAnswers

            if (isPassed) {
                tvCongratulationsLabel.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
                tvCongratulationsLabel.text =
                    LocalizationManager.translate(getString(R.string.learn_quiz_congratulations))
                // The award variant fills both the lesson and award titles. The fallback uses
                // mLesson!!.title!!, which throws if the lesson or its title is null.
                tvQuizHint.text = mAward?.let {
                    LocalizationManager.translate(getString(R.string.learn_quiz_complete_award_label))
                        .replace("LESSON_TITLE", mLesson?.title.toStringDefaultEmpty())
                        .replace("AWARD_TITLE", it.title.toStringDefaultEmpty())
                }
                    ?: LocalizationManager.translate(getString(R.string.learn_quiz_complete_label)).replace(
                        "LESSON_TITLE",
                        mLesson!!.title!!
                    )
            } else {
                tvCongratulationsLabel.text =
                    LocalizationManager.translate(getString(R.string.learn_quiz_score_title))
                // QUESTION_COUNT becomes the number of missed questions, for example 3 - 2 = 1.
                tvQuizHint.text = LocalizationManager.translate(getString(R.string.learn_quiz_retry_label))
                    .replace("QUESTION_COUNT", "${(quiz.quiz_questions?.size ?: 0) - correctAnswers}")
            }

            // The total is passed as a possibly null Int, so a missing question list is formatted
            // as null.
            tvScore.text = getString(R.string.learn_quiz_score, correctAnswers, quiz?.quiz_questions?.size)
        }
        // A lesson without a quiz always reads as completed and hides the score. The !! calls
        // throw when the lesson or its title is missing.
        if (mQuiz == null) {
            tvCongratulationsLabel.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
            tvCongratulationsLabel.text =
                LocalizationManager.translate(getString(R.string.learn_quiz_congratulations))
            tvQuizHint.text =
                LocalizationManager.translate(getString(R.string.learn_lesson_complete_label))
                    .replace("LESSON_TITLE", mLesson!!.title!!)

            tvScore.gone()
        }

        val award = mAward
        if (award != null) {
            tvAwardName.show()
            tvAwardName.text = award.title
        } else
            tvAwardName.gone()

        // A passed award enables Share only once awardCb reports the image as loaded. A pass
        // without an award gets the tinted local icon and enables Share at once. A fail shows the
        // award greyscale, hides Share, Next and stars, and reveals the retry block.
        if (isPassed) {
            if (award != null) {
                Picasso.get()
                    .load(award.image_url)
                    .into(ivQuizOutcome, awardCb)

                // The sound starts when the image load is requested, not when it completes.
                mSoundUtil.playSound(R.raw.congratulations, 1f)
            } else {
                ivQuizOutcome.setImageResource(R.drawable.ic_quiz_complete)
                ivQuizOutcome.setColorFilter(
                    Color.parseColor(ThemeManager.ACCENT_COLOR()),
                    PorterDuff.Mode.SRC_ATOP
                )

                bShare.isEnabled = true
            }
        } else {
            if (award != null)
                Picasso.get()
                    .load(award.image_url)
                    .transform(GrayscaleTransformation())
                    .into(ivQuizOutcome)
            else
                ivQuizOutcome.setImageResource(R.drawable.ic_quiz_fail)
            bShare.gone()
            bNext.gone()
            stars.gone()
            llRetryContainer.show()
        }

        val reward = award?.reward
        // The promo card needs both an award and its reward; otherwise it is hidden.
        if (award != null && reward != null) {
            cvPromo.show()
            // percentage is a fraction, so 0.25 shows as "25%". toInt truncates, so 0.125 shows as
            // 12%.
            tvPercentage.text = "${(reward.percentage * 100).toInt()}% ${LocalizationManager.translate(
                getString(R.string.off)
            )}"
            if (isPassed) {
                tvShop.show()
                // Copies the promo code to the clipboard under the label promo_code.
                tvShop.setOnClickListener {
                    if (isPassed) {
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("promo_code", reward.promo_code))
                    }
                }
                // Casts ivReward's drawable to LayerDrawable, which throws for any other drawable
                // type, and tints layer 0 with the accent colour. The text shows the promo code
                // only in this passed branch.
                ivReward.drawable.apply {
                    (ivReward.drawable as LayerDrawable).getDrawable(0).setColorFilter(
                        Color.parseColor(ThemeManager.ACCENT_COLOR()),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                tvRewardDescription.text =  getString(R.string.learn_promo_code_shown, reward.promo_code, reward.description)
            } else {
                // On failure the promo card stays visible, but the shop link is hidden, the icon
                // is tinted grey and the description omits the code.
                tvShop.hide()
                ivReward.drawable.apply {
                    (ivReward.drawable as LayerDrawable).getDrawable(0).setColorFilter(
                        Color.parseColor("#929292"),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                tvRewardDescription.text = getString(R.string.learn_promo_code_hidden, reward.description)
            }
        } else cvPromo.gone()

        // Next appears only for a passed result with a next step. A step that is none of the three
        // types keeps the label from the layout.
        if (mNextStep != null) {
            if (isPassed) {
                bNext.show()
            }
            if (mNextStep is Lesson)
                bNext.text = LocalizationManager.translate(getString(R.string.learn_next_lesson))
            else if (mNextStep is Course)
                bNext.text = LocalizationManager.translate(getString(R.string.learn_next_course))
            else if (mNextStep is Path)
                bNext.text = LocalizationManager.translate(getString(R.string.learn_next_path))
        } else
            bNext.gone()

        bShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The file name comes from the model's selected lesson rather than mLesson; a null
                // lesson gives "share_lessonnull".
                val lesson = learnViewModel.getSelectedLesson().value
                val fname = "share_lesson" + lesson?.uuid
                val imgFile = File(Utils.getDiskCacheDir(activity, "images"), "$fname.jpg")
                createAndSaveFile(imgFile)
                // createAndSaveFile deletes the file whenever compression fails or throws, so a
                // missing file means rendering failed and nothing is shared.
                if (!imgFile.exists())
                    return

                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "image/*"
                // The authority comes from a string resource, and the cache directory must be one
                // that this provider is configured to expose.
                val imageUri = FileProvider.getUriForFile(
                    requireActivity(),
                    getString(R.string.fileprovider),
                    imgFile
                )
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        LocalizationManager.translate(getString(R.string.share))
                    )
                )
            }
        })

        bNotNow.setOnClickListener {
            activity?.finish()
        }
        bNotNow.isSelected = true

        bRetry.setOnClickListener {
            onRetryClick()
        }

        // RESULT_OK carries the next step and the lesson back to whichever activity started this
        // one, so it can move on.
        bNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                activity?.let {
                    val intent = Intent().apply {
                        putExtra("extra:next:step", mNextStep)
                        putExtra("extra:lesson", mLesson)
                    }

                    it.setResult(Activity.RESULT_OK, intent)
                }

                activity?.finish()
            }
        })
    }

    /**
     * Opens the awards screen with the slide-from-bottom animation.
     */
    private fun onAwardWallClick() {
        startActivity(Intent(activity, AwardsActivity::class.java))
        activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    /**
     * finish() only schedules destruction, so the activity is still usable for building the
     * intent, starting the new LearnActivity and setting its transition.
     */
    internal fun onRetryClick() {
        activity?.finish()
        val intent = Intent(activity, LearnActivity::class.java).apply {
            putExtra("extra:lesson", mLesson)
            putExtra("extra:next:step", mNextStep)
        }
        startActivity(intent)
        activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    /**
     * Progress is written on every pause except during a retake, so retake results are never saved
     * to the file here.
     */
    override fun onPause() {
        if (!learnViewModel.isRetaking)
            learnViewModel.saveUserProgressToFile(activity!!)
        super.onPause()
    }

    /**
     * With an award, the quiz or lesson share text is filled with the user's full name, lesson
     * title and award title. Without one it falls back to the plain lesson-complete label, which
     * throws if the lesson or its title is null.
     */
    private fun getShareLabel(): String {
        return mAward?.let {
            if (mQuiz != null) {
                LocalizationManager.translate(getString(R.string.learn_quiz_complete_share_award_label))
                    .replace(
                        "USER_NAME",
                        "${UserManager.getFirstName()} ${UserManager.getLastName()}"
                    )
                    .replace(
                        "LESSON_TITLE",
                        mLesson?.title.toStringDefaultEmpty()
                    )
                    .replace("AWARD_TITLE", it.title.toStringDefaultEmpty())
            } else {
                LocalizationManager.translate(getString(R.string.learn_lesson_complete_share_award_label))
                    .replace(
                        "USER_NAME",
                        "${UserManager.getFirstName()} ${UserManager.getLastName()}"
                    )
                    .replace(
                        "LESSON_TITLE",
                        mLesson?.title.toStringDefaultEmpty()
                    )
                    .replace("AWARD_TITLE", it.title.toStringDefaultEmpty())
            }
        }
            ?: LocalizationManager.translate(getString(R.string.learn_lesson_complete_label)).replace(
                "LESSON_TITLE",
                mLesson!!.title!!
            )
    }

    /**
     * Inflates the share card without a parent, fills it from the current screen, renders
     * rlResponsiveContainer to a bitmap and writes it to f as a JPEG at quality 100.
     */
    private fun createAndSaveFile(f: File) {
        val view = LayoutInflater.from(context).inflate(R.layout.partial_share_award_quiz, null)
        val rlResponsiveContainer = view.findViewById<RelativeLayout>(R.id.rlResponsiveContainer)
        Utils.getScreenHeightPixels(activity)

        view.findViewById<TextView>(R.id.tvAwardHint).text = getShareLabel()
        view.findViewById<TextView>(R.id.tvAwardName).text = mAward?.title ?: ""

        // A BitmapDrawable here is the image already shown on screen. Compressing it to PNG and
        // decoding it again gives the card its own bitmap copy. Any other drawable type falls back
        // to the accent-tinted completion icon.
        if (ivQuizOutcome.drawable is BitmapDrawable) {
            val drawable = ivQuizOutcome.drawable as BitmapDrawable
            val bitmap: Bitmap = drawable.bitmap

            val bs = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs)

            val byteArray = bs.toByteArray()
            val b = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            view.findViewById<ImageView>(R.id.ivAward).setImageBitmap(b)
        } else {
            view.findViewById<ImageView>(R.id.ivAward).apply {
                setImageResource(R.drawable.ic_quiz_complete)
                setColorFilter(
                    Color.parseColor(ThemeManager.ACCENT_COLOR()),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }

        // Lay out the detached share card so it can be drawn into a bitmap
        view.layout(
            0,
            0,
            llCongratulationsContainer.width,
            (llCongratulationsContainer.height * 1.25f).toInt()
        )
        // The first layout only gives the card a size, such as 1080 by 2000 for a 1080 by 1600
        // container. Measuring with EXACTLY at that size and laying out again positions the
        // children, which draw() needs.
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        view.measure(measuredWidth, measuredHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Sized from the laid-out inner container. If its width or height is zero, createBitmap
        // throws, and the exception is not caught here.
        val bitmap = Bitmap.createBitmap(
            rlResponsiveContainer.width,
            rlResponsiveContainer.height,
            Bitmap.Config.ARGB_8888
        )
        rlResponsiveContainer.draw(Canvas(bitmap))

        try {
            // Removes any earlier render so the new JPEG replaces it instead of being appended.
            if (f.exists())
                f.delete()
            f.createNewFile()

            val fos = FileOutputStream(f)
            val saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            // compress returns false when writing fails, and the partial file is deleted so the
            // share click treats it as absent.
            if (!saved)
                f.delete()
        } catch (e: Exception) {
            e.printStackTrace()
            f.delete()
        }
    }

    /**
     * Picasso calls this when the award image finishes loading, possibly after the fragment is
     * detached. isAdded skips that case, and Share is enabled only once the bitmap that
     * createAndSaveFile copies exists.
     */
    val awardCb = object : Callback {
        override fun onSuccess() {
            if (isAdded)
                requireView().findViewById<TapMaterialButton>(R.id.bShare)?.isEnabled = true
        }

        override fun onError(e: Exception?) {
            e?.printStackTrace()
        }

    }

    companion object {
        /**
         * Each factory writes the same keys that onViewCreated reads, so a key changed here must
         * change there too. This one passes a quiz, so initUI scores it.
         */
        fun newInstance(lesson: Lesson, quiz: Quiz, nextStep: Parcelable?): CongratsFragment {
            val fragment = CongratsFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra:quiz", quiz)
            bundle.putParcelable("extra:lesson", lesson)
            bundle.putParcelable("extra:next:step", nextStep)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Supplying the award directly skips the lookup through the lesson's awards in
         * onViewCreated.
         */
        fun newInstance(lesson: Lesson, award: Award, nextStep: Parcelable?): CongratsFragment {
            val fragment = CongratsFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra:award", award)
            bundle.putParcelable("extra:lesson", lesson)
            bundle.putParcelable("extra:next:step", nextStep)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * With neither quiz nor award, initUI shows lesson completion without a score and uses the
         * lesson's matching award, if any.
         */
        fun newInstance(lesson: Lesson, nextStep: Parcelable?): CongratsFragment {
            val fragment = CongratsFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra:lesson", lesson)
            bundle.putParcelable("extra:next:step", nextStep)
            fragment.arguments = bundle
            return fragment
        }
    }

}
