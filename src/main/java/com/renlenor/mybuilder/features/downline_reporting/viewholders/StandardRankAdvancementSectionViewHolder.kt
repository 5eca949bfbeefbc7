/*
 * Binds a rank-advancement card for one widget. It shows the title and days remaining from the
 * first rank-advancement entry, and hides the card when there is none. initRanks fills a spinner
 * with rank titles, finds the current rank and preselects the next one. It then draws that rank's
 * progress and table at once. Later spinner changes redraw both through updateProgress and
 * updateTableContent. firstDropdownLaunch is reset on every bind so that the listener ignores the
 * callback caused by the preselection.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View
import android.widget.AdapterView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.adapters.RankAdvancementDropdownAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardRankAdvancementAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardRankAdvancementSpinnerAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.features.downline_reporting.models.standard.rankadvance.StandardRankAdvancement
import com.renlenor.mybuilder.features.downline_reporting.utils.widget.RankSpinner
import com.renlenor.mybuilder.ui.widgets.RoundedPaintedProgressBar
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import kotlin.math.roundToInt

class StandardRankAdvancementSectionViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private var widgetId: String? = null
    /**
     * Public flag read by the spinner listener: while true, the next onItemSelected is swallowed.
     * After that it stays false until setData runs again.
     */
    var firstDropdownLaunch = true

    fun setData(widget: Widget) {
        widgetId = widget.id
        // This must be reset before initRanks installs the listener. Otherwise a recycled holder
        // would treat the preselection callback as a user choice and redraw progress and table a
        // second time.
        firstDropdownLaunch = true

        // Only the first entry is used, and it is cast to StandardRankAdvancement. An empty list
        // gives null, and the card is hidden below.
        val standardRankAdvancement =
            if (widget.standardRankAdvancement.size > 0) widget.standardRankAdvancement.first() as StandardRankAdvancement else null
        itemView.findViewById<TranslatedText>(R.id.title_txt).setText(widget.title)

        if (standardRankAdvancement != null) {
            itemView.findViewById<TranslatedText>(R.id.tvDaysRemaining).setText(standardRankAdvancement.daysRemaining.toStringDefaultEmpty())
            initRanks(widget, standardRankAdvancement)
            itemView.findViewById<CardView>(R.id.cardview).show()
        } else {
            itemView.findViewById<CardView>(R.id.cardview).gone()
        }
    }

    private fun initRanks(
        widget: Widget,
        standardRankAdvancement: StandardRankAdvancement?
    ) {
        standardRankAdvancement?.let {
            standardRankAdvancement.ranks?.let {
                val rankTitles = ArrayList<String>()
                var currentRankIndex = 0

                // A single pass collects titles in rank order and remembers the last index whose
                // id equals currentRankId. A null rank or title becomes the toStringDefaultEmpty
                // result, and if no id matches, the index stays 0.
                it.forEachIndexed { index, v ->
                    if (v?.id == standardRankAdvancement.currentRankId) {
                        currentRankIndex = index
                    }
                    rankTitles.add(it.get(index)?.title.toStringDefaultEmpty())
                }

                if (currentRankIndex < 0) {
                    currentRankIndex = 0
                }

                val spinnerAdapter =
                    StandardRankAdvancementSpinnerAdapter(itemView.context, rankTitles)

                val rankAdapter = RankAdvancementDropdownAdapter(itemView.context, rankTitles)

                itemView.findViewById<RankSpinner>(R.id.spinnerRank).apply {
                    setAdapter(spinnerAdapter)
                    setDropdownAdapter(rankAdapter)
                }

                // Preselect the rank after the current one, or the current one if it is the last
                var indexRankAfter = currentRankIndex + 1
                // With 4 ranks and the current one at index 1, indexRankAfter is 2. With the
                // current one at index 3, 4 >= 4, so it stays at 3.
                if (indexRankAfter >= it.size) {
                    indexRankAfter = currentRankIndex
                }

                itemView.findViewById<TranslatedText>(R.id.tvCurrentRank).setText(standardRankAdvancement.currentRank)
                currentRank = standardRankAdvancement.currentRank.toStringDefaultEmpty()

                itemView.findViewById<RankSpinner>(R.id.spinnerRank).setSelection(indexRankAfter)

                // An empty ranks list gives null here. Progress then shows 0%, the subtitle is
                // hidden and the table adapter gets no rank.
                val rankSelected: Pagination? = if (it.size > 0) it.get(indexRankAfter) else null
                // isNullOrEmpty also covers a null rankSelected, because the safe call yields
                // null.
                if (rankSelected?.subTitle.isNullOrEmpty()) {
                    itemView.findViewById<TranslatedText>(R.id.tvSubtitle).gone()
                } else {
                    itemView.findViewById<TranslatedText>(R.id.tvSubtitle).show()
                    itemView.findViewById<TranslatedText>(R.id.tvSubtitle).setText(rankSelected?.subTitle)
                }

                itemView.findViewById<RankSpinner>(R.id.spinnerRank).setOnItemSelectedListener(object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The first callback comes from the initial selection and is skipped
                        if (firstDropdownLaunch) {
                            firstDropdownLaunch = false
                        } else {
                            // position indexes the ranks list directly because rankTitles was
                            // built in the same order, one title per rank.
                            updateProgress(it.get(position))
                            updateTableContent(
                                widget,
                                it.get(position)
                            )
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                })

                // The preselected rank is drawn here directly, since the listener skips its first
                // callback.
                updateProgress(rankSelected)
                updateTableContent(widget, rankSelected)
            }
        }
    }

    /**
     * The rank's progress is rounded to a whole percent, so 66.6 becomes 67, and followed by the
     * translated step_complete label. A null rank or progress gives 0. If the conversion throws
     * NumberFormatException, the error is printed and the bar keeps its previous value.
     */
    fun updateProgress(rankSelected: Pagination?) {
        try {
            val progressStep: Int =
                if (rankSelected?.progress != null) rankSelected?.progress!!.toFloat().roundToInt() else 0
            itemView.findViewById<RoundedPaintedProgressBar>(R.id.progress_bar).setProgressValue(progressStep)
            itemView.findViewById<RoundedPaintedProgressBar>(R.id.progress_bar).setText(progressStep.toString() + "% " + LocalizationManager.translate(itemView.context.resources.getString(R.string.step_complete)))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Each call builds a new vertical LinearLayoutManager and a new adapter. Nested scrolling is
     * turned off so that the inner list moves with the outer one.
     */
    fun updateTableContent(widget: Widget, rankSelected: Pagination?) {
        val linearLayoutManager = LinearLayoutManager(itemView.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        itemView.findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
            adapter = StandardRankAdvancementAdapter(
                widget,
                rankSelected,
                currentRank,
                false
            )
        }
    }

    companion object {
        /**
         * This lives in the companion, so every instance passes the same value to
         * StandardRankAdvancementAdapter.
         */
        private var currentRank: String = ""
    }


}
