/*
 * Feedback screen with two accent-colored buttons, submit and report, which both pass their view
 * id to FeedbackFragmentPresenter. The presenter is created and attached in onCreateView and
 * detached in onDestroyView. It builds the outgoing intent and returns it through sendAndReport,
 * which opens a chooser. The view itself only styles the layout and forwards clicks.
 */
package com.renlenor.mybuilder.features.settings

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.settings.contracts.FeedbackFragmentContract
import com.renlenor.mybuilder.features.settings.presenters.FeedbackFragmentPresenter
import com.renlenor.mybuilder.ui.widgets.TapButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class FeedbackFragment : BaseFragment(), FeedbackFragmentContract.View {

    /**
     * Request code passed with the chooser in sendAndReport.
     */
    private val REQUEST_CODE_INTENT_REPORT = 1001
    private var presenter: FeedbackFragmentPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feedback, container, false)

        setHasOptionsMenu(true)
        updateMenu(view, LocalizationManager.translate(getString(R.string.settings_feedback)))

        //Presenters
        presenter = FeedbackFragmentPresenter(context!!)
        // The view is attached before updateAppConfig is called, so the presenter already has its
        // view for that call.
        presenter?.let {
            it.attachView(this)
            it.updateAppConfig()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Appends a space and a fixed character sequence to whatever description text the layout
        // set.
        requireView().findViewById<TranslatedText>(R.id.feedback_description)
                .text = "${requireView().findViewById<TranslatedText>(R.id.feedback_description).text} \uD83D\uDE0A"

        // Color.parseColor throws IllegalArgumentException if the accent color string is not a
        // valid color.
        requireView().findViewById<ImageView>(R.id.feedback_image).setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
        requireView().findViewById<TapButton>(R.id.feedback_submit).setColor(ThemeManager.ACCENT_COLOR())
        requireView().findViewById<TapButton>(R.id.feedback_report).setColor(ThemeManager.ACCENT_COLOR())

        initFeedbackInfoAndSetButtons()
    }

    private fun initFeedbackInfoAndSetButtons() {
        // One listener serves both buttons; the presenter tells submit from report by the clicked
        // view's id.
        val clickListener = View.OnClickListener { v: View ->
            presenter?.sendFeedbackEmail(v.id)
        }
        requireView().findViewById<TapButton>(R.id.feedback_submit).setOnClickListener(clickListener)
        requireView().findViewById<TapButton>(R.id.feedback_report).setOnClickListener(clickListener)
    }

    /** Report or feedback  */
    override fun sendAndReport(intent: Intent) {
        // The chooser title is translated, and the result comes back under
        // REQUEST_CODE_INTENT_REPORT.
        startActivityForResult(Intent.createChooser(intent, LocalizationManager.translate(getString(R.string.share_via))), REQUEST_CODE_INTENT_REPORT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops the presenter from calling back into a view that no longer exists.
        presenter?.detachView()
    }
}
