/*
 * Binds an order-history section. The widget's title goes into the header text, and the inner
 * recyclerview gets a vertical StandardOrderHistoryAdapter built from the whole order history, its
 * first pagination entry and a false flag. When that first pagination entry is null, neither the
 * title nor the list is bound.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardOrderHistoryAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.standard.orderhistory.StandardOrderHistory
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class StandardOrderHistorySectionViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(widget: Widget, standardOrderHistory: StandardOrderHistory) {
        standardOrderHistory.pagination.get(0)?.let {
            itemView
                .findViewById<TranslatedText>(R.id.order_history)
                .text = widget.title.toStringDefaultEmpty()

            itemView
                .findViewById<RecyclerView>(R.id.recyclerview)
                .layoutManager = LinearLayoutManager(itemView.context).apply { orientation = LinearLayoutManager.VERTICAL }

            // Nested scrolling is off so the inner list leaves scrolling to the enclosing list.
            itemView
                .findViewById<RecyclerView>(R.id.recyclerview)
                .isNestedScrollingEnabled = false

            itemView
                .findViewById<RecyclerView>(R.id.recyclerview)
                .adapter = StandardOrderHistoryAdapter(standardOrderHistory, it, false)
        }
    }
}
