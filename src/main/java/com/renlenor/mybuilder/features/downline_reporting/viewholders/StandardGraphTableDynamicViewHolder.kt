/*
 * Binds a widget that pairs a row of half-pie progress graphs with a nested table. setData takes
 * the first entry of the widget's standardGraphTableDynamic list and fills graph_flexbox through
 * showGraphs. It then gives the inner recyclerview a vertical layout manager and a
 * StandardGraphTableDynamicAdapter over that entry's table content. If that first entry is null,
 * nothing in the item is rebound.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardGraphTableDynamicAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Graph
import com.renlenor.mybuilder.ui.widgets.HalfPieChart
import com.renlenor.mybuilder.ui.widgets.TranslatedText

import io.realm.RealmList

class StandardGraphTableDynamicViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(widget: Widget) {
        widget.standardGraphTableDynamic.get(0)?.let {
            showGraphs(it.graphs)

            itemView
                .findViewById<RecyclerView>(R.id.recyclerview)
                .layoutManager = LinearLayoutManager(itemView.context).apply { orientation = LinearLayoutManager.VERTICAL }

            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            itemView
                .findViewById<RecyclerView>(R.id.recyclerview)
                .isNestedScrollingEnabled = false

            itemView
                .findViewById<RecyclerView>(R.id.recyclerview)
                .adapter = StandardGraphTableDynamicAdapter(it.tableContent)
        }
    }

    private fun showGraphs(graphs: RealmList<Graph>) {
        // With no graphs the flexbox is hidden. Otherwise it is shown again, because a recycled
        // holder may have hidden it on an earlier bind.
        if (graphs.isEmpty()) {
            itemView
                .findViewById<FlexboxLayout>(R.id.graph_flexbox)
                .gone()
        } else {
            val inflater = LayoutInflater.from(itemView.context)

            itemView
                .findViewById<FlexboxLayout>(R.id.graph_flexbox)
                .show()

            itemView
                .findViewById<FlexboxLayout>(R.id.graph_flexbox)
                .removeAllViews()

            val params = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            // Every graph gets the same share of the row, because the basis is a fraction of the
            // parent's width: three graphs get 1/3 each and four get 0.25 each.
            params.setFlexBasisPercent(1f / graphs.size)

            graphs.forEach {
                // The view is inflated against the flexbox so its layout attributes resolve, but
                // it is not attached; the shared params are set and then it is added explicitly.
                val view = inflater.inflate(R.layout.list_item_widget_graph, itemView.findViewById(R.id.graph_flexbox), false)
                view.layoutParams = params
                itemView
                    .findViewById<FlexboxLayout>(R.id.graph_flexbox)
                    .addView(view)

                val tvTitle = view.findViewById<TranslatedText>(R.id.tv_title)
                tvTitle.text = it.title.toStringDefaultEmpty()

                val progress = it.progress
                view.findViewById<HalfPieChart>(R.id.pc1).setProgress(progress)

                // A progress of 100 or more shows a filled checkmark tinted with the accent
                // colour; anything lower shows the stop icon.
                if (progress >= 100f) {
                    view.findViewById<ImageView>(R.id.iv_note).setImageResource(R.drawable.ic_round_checkmark_filled)
                    view.findViewById<ImageView>(R.id.iv_note).setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
                } else {
                    view.findViewById<ImageView>(R.id.iv_note).setImageResource(R.drawable.ic_round_stop)
                }
            }
        }
    }
}
