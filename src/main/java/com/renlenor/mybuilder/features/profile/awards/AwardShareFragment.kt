/*
 * Shows a single award passed in the fragment arguments, with its image, name, a hint label and an
 * optional reward card, and lets the user share a rendered picture of it. onViewCreated reads the
 * award, then observes either its lesson or its quiz from the activity-scoped LearnViewModel; each
 * value that arrives is stored in mLesson or mQuiz and rewrites the hint through updateLabel. For
 * earned awards the image is loaded with awardCb, which enables the share button once loading
 * succeeds. Pressing share inflates a separate layout, renders it into a JPEG in the disk cache
 * through createAndSaveFile, and sends that file through FileProvider.
 */
package com.renlenor.mybuilder.features.profile.awards

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager.translate
import com.renlenor.mybuilder.data.managers.ThemeManager.ACCENT_COLOR
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.hide
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.features.learn.LearnViewModel
import com.renlenor.mybuilder.features.learn.models.Award
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.Quiz
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.TapMaterialButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.Utils.getDiskCacheDir
import com.renlenor.mybuilder.utils.Utils.getScreenHeightPixels
import com.renlenor.mybuilder.utils.transformation.GrayscaleTransformation
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class AwardShareFragment : BaseFragment() {

    /**
     * Obtained from the activity, so the same LearnViewModel instance is shared with other
     * fragments hosted by that activity.
     */
    private lateinit var learnViewModel: LearnViewModel

    /**
     * Set only from the arguments in onViewCreated, so the fragment must be created through
     * newInstance; otherwise the first read at the belongsToLesson check throws.
     */
    private lateinit var mAward: Award

    /**
     * Only one of these two is observed for a given award, so at most one of them becomes
     * non-null; getShareLabel checks the lesson first.
     */
    private var mLesson: Lesson? = null
    private var mQuiz: Quiz? = null

    /**
     * Attached only to the earned-image load; createAndSaveFile later casts that ImageView's
     * drawable to BitmapDrawable, so sharing needs a successfully loaded image. Load errors are
     * only printed, and the button is left as it is.
     */
    val awardCb = object : Callback {
        override fun onSuccess() {
            requireView().findViewById<TapMaterialButton>(R.id.bShare).isEnabled = true
        }

        override fun onError(e: Exception?) {
            e?.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        learnViewModel = ViewModelProviders.of(activity!!).get(LearnViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_award_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mAward = it.getParcelable(EXTRA_AWARD) as Award
        }
        // The award decides which source is observed, and the observer stays active for the view's
        // lifecycle, so each new emission updates the label again.
        if (mAward.belongsToLesson()) {
            learnViewModel.getAwardLesson(mAward).observe(viewLifecycleOwner, Observer { lesson ->
                lesson?.let {
                    mLesson = it
                    updateLabel()
                }
            })
        } else {
            learnViewModel.getAwardQuiz(mAward).observe(viewLifecycleOwner, Observer { quiz ->
                quiz?.let {
                    mQuiz = it
                    // The label is refreshed only for a quiz with a non-empty title, but mQuiz is
                    // stored either way and is still used by getShareLabel.
                    if (mQuiz != null && !mQuiz!!.title.equals("")) {
                        updateLabel()
                    }
                }
            })
        }

        updateMenu(view, translate(getString(R.string.learn_award)))

        initUI(mAward)
    }

    /**
     * Fills placeholder tokens in translated templates. An earned lesson award with title "Basics"
     * and award "Gold" replaces LESSON_TITLE and AWARD_TITLE with those texts. The earned quiz
     * template also receives the quiz title through the LESSON_TITLE token, while the unearned
     * quiz template uses QUIZ_TITLE.
     */
    private fun updateLabel() {
        mLesson?.let { lesson ->
            val label: String
            if (mAward.earned) {
                label = translate(getString(R.string.learn_lesson_complete_award_label))
                        .replace("LESSON_TITLE", toStringDefaultEmpty(lesson.title))
                        .replace("AWARD_TITLE", toStringDefaultEmpty(mAward.title))
            } else {
                label = translate(getString(R.string.learn_lesson_incomplete_label))
                        .replace("LESSON_TITLE", lesson.title!!)
            }
            requireView().findViewById<TranslatedText>(R.id.tvAwardHint).text = label
        }

        mQuiz?.let { quiz ->
            val label: String
            if (mAward.earned) {
                label = translate(getString(R.string.learn_quiz_complete_award_label))
                        .replace("LESSON_TITLE", toStringDefaultEmpty(quiz.title))
                        .replace("AWARD_TITLE", toStringDefaultEmpty(mAward.title))
            } else {
                label = translate(getString(R.string.learn_quiz_incomplete_label))
                        .replace("QUIZ_TITLE", toStringDefaultEmpty(quiz.title))
            }
            requireView().findViewById<TranslatedText>(R.id.tvAwardHint).text = label
        }
    }

    private fun initUI(award: Award) {
        // Square target side of 30% of the screen height; a 1920-pixel-high screen gives 576 ×
        // 576.
        val size = (getScreenHeightPixels(activity) * 0.3f).toInt()
        // Earned awards get the share button, accent-coloured name and full-colour image; unearned
        // ones get a black name, no share button and a grayscale image loaded without a callback.
        if (award.earned) {
            requireView().findViewById<TapMaterialButton>(R.id.bShare).show()
            requireView().findViewById<AccentedText>(R.id.tvAwardName).setTextColor(Color.parseColor(ACCENT_COLOR()))

            Picasso.get()
                    .load(award.image_url)
                    .resize(size, size)
                    .into(requireView().findViewById<ImageView>(R.id.ivAward), awardCb)
        } else {
            requireView().findViewById<AccentedText>(R.id.tvAwardName).setTextColor(ContextCompat.getColor(context!!, R.color.black))
            requireView().findViewById<TapMaterialButton>(R.id.bShare).gone()
            Picasso.get()
                    .load(award.image_url)
                    .resize(size, size)
                    .transform(GrayscaleTransformation())
                    .into(requireView().findViewById<ImageView>(R.id.ivAward))
        }

        requireView().findViewById<AccentedText>(R.id.tvAwardName).text = award.title

        award.reward?.let { reward ->
            requireView().findViewById<CardView>(R.id.cvPromo).show()
            // percentage is a fraction: 0.15 becomes 15, shown as "15% " plus the translated
            // "off"; toInt truncates, so 0.155 also gives 15.
            requireView().findViewById<TextView>(R.id.tvPercentage).text = (reward.percentage * 100).toInt().toString() + "%" + " " + translate(getString(R.string.off))

            if (award.earned) {
                requireView().findViewById<AccentedText>(R.id.tvShop).show()
                requireView().findViewById<AccentedText>(R.id.tvShop).setOnClickListener {
                    val bundle = Bundle()
                    // The promo code travels to WebsiteActivity under this bundle key together
                    // with the shop URL.
                    bundle.putString("extra:promo:code", reward.promo_code)

                    WebsiteActivity.openWebsite(activity, reward.shop_url, bundle)
                }
                // The reward image must be a LayerDrawable; only layer 0 is tinted, and SRC_ATOP
                // keeps that layer's own transparency.
                val layerDrawable = requireView().findViewById<ImageView>(R.id.ivReward).drawable as LayerDrawable

                layerDrawable.getDrawable(0).setColorFilter(Color.parseColor(ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)

                // The promo code is inserted into the description only for earned awards; the
                // hidden variant formats the description alone.
                requireView().findViewById<TextView>(R.id.tvRewardDescription).text = getString(R.string.learn_promo_code_shown, reward.promo_code, reward.description)
            } else {
                requireView().findViewById<AccentedText>(R.id.tvShop).hide()
                val layerDrawable = requireView().findViewById<ImageView>(R.id.ivReward).drawable as LayerDrawable

                layerDrawable.getDrawable(0).setColorFilter(Color.parseColor("#929292"), PorterDuff.Mode.SRC_ATOP)

                requireView().findViewById<TextView>(R.id.tvRewardDescription).text = getString(R.string.learn_promo_code_hidden, reward.description)
            }

        } ?: run {
            // Runs when the award has no reward, removing the promo card from the layout.
            requireView().findViewById<CardView>(R.id.cvPromo).gone()
        }

        requireView().findViewById<TapMaterialButton>(R.id.bShare).setOnClickListener {
            // The name depends only on parent_uuid, so sharing the same award again reuses the
            // same cache file; "abc" gives award_lessonabc.jpg under the "images" cache folder.
            val fileName = "award_lesson" + award.parent_uuid

            File(getDiskCacheDir(this@AwardShareFragment.activity, "images"), "$fileName.jpg")
                    .also { file ->
                        createAndSaveFile(file)
                        // createAndSaveFile deletes the file whenever writing fails, so a missing
                        // file means rendering or saving did not succeed.
                        if (!file.exists()) {
                            Toast.makeText(context, translate(getString(R.string.error)), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }

                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "image/*"
                        // The FileProvider authority comes from a string resource and has to match
                        // a provider declared for the app, or getUriForFile throws.
                        share.putExtra(Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(activity!!, activity!!.getString(R.string.fileprovider), file))
                        startActivity(Intent.createChooser(share, translate(getString(R.string.share))))
                    }
        }
    }

    /**
     * Builds the text for the shared image from the user's first and last name plus titles. Both
     * templates take the title through LESSON_TITLE. If neither lesson nor quiz has arrived yet,
     * it returns an empty string.
     */
    private fun getShareLabel(): String {
        return (if (mLesson != null) {
            translate(getString(R.string.learn_lesson_complete_share_award_label))
                    .replace("USER_NAME", "${UserManager.getFirstName()} ${UserManager.getLastName()}")
                    .replace("LESSON_TITLE", toStringDefaultEmpty(mLesson?.title))
                    .replace("AWARD_TITLE", toStringDefaultEmpty(mAward.title))
        } else if (mQuiz != null) {
            translate(getString(R.string.learn_quiz_complete_share_award_label))
                    .replace("USER_NAME", "${UserManager.getFirstName()} ${UserManager.getLastName()}")
                    .replace("LESSON_TITLE", toStringDefaultEmpty(mQuiz?.title))
                    .replace("AWARD_TITLE", toStringDefaultEmpty(mAward.title))
        } else {
            ""
        })
    }

    private fun createAndSaveFile(f: File) {
        // Inflated without a parent, so it is never attached to the screen and must be measured
        // and laid out by hand below.
        val view = LayoutInflater.from(context).inflate(R.layout.partial_share_award, null)

        val responsiveContainer = view.findViewById<RelativeLayout>(R.id.rlResponsiveContainer)
        view.findViewById<TextView>(R.id.tvAwardName).text = mAward.title
        view.findViewById<TextView>(R.id.tvAwardHint).text = getShareLabel()

        val drawable = requireView().findViewById<ImageView>(R.id.ivAward).drawable as BitmapDrawable

        val bitmap = drawable.bitmap

        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()

        /*       Decodes the compressed bytes back into a bitmap for the ImageView below        */
        val decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

        view.findViewById<ImageView>(R.id.ivAward).setImageBitmap(decodedBitmap)

        // The off-screen view takes the on-screen congratulations container's width and 1.25 times
        // its height; 1080 × 800 becomes 1080 × 1000.
        val requestedWidth = requireView().findViewById<LinearLayout>(R.id.llCongratulationsContainer).width

        val requestedHeight = requireView().findViewById<LinearLayout>(R.id.llCongratulationsContainer).height * 1.25f

        // This first layout gives the view its width and height so the EXACTLY measure specs below
        // have real sizes instead of 0.
        view.layout(0, 0, requestedWidth, requestedHeight.toInt())

        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        // The second layout applies the measured sizes so that all children, including the
        // responsive container, get positions and bounds.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Only the responsive container is drawn, not the whole inflated view. createBitmap throws
        // if that container ended up with zero width or height.
        val shareBitmap = Bitmap.createBitmap(responsiveContainer.width, responsiveContainer.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(shareBitmap)
        responsiveContainer.draw(c)

        try {
            // Any earlier file for this award is removed first, so a failed write cannot leave an
            // old image behind.
            if (f.exists()) {
                f.delete()
            }
            f.createNewFile()
            // use closes the stream even if compress throws; compress returns false when encoding
            // fails.
            val saved = FileOutputStream(f).use { ostream ->
                shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
            }
            if (!saved) {
                f.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            f.delete()
        }

    }

    companion object {
        const val EXTRA_AWARD = "extra:award"

        /**
         * Stores the award in the arguments so onViewCreated can read it back under EXTRA_AWARD.
         */
        fun newInstance(award: Award) = AwardShareFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_AWARD, award)
            }
        }
    }
}
