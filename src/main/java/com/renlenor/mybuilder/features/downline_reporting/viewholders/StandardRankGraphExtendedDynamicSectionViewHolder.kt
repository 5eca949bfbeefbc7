/*
 * Binds a rank-progress card inside a RecyclerView list. setData takes only the first
 * extended-dynamic entry of the widget, hides the card when there is none, and otherwise fills a
 * rank spinner whose selection drives updateRank. updateRank redraws the status line, enrolled
 * people, half-pie graphs, the detail button and the description. The firstDropdownLaunch flag,
 * reset on every bind, makes the listener ignore the spinner's first selection callback, because
 * initRanks already renders the preselected rank by calling updateRank directly. Views are looked
 * up with findViewById on each use rather than cached.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.activities.ViewRankGraphOvDetailActivity
import com.renlenor.mybuilder.features.downline_reporting.adapters.RankAdvancementDropdownAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardRankAdvancementSpinnerAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Graph
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.StandardRankGraphExtendedDynamic
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend.StandardCtaSubtileExtended
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend.StandardItemExtended
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend.StandardRankExtended
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend.StandardStatusExtended
import com.renlenor.mybuilder.features.downline_reporting.utils.widget.RankSpinner
import com.renlenor.mybuilder.ui.widgets.HalfPieChart
import com.renlenor.mybuilder.ui.widgets.TapMaterialButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText

import io.realm.RealmList

class StandardRankGraphExtendedDynamicSectionViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Lets the listener skip the first onItemSelected after a bind, which is treated as the result
     * of the programmatic setSelection and not a user choice.
     */
    private var firstDropdownLaunch = true

    fun setData(widget: Widget) {

        // Reset because the holder is recycled. Without this, a rebound holder would treat the
        // programmatic selection as a user pick and render the rank a second time.
        firstDropdownLaunch = true

        val standardRankGraphExtendedDynamic: StandardRankGraphExtendedDynamic?
        if (widget.standardRankGraphExtendedDynamic.size > 0) {
            standardRankGraphExtendedDynamic = widget.standardRankGraphExtendedDynamic.first()
        } else {
            standardRankGraphExtendedDynamic = null
        }

        // The title is set even when the card itself is hidden.
        itemView.findViewById<TranslatedText>(R.id.title_txt).text = widget.title

        if (standardRankGraphExtendedDynamic != null) {
            initRanks(widget, standardRankGraphExtendedDynamic)
            itemView.findViewById<CardView>(R.id.cardview).show()
        } else {
            itemView.findViewById<CardView>(R.id.cardview).gone()
        }
    }

    /**
     * Builds the spinner's title list in the same order as ranks, so spinner positions index ranks
     * directly. It locates the current rank by comparing each rank id, as a string, with
     * currentRankId.
     */
    private fun initRanks(widget: Widget, standardRankGraphExtendedDynamic: StandardRankGraphExtendedDynamic?) {

        if (standardRankGraphExtendedDynamic != null) {
            val ranks: RealmList<StandardRankExtended>? = standardRankGraphExtendedDynamic.ranks
            if (ranks != null) {

                val listOfRanks = ArrayList<String>()
                // A value of -1 means no id matched. If ids repeat, the last match wins because
                // the loop keeps overwriting the index.
                var currentRankIndex = -1
                for (i in 0 until ranks.size) {
                    if (ranks[i]?.id.toStringDefaultEmpty() == standardRankGraphExtendedDynamic.currentRankId)
                        currentRankIndex = i
                    listOfRanks.add(ranks[i]?.title.toStringDefaultEmpty())
                }
                // An unmatched currentRankId falls back to the first rank.
                if (currentRankIndex < 0) {
                    currentRankIndex = 0
                }

                // Two adapters share one title list. This one is for the closed spinner, and the
                // second is handed to setDropdownAdapter for the open list.
                val spinnerAdapter = StandardRankAdvancementSpinnerAdapter(itemView.context, listOfRanks)
                val dropdownAdapter = RankAdvancementDropdownAdapter(itemView.context, listOfRanks)

                itemView.findViewById<RankSpinner>(R.id.spinnerRank).adapter = spinnerAdapter
                itemView.findViewById<RankSpinner>(R.id.spinnerRank).setDropdownAdapter(dropdownAdapter)

                // Preselect the rank after the current one, or the current one if it is the last
                currentRankIndex = currentRankIndex.plus(1)
                // The preselection steps past the current rank but stays in range. For example,
                // with 5 ranks and current index 2, the spinner selects 3. With current index 4, 5
                // >= 5 brings it back to 4.
                if (currentRankIndex >= ranks.size) {
                    currentRankIndex = currentRankIndex.minus(1)
                }
                itemView.findViewById<RankSpinner>(R.id.spinnerRank).setSelection(currentRankIndex)

                var currentRankItem: StandardRankExtended? = null
                // The guard covers an empty list, where currentRankIndex is 0 and ranks[0] would fail.
                // currentRankItem then stays null, so the updateRank call below draws nothing.
                if (ranks.size > 0) {
                    currentRankItem = ranks[currentRankIndex]
                }

                itemView.findViewById<RankSpinner>(R.id.spinnerRank).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, arg3: Long) {
                        if (firstDropdownLaunch) {
                            firstDropdownLaunch = false
                        } else {
                            // This shadows the outer currentRankItem. The position maps straight
                            // into ranks because listOfRanks was built index for index.
                            val currentRankItem = ranks[position]
                            updateRank(standardRankGraphExtendedDynamic, currentRankItem)
                        }
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>?) {}
                }

                // Renders the preselected rank immediately, since the listener ignores its first
                // callback.
                updateRank(standardRankGraphExtendedDynamic, currentRankItem)
            }
        }
    }

    /**
     * A null rank changes nothing. When a rank has no status or enrolled entries, those views keep
     * whatever an earlier rank or bind put in them.
     */
    fun updateRank(standardRankGraphExtendedDynamic: StandardRankGraphExtendedDynamic?, rank: StandardRankExtended?) {
        if (rank != null) {
            //Status
            if (!rank.status.isEmpty()) {
                // Only the first status entry is shown.
                showStatus(rank.status.first())
            }

            //Enrolled
            if (!rank.enrolled.isEmpty()) {
                showEnrolled(rank.enrolled.first())
            }

            //Graphs
            showGraphs(rank.graphs)

            //Buttons
            var ctaSubtile: StandardCtaSubtileExtended? = null

            val ctaSubtiles = standardRankGraphExtendedDynamic?.ctaSubtiles
            // Only the first subtile is used; it supplies both the button label and the click
            // target.
            ctaSubtile = ctaSubtiles?.firstOrNull()

            // A non-null ctaSubtile already implies that the other two checks hold.
            if (standardRankGraphExtendedDynamic != null && ctaSubtiles != null && ctaSubtile != null) {
                itemView.findViewById<TapMaterialButton>(R.id.btn_detail).show()
                itemView.findViewById<TapMaterialButton>(R.id.btn_detail).text = ctaSubtile?.label
                itemView.findViewById<TapMaterialButton>(R.id.btn_detail).setOnClickListener { startViewOvDetail(ctaSubtile) }

            } else {
                itemView.findViewById<TapMaterialButton>(R.id.btn_detail).gone()
            }


            //Description
            itemView.findViewById<TranslatedText>(R.id.tv_rank_desc).text = standardRankGraphExtendedDynamic?.description.toStringDefaultEmpty()
        }
    }

    /**
     * The first item of the status decides the marker. If it is enabled, the text and a checkmark
     * are tinted with the accent colour; otherwise they are grey with a stop icon.
     */
    private fun showStatus(status: StandardStatusExtended?) {
        if (status != null) {
            itemView.findViewById<TranslatedText>(R.id.tv_status_title).text = status.title.toStringDefaultEmpty()
            itemView.findViewById<TranslatedText>(R.id.tv_status_desc).text = status.description.toStringDefaultEmpty()

            var item: StandardItemExtended? = null
            item = status.items.firstOrNull()

            itemView.findViewById<TranslatedText>(R.id.tv_status_item_desc).text = item?.description.toStringDefaultEmpty()
            if (item != null && item.enabled) {
                // Color.parseColor throws IllegalArgumentException if the theme's accent string
                // cannot be parsed.
                itemView.findViewById<TranslatedText>(R.id.tv_status_item_desc).setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
                itemView.findViewById<ImageView>(R.id.iv_status_item).setImageResource((R.drawable.ic_checkmark_completed))
                itemView.findViewById<ImageView>(R.id.iv_status_item).setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
            } else {
                itemView.findViewById<TranslatedText>(R.id.tv_status_item_desc).setTextColor(Color.parseColor("#929292"))
                itemView.findViewById<ImageView>(R.id.iv_status_item).setImageResource((R.drawable.ic_round_stop))
                itemView.findViewById<ImageView>(R.id.iv_status_item).setColorFilter(Color.parseColor("#929292"), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Inflates one person row per enrolled item into the flexbox. An empty item list hides the
     * flexbox instead.
     */
    private fun showEnrolled(enrolled: StandardStatusExtended?) {
        val inflater = LayoutInflater.from(itemView.context)

        if (enrolled != null) {
            itemView.findViewById<TranslatedText>(R.id.tv_enrolled_desc).text = enrolled.description.toStringDefaultEmpty()
            if (enrolled.items.isEmpty()) {
                itemView.findViewById<FlexboxLayout>(R.id.enrolled_flexbox).gone()
            } else {
                itemView.findViewById<FlexboxLayout>(R.id.enrolled_flexbox).show()
                // The flexbox is cleared first so that switching ranks or rebinding does not stack
                // rows from the previous render.
                itemView.findViewById<FlexboxLayout>(R.id.enrolled_flexbox).removeAllViews()

                for (item in enrolled.items) {
                    // Inflating with the parent and attachToRoot set to false gives the row
                    // flexbox layout params without attaching it. addView then attaches it exactly
                    // once.
                    val view = inflater.inflate(R.layout.list_item_widget_person, itemView.findViewById(R.id.enrolled_flexbox), false)
                    itemView.findViewById<FlexboxLayout>(R.id.enrolled_flexbox).addView(view)

                    view.findViewById<TextView>(R.id.tv_status).text = item.description.toStringDefaultEmpty()

                    // Only the icon tint depends on enabled: accent for enabled items, grey
                    // otherwise. The row text colour is left unchanged.
                    val iconColor = if (item != null && item.enabled) {
                        Color.parseColor(ThemeManager.ACCENT_COLOR())
                    } else {
                        Color.parseColor("#929292")
                    }

                    view.findViewById<ImageView>(R.id.iv_status).setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)

                }
            }
        }
    }


    /**
     * Draws one half-pie chart per graph, all sharing the row width equally. An empty list hides
     * the flexbox and returns early.
     */
    private fun showGraphs(graphs: RealmList<Graph>) {
        if (graphs.isEmpty()) {
            itemView.findViewById<FlexboxLayout>(R.id.graph_flexbox).gone()
            return
        }

        val inflater = LayoutInflater.from(itemView.context)
        itemView.findViewById<FlexboxLayout>(R.id.graph_flexbox).show()
        itemView.findViewById<FlexboxLayout>(R.id.graph_flexbox).removeAllViews()

        val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        // The flex basis is a fraction of the row width. With 3 graphs, each view gets 1/3 ≈
        // 0.333, so all of them fit on one line.
        params.setFlexBasisPercent(1f / graphs.size.toFloat())

        for (graph in graphs) {
            val view = inflater.inflate(R.layout.list_item_widget_graph, itemView.findViewById(R.id.graph_flexbox), false)
            view.layoutParams = params
            itemView.findViewById<FlexboxLayout>(R.id.graph_flexbox).addView(view)

            view.findViewById<TranslatedText>(R.id.tv_title).text = graph.title.toStringDefaultEmpty()

            val progress = graph.progress
            // The progress value is passed to the chart unchanged.
            view.findViewById<HalfPieChart>(R.id.pc1).setProgress(progress)

            // A progress of 100 or more counts as complete and shows the accent checkmark. Below
            // 100, a stop icon is set, and no colour filter is applied in this branch.
            if (progress >= 100) {
                view.findViewById<ImageView>(R.id.iv_note).setImageResource((R.drawable.ic_round_checkmark_filled))
                view.findViewById<ImageView>(R.id.iv_note).setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
            } else {
                view.findViewById<ImageView>(R.id.iv_note).setImageResource((R.drawable.ic_round_stop))
            }

        }

    }


    /**
     * A null subtile does nothing. Otherwise the subtile travels to ViewRankGraphOvDetailActivity
     * as an intent extra under the key "subtile".
     */
    fun startViewOvDetail(subtile: StandardCtaSubtileExtended?) {
        if (subtile != null) {
            val intent = Intent(itemView.context, ViewRankGraphOvDetailActivity::class.java)
            intent.putExtra("subtile", subtile)
            itemView.context.startActivity(intent)
        }
    }

}
