/*
 * Binds one rank-advancement card of a downline report. setData takes the widget's first
 * RankAdvancement, and initRanks uses it to fill the rank spinner, the subtitle, the progress bar
 * and a nested list of qualification responses. Spinner picks made after the initial bind go to
 * listener with the widget id and position. The subtitle text and a once-only flag live in the
 * companion object, so every instance of this holder shares them across binds.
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
import com.renlenor.mybuilder.features.downline_reporting.adapters.RankAdvancementAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.RankAdvancementDropdownAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.RankQualificationResponseAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.QualificationResponse
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.RankAdvancement
import com.renlenor.mybuilder.features.downline_reporting.utils.widget.RankSpinner
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.widgets.RoundedPaintedProgressBar
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import kotlin.math.roundToInt

class RankAdvancementViewHolder : RecyclerView.ViewHolder {

    /**
     * Holds the flattened qualification responses from every leg. It is cleared and refilled on
     * each bind, then handed to the nested list adapter.
     */
    private val qualificationResponses = ArrayList<QualificationResponse>()

    /**
     * Receives the RankAdvancement, this holder's widget id and the chosen spinner position when
     * the user picks a rank.
     */
    var listener: ItemClickListener<RankAdvancement, String, Int>? = null
    private var widgetId: String? = null

    /**
     * Set back to true on every setData, so the selection callback the spinner fires during
     * binding is swallowed. Only later callbacks reach listener.
     */
    private var firstDropdownLaunch = true

    constructor(v: View) : super(v)

    companion object {
        // Shared by all holders. Only the first bind that finds a matching rank builds subtitle,
        // and later binds reuse that text as it stands.
        private var firstViewHolderLaunch = true
        private var subtitle: String = ""
    }

    /**
     * An empty rankAdvancement list hides the whole card. Otherwise only the first entry is shown
     * and any further entries are ignored.
     */
    fun setData(widget: Widget) {
        firstDropdownLaunch = true
        widgetId = widget.id

        val rankAdvancement: RankAdvancement? =
            if (widget.rankAdvancement.size > 0) {
                widget.rankAdvancement.first()
            } else {
                null
            }

        if (rankAdvancement != null) {
            initRanks(widget, rankAdvancement)
            itemView.findViewById<CardView>(R.id.cardview).show()
        } else {
            itemView.findViewById<CardView>(R.id.cardview).gone()
        }
    }

    private fun initRanks(widget: Widget, rankAdvancement: RankAdvancement?) {

        if (rankAdvancement != null) {
            // Without a rank list nothing is bound, so the spinner, progress bar and list keep
            // whatever they showed before.
            if (rankAdvancement.getRanks() == null)
                return

            val ranks: ArrayList<String> = ArrayList()
            // Stays -1 when rankID matches no entry. With ranks A(id 1), B(id 2), C(id 3) and
            // rankID 2, it ends as 1; if ids repeat, the last match wins.
            var selectedPosition = -1
            for (i in 0 until rankAdvancement!!.getRanks()!!.size) {
                if (rankAdvancement.getRankID() == rankAdvancement.getRanks()!![i]?.id) {
                    selectedPosition = i
                }

                // Null entries or titles become empty strings, so spinner positions stay aligned
                // with indexes into ranks.
                ranks.add(rankAdvancement.getRanks()!![i]?.title ?: "")
            }

            itemView.findViewById<RankSpinner>(R.id.spinnerRank).adapter = RankAdvancementAdapter(itemView.context, ranks)
            itemView.findViewById<RankSpinner>(R.id.spinnerRank).setDropdownAdapter(
                RankAdvancementDropdownAdapter(
                    itemView.context,
                    ranks
                )
            )

            if (selectedPosition >= 0) {
                itemView.findViewById<RankSpinner>(R.id.spinnerRank).setSelection(selectedPosition)
                // Builds the translated current_rank label, a colon and the matched title. This
                // runs once per process, so later cards show the rank of the first card that
                // matched.
                if (firstViewHolderLaunch) {
                    firstViewHolderLaunch = false
                    subtitle = LocalizationManager.translate(itemView.context.resources.getString(
                        R.string.current_rank
                    )) + ": " + rankAdvancement.getRanks()!![selectedPosition]?.title
                }
            }

            // Set on every bind, even when no rank matched. In that case it shows the shared
            // value, which is empty until some bind has built it.
            itemView.findViewById<TranslatedText>(R.id.tvSubTitle).text = subtitle
            itemView.findViewById<RankSpinner>(R.id.spinnerRank).setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Ignore the selection event fired by the initial binding
                    if (firstDropdownLaunch) {
                        firstDropdownLaunch = false
                        return
                    }

                    // The position passed on indexes both the spinner and rankAdvancement.ranks,
                    // since the two lists were built in the same order.
                    listener?.onItemClicked(rankAdvancement, widgetId, position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            })

            // roundToInt rounds half up, so a score of 66.6 gives 67 and the text "67% " followed
            // by the translated step_complete label. A null score shows 0.
            try {
                var score = 0
                rankAdvancement.getScore()?.let { progress ->
                    score = progress.toFloat().roundToInt()
                }

                itemView.findViewById<RoundedPaintedProgressBar>(R.id.progress_bar).setProgressValue(score)
                itemView.findViewById<RoundedPaintedProgressBar>(R.id.progress_bar).setText(
                    score.toString() + "% " + LocalizationManager.translate(
                        itemView.context.resources.getString(R.string.step_complete)
                    )
                )
            } catch (e: NumberFormatException) {
                // A NumberFormatException from converting the score skips both progress-bar
                // updates, so the bar keeps its previous value.
                e.printStackTrace()
            }

            // Cleared first because the holder is rebound for other widgets. Null legs or null
            // response lists add nothing.
            qualificationResponses.clear()
            rankAdvancement.getPayeeQualificationLegs()?.let { payeeQualificationLegs ->
                payeeQualificationLegs.arrayOfQualificationResponse?.forEach {
                    it.qualificationResponse?.forEach {
                        qualificationResponses.add(it)
                    }
                }
            }

            val linearLayoutManager = LinearLayoutManager(itemView.context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            itemView.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = linearLayoutManager
            // Nested scrolling is off so the inner list moves with the outer RecyclerView rather
            // than scrolling on its own.
            itemView.findViewById<RecyclerView>(R.id.recyclerview).isNestedScrollingEnabled = false
            // A new adapter on each bind gets the shared subtitle and the freshly rebuilt response
            // list.
            itemView.findViewById<RecyclerView>(R.id.recyclerview).adapter = RankQualificationResponseAdapter(
                widget,
                rankAdvancement,
                subtitle,
                qualificationResponses,
                false
            )
        }
    }
}
