/*
 * Shows a rank-advancement widget in full: a spinner of rank titles, a progress bar, an optional
 * subtitle and a table for the selected rank. onViewCreated takes the widget and the member's
 * current rank text from the activity's intent. initRanks then builds the spinner from the first
 * advancement's ranks and preselects the one flagged as current. The initial render and every
 * later spinner choice both go through updateProgress and updateTableContent with the chosen rank.
 * currentRank stays fixed and is passed to every table adapter.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.downline_reporting.adapters.RankAdvancementDropdownAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardRankAdvancementAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardRankAdvancementSpinnerAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.features.downline_reporting.utils.widget.RankSpinner
import com.renlenor.mybuilder.ui.widgets.RoundedPaintedProgressBar
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt

class StandardRankAdvancementViewAllFragment : BaseFragment() {

    companion object {
        const val EXTRA_WIDGET = "widget"
        const val EXTRA_CURRENT_RANK = "current_rank"

        fun newInstance() = StandardRankAdvancementViewAllFragment()
    }

    private var disposable = CompositeDisposable()  // disposed in onDestroy
    private val mApi  = App.apiManager.apiService

    /**
     * This flag is public and never reset, so only the first onItemSelected call of this fragment
     * instance is ignored.
     */
    var firstDropdownLaunch = true
    /**
     * It is filled from the intent before initRanks runs. It is shown as-is in tvCurrentRank and
     * passed to every StandardRankAdvancementAdapter.
     */
    private var currentRank = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_standard_rank_advancement_view_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.intent?.run {
            // Both extras are required. Without either one, the title is not set and no rank
            // content is drawn.
            if (hasExtra(EXTRA_WIDGET) && hasExtra(EXTRA_CURRENT_RANK)) {

                val widget = getParcelableExtra<Widget>(EXTRA_WIDGET)!!
                currentRank = getStringExtra(EXTRA_CURRENT_RANK)!!

                updateMenu(view, widget.title)

                initRanks(widget)
            }
        }
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    /**
     *  Initialize the rank spinner with its closed and dropdown adapters and show the current rank
     */
    private fun initRanks(widget: Widget) {

        // Only the first advancement entry of the widget is used. A null entry or a null ranks
        // list leaves the rank area empty.
        val standardRankAdvancement = widget.standardRankAdvancement.first()

        standardRankAdvancement?.let { advancement ->
            advancement.ranks?.let { ranks ->

                var positionToSelect = 0
                val rankTitles = ArrayList<String>()

                // There is one title per rank, in rank order, so a spinner position is also an
                // index into ranks. The last rank with currentRank == 1 is preselected: with flags
                // 0, 1, 0 the position is 1, and with no flag it stays 0. A null rank or null
                // title shows as an empty string.
                for ((index, item) in ranks.withIndex()) {
                    if (item?.currentRank == 1) positionToSelect = index
                    rankTitles.add(item?.title ?: "")
                }
                if (positionToSelect < 0) positionToSelect = 0

                val adapter = StandardRankAdvancementSpinnerAdapter(requireContext(), rankTitles)
                // The same title list backs both the closed spinner view and the custom dropdown
                // of RankSpinner.
                val dropDownAdapter = RankAdvancementDropdownAdapter(view?.context!!, rankTitles)

                requireView().findViewById<RankSpinner>(R.id.spinnerRank).adapter = adapter
                requireView().findViewById<RankSpinner>(R.id.spinnerRank).setDropdownAdapter(dropDownAdapter)
                requireView().findViewById<RankSpinner>(R.id.spinnerRank).setSelection(positionToSelect)

                // Derive pagination item based on advancement items by position to provide ref to data

                val mPagination = ranks[positionToSelect]

                // Check if there is subtitle value setup for pagination and setup its visibility

                requireView().findViewById<TranslatedText>(R.id.tvCurrentRank).text = currentRank

                // The subtitle reflects only the initially selected rank. Later spinner choices
                // update the progress and the table but not this text.
                if (mPagination?.subTitle.isNullOrEmpty()) {
                    requireView().findViewById<TranslatedText>(R.id.tvSubtitle).gone()
                } else {
                    requireView().findViewById<TranslatedText>(R.id.tvSubtitle).show()
                    requireView().findViewById<TranslatedText>(R.id.tvSubtitle).text =
                        mPagination?.subTitle ?: ""
                }

                // Handle rank selection

                requireView().findViewById<RankSpinner>(R.id.spinnerRank).onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {

                        override fun onItemSelected(
                            adapterView: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {

                            // Skip the first selection event fired by the initial setSelection

                            if (firstDropdownLaunch) {
                                firstDropdownLaunch = false
                                return
                            }

                            updateProgress(ranks[position])
                            updateTableContent(widget, ranks[position])
                        }

                        override fun onNothingSelected(p0: AdapterView<*>?) {}

                    }

                // This is the initial render for the preselected rank. Without these calls the
                // screen would show no progress or table until the user picks a rank.
                updateProgress(mPagination)
                updateTableContent(widget, mPagination)
            }
        }
    }

    /**
     *  Calculate and draw the progress bar for the given rank
     */
    private fun updateProgress(pagination: Pagination?) {
        // A null rank or null progress shows 0. Otherwise the value is rounded to the nearest
        // whole percent, so 66.6 shows as 67, with the text "67% " followed by the translated
        // step-complete string. If converting progress throws NumberFormatException, neither the
        // bar nor its text is changed.
        try {
            var progress = 0
            if (pagination != null) pagination.progress?.let { progress = it.toFloat().roundToInt() }

            requireView().findViewById<RoundedPaintedProgressBar>(R.id.progress_bar)
                .setProgressValue(progress)
            requireView().findViewById<RoundedPaintedProgressBar>(R.id.progress_bar)
                .setText(progress.toString() + "% " + LocalizationManager.translate(context?.resources?.getString(R.string.step_complete)))

        } catch (e: NumberFormatException) { e.printStackTrace() }
    }

    /**
     * Each call builds a new layout manager and adapter, replacing whatever table the previous
     * rank showed.
     */
    private fun updateTableContent(widget: Widget, pagination: Pagination?) {

        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL

        requireView().findViewById<RecyclerView>(R.id.rvItems).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvItems).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvItems).adapter = StandardRankAdvancementAdapter(widget, pagination, currentRank, true)
    }

}
