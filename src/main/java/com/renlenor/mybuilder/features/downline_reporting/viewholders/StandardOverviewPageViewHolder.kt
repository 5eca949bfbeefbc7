/*
 * Binds one overview page into a RecyclerView row: an optional title, a wrapped grid of content
 * and label cells, and a set of call-to-action buttons that each open a web page. Each bind clears
 * both flexbox containers before inflating new children, so a recycled holder does not pile up
 * views from earlier pages. The divider is shown only when there is at least one button.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.hide
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.models.standard.overview.StandardOverviewPagination
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import com.renlenor.mybuilder.ui.widgets.AccentedText

class StandardOverviewPageViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Cells per grid row; items at index 0, 3, 6 and so on force a wrap, so seven items lay out as
     * rows of 3, 3 and 1.
     */
    private val MAX_ITEM_PER_ROW:Int = 3

    fun setData(overview: StandardOverviewPagination?) {
        // A null overview skips all binding, so a recycled view keeps whatever the previous bind
        // set.
        overview?.let {
            if (it.gridTitle.isNullOrEmpty()) {
                // With no title the header is collapsed rather than shown with empty text.
                itemView.findViewById<TextView>(R.id.grid_title).gone()
            } else {
                itemView.findViewById<TextView>(R.id.grid_title).show()
                itemView.findViewById<TextView>(R.id.grid_title).text = it.gridTitle
            }
            val inflater: LayoutInflater = LayoutInflater.from(itemView.context)
            // Cleared first so a recycled holder shows only this page's cells.
            itemView.findViewById<FlexboxLayout>(R.id.grid_flexbox).removeAllViews()
            it.grid.forEachIndexed { i, item ->
                val itemV: ViewGroup = inflater.inflate(R.layout.grid_item_standard_overview, itemView.findViewById<FlexboxLayout>(R.id.grid_flexbox), false) as ViewGroup
                itemView.findViewById<FlexboxLayout>(R.id.grid_flexbox).addView(itemV)
                itemV.findViewById<AccentedText>(R.id.content_txt).text = item.content.toStringDefaultEmpty()
                itemV.findViewById<TextView>(R.id.label_txt).text = item.label.toStringDefaultEmpty()
                // Start a new row every MAX_ITEM_PER_ROW items
                if (i.rem(MAX_ITEM_PER_ROW) == 0) {
                    val layoutParams: FlexboxLayout.LayoutParams = itemV.layoutParams as FlexboxLayout.LayoutParams
                    layoutParams.setWrapBefore(true)
                    itemV.layoutParams = layoutParams
                }
            }
            itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).removeAllViews()
            it.cta.forEach { item ->
                val btn = inflater.inflate(R.layout.cta_button_standard_overview, itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox), false) as TextView
                itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).addView(btn)
                btn.text = item.label.toStringDefaultEmpty()
                btn.setOnClickListener {
                    // The closure captures this item, so each button opens its own url.
                    WebsiteActivity.openWebsite(itemView.context, item.url)
                }
            }

            // Checked after the buttons are built, so the divider tracks the current page's button
            // list.
            if (it.cta.size > 0) {
                itemView.findViewById<View>(R.id.divider).show()
            } else {
                itemView.findViewById<View>(R.id.divider).hide()
            }
        }
    }
}
