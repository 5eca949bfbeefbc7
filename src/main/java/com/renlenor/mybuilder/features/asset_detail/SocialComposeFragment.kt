/*
 * Lets the user write a social post for an asset, shows the asset's thumbnail and example
 * description, and copies the finished text to the clipboard. newInstance stores the arguments,
 * and onCreate reads them back into thumbnailUrl, description and hasLink before the view is
 * built. Every edit to the message goes through textWatcher into setCounterText, which recolours
 * the length counter and enables or disables the copy menu item held in copy. The copy action runs
 * finishAndCopy, which rejects text too close to the description and asks before copying text over
 * 280 characters. Otherwise it copies the text, sets a result on the host activity and finishes
 * it.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.ui.widgets.TitleTextEdit
import com.renlenor.mybuilder.ui.widgets.TranslatedButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.Utils
import com.squareup.picasso.Picasso

import info.debatty.java.stringsimilarity.NormalizedLevenshtein

import kotlin.jvm.JvmStatic

class SocialComposeFragment : BaseFragment() {

    /**
     * Menu item for the copy action. It is null until onCreateOptionsMenu runs, so earlier
     * setButtonEnabled calls only build a title and change nothing on screen.
     */
    private var copy: MenuItem? = null
    private var thumbnailUrl: String? = null
    private var description: String? = null
    /**
     * Controls whether initLearnMore shows the learn-more text; it stays false when the argument
     * is absent.
     */
    private var hasLink: Boolean = false

    /**
     * Updates the counter and copy button on every keystroke, using the whole text after the
     * change.
     */
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                setCounterText(it.toString())
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
    }

    companion object {
        const val ARG_URL = "url"
        const val ARG_DESC = "desc"
        const val ARG_IMAGE_LINK = "link"
        /**
         * Upper bound on the normalized edit distance below which a message counts as a copy of
         * the description. For example, 5 edits against a 100-character text give 0.05, which is
         * rejected.
         */
        private const val SIMILARITY = 0.1

        /**
         * Character limit for the message; longer text turns the counter red and triggers a
         * confirmation before copying. The literal "280" in the counter strings mirrors this
         * value.
         */
        private const val MESSAGE_LENGTH = 280

        /**
         * One comparator shared by all instances of the fragment.
         */
        private val normalizedLevenshtein = NormalizedLevenshtein()

        /**
         * Packs the thumbnail URL, example description and link flag into the arguments bundle,
         * which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(url: String?, description: String?, hasLink: Boolean): SocialComposeFragment {
            val args = Bundle()

            val fragment = SocialComposeFragment()
            args.putString(ARG_URL, url)
            args.putString(ARG_DESC, description)
            args.putBoolean(ARG_IMAGE_LINK, hasLink)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            thumbnailUrl = it.getString(ARG_URL)
            description = it.getString(ARG_DESC)
            hasLink = it.getBoolean(ARG_IMAGE_LINK, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_social_compose, container, false)

        setHasOptionsMenu(true)
        updateMenu(root, LocalizationManager.translate(getString(R.string.social)))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initText()
    }

    /**
     * Called from onViewCreated because every step looks up views through requireView, which
     * throws before the view exists.
     */
    private fun initText() {
        initLearnMore()
        initEmojiTip()

        // Starts at zero because the message is empty and the watcher has not fired yet.
        requireView().findViewById<TextView>(R.id.counter).text = "0/280"

        if (Utils.isValidUrl(thumbnailUrl)) {
            // Picasso shows the placeholder while loading, then fits the image to the ImageView size
            // with a center crop.
            Picasso.get().load(thumbnailUrl)
                .placeholder(R.drawable.no_516_291)
                .fit()
                .centerCrop()
                .into(requireView().findViewById<ImageView>(R.id.example_image))
        } else {
            requireView().findViewById<ImageView>(R.id.example_image).setImageResource(R.drawable.no_516_291)
        }
        requireView().findViewById<TranslatedText>(R.id.example_text).text = description

        requireView().findViewById<TitleTextEdit>(R.id.message).addTextChangedListener(textWatcher)
        // Copies the example description into the message, puts the cursor at its end and opens
        // the keyboard. setText also fires textWatcher, so the explicit setCounterText repeats the
        // same update.
        requireView().findViewById<TranslatedButton>(R.id.copy_example_text).setOnClickListener {
            requireView().findViewById<TitleTextEdit>(R.id.message).setText(description ?: "")
            requireView().findViewById<TitleTextEdit>(R.id.message).setSelection(
                requireView().findViewById<TitleTextEdit>(R.id.message).text?.length ?: 0
            )

            setCounterText(description ?: "")

            showKeyboard(requireView().findViewById(R.id.message), context)
        }
    }

    /**
     * The counter goes red only strictly above 280, so exactly 280 characters stays grey, while
     * 281 shows a red "281/280". Copy is enabled for any non-empty text, even over the limit,
     * because finishAndCopy handles that case with a dialog.
     */
    private fun setCounterText(message: String) {
        if (message.length > MESSAGE_LENGTH) {
            requireView().findViewById<TextView>(R.id.counter).setTextColor(ContextCompat.getColor(context!!, R.color.red))
        } else {
            requireView().findViewById<TextView>(R.id.counter).setTextColor(Color.GRAY)
        }

        setButtonEnabled(message.isNotEmpty())
        val count = "${message.length}/280"
        requireView().findViewById<TextView>(R.id.counter).text = count
    }

    /**
     * Focuses the field first so the implicitly requested soft keyboard attaches to it. Nothing
     * happens when context is null.
     */
    private fun showKeyboard(editText: EditText, context: Context?) {
        editText.requestFocus()
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT,
            0
        )
    }

    /**
     * Greys only the translated text. The span ends at firstPart.length, so the space and trailing
     * emoji keep their default colour.
     */
    private fun initEmojiTip() {
        val firstPart = LocalizationManager.translate(getString(R.string.social_compose_tip_be_genuine))
        val tip = SpannableString("$firstPart \uD83D\uDE0A")
        tip.setSpan(
            ForegroundColorSpan(Color.parseColor("#929292")),
            0,
            firstPart.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        requireView().findViewById<TranslatedText>(R.id.tip_genuine).text = tip
    }

    /**
     * Enables or disables the copy item and tints its title and icon: accent colour when enabled,
     * grey otherwise. The disabled title colour string becomes "#33929292", the same grey with
     * alpha 0x33 in ARGB form.
     */
    private fun setButtonEnabled(enabled: Boolean) {
        copy?.isEnabled = enabled

        val icon = copy?.icon
        val title = SpannableString(
            LocalizationManager.translate(
                getString(R.string.copy_label)
            )
        )
        if (enabled) {
            title.setSpan(
                ForegroundColorSpan(Color.parseColor(ThemeManager.ACCENT_COLOR())),
                0,
                title.length,
                0
            )
            icon?.setColorFilter(
                Color.parseColor(ThemeManager.ACCENT_COLOR()),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            title.setSpan(
                ForegroundColorSpan(Color.parseColor("#929292".replace("#", "#33"))),
                0,
                title.length,
                0
            )
            icon?.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP)
        }
        copy?.title = title
    }

    /**
     * Only when hasLink: shows the learn-more view, opens LearnMoreShareActivity on tap, and
     * colours from the first occurrence of the translated "learn more" phrase to the end in the
     * accent colour. If indexOf returns -1, the view keeps its layout text.
     */
    private fun initLearnMore() {
        if (hasLink) {
            requireView().findViewById<TranslatedText>(R.id.learn_more).visibility = View.VISIBLE
            requireView().findViewById<TranslatedText>(R.id.learn_more).setOnClickListener {
                val i = Intent(context, LearnMoreShareActivity::class.java)
                startActivity(i)
            }

            val statement =
                SpannableString(LocalizationManager.translate(getString(R.string.social_compose_tip_where_to_find)) + " " + LocalizationManager.translate(getString(R.string.learn_more)))
            val learnMore = statement.toString()
            val startIndexOfLink = LocalizationManager.translate(getString(R.string.learn_more))
                .let { learnMore.indexOf(it) }
            if (startIndexOfLink != -1) {
                statement.setSpan(ForegroundColorSpan(
                    Color.parseColor(
                        ThemeManager.ACCENT_COLOR()
                    )
                ), startIndexOfLink, statement.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                requireView().findViewById<TranslatedText>(R.id.learn_more).text =
                    statement
            }
        }
    }

    /**
     * Starts disabled because the message is empty when the menu is first created.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater?.inflate(R.menu.menu_social_compose, menu)
        copy = menu?.findItem(R.id.action_copy)

        setButtonEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The copy branch still returns the superclass result after finishAndCopy has run.
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_copy -> {
                finishAndCopy()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Always reports the back press as handled. When any text is typed, it asks first and finishes
     * only on the positive button, so any other answer keeps the user on the screen.
     */
    override fun onBackPressed(): Boolean {
        if (requireView().findViewById<TitleTextEdit>(R.id.message).length() > 0) {
            ConfirmationDialog.confirmDiscardMessage(context, DialogInterface.OnClickListener { _, i ->
                when (i) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        activity?.finish()
                    }
                }
            }).show()
        } else {
            activity?.finish()
        }
        return true
    }

    /**
     * Checks run in order. Similarity comes first, so a near-copy of the description is rejected
     * even when too long. Then length is checked, where the positive button still copies.
     * Otherwise the text is copied directly. A null description is compared as the empty string.
     */
    private fun finishAndCopy() {
        if (normalizedLevenshtein.distance(
                description ?: "", requireView().findViewById<TitleTextEdit>(R.id.message).text.toString()
            ) < SIMILARITY
        ) {
            ConfirmationDialog.messageTooSimilar(context).show()
        } else if ((requireView().findViewById<TitleTextEdit>(R.id.message).text?.length ?: 0) > MESSAGE_LENGTH) {
            ConfirmationDialog.messageTooLong(context, DialogInterface.OnClickListener { _, i ->
                when (i) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        confirmAndCopy()
                    }
                }
            }).show()
        } else {
            confirmAndCopy()
        }
    }

    /**
     * Copies the message as plain text, hides the keyboard, and finishes the host activity with
     * result code 54321 for its caller.
     */
    private fun confirmAndCopy() {
        val clipboardMgr: ClipboardManager? =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboardMgr?.setPrimaryClip(
            ClipData.newPlainText("label", requireView().findViewById<TitleTextEdit>(R.id.message).text)
        )
        hideKeyboard()
        activity?.setResult(AssetDetailFragment.SOCIAL_SHARE)
        activity?.finish()
    }

    /**
     * Detaches the watcher when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        requireView().findViewById<TitleTextEdit>(R.id.message).removeTextChangedListener(textWatcher)
    }
}
