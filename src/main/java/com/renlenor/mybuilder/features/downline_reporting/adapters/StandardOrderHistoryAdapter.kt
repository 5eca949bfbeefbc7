/*
 * Feeds a RecyclerView with an order-history table: a header at position 0, then one item per
 * table row, then an optional footer. When full is false, at most three rows are shown. A single
 * footer is added if more rows exist or the order history has a call to action. The footer shows a
 * view-all link that opens the full-screen activity with the same models, binds the call to
 * action, or does both. getItemCount and getItemViewType must use the same footer condition,
 * because the last position is typed as the footer only under that condition.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.downline_reporting.activities.StandardOrderHistoryViewAllActivity
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.features.downline_reporting.models.standard.orderhistory.StandardOrderHistory
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardOrderHistoryTitleViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardOrderHistoryViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardViewAllViewHolder

/**
 * Standard standardOrderHistory viewAll or LimitedView dependent on full
 */
class StandardOrderHistoryAdapter(
        private var standardOrderHistory: StandardOrderHistory,
        private var pagination: Pagination,
        private val full: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * TITLE_OFFSET turns an adapter position back into a row index by skipping the header.
     * VIEW_ALL_OFFSET puts the footer at the last position.
     */
    companion object {
        const val TITLE_OFFSET = 1
        const val VIEW_ALL_OFFSET = 1
        const val TITLE = 0
        const val ORDER = 1
        const val VIEW_ALL = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE -> {
                StandardOrderHistoryTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.grid_item_standard_order_history_title, parent, false))
            }
            ORDER -> StandardOrderHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.grid_item_standard_order_history, parent, false))
            VIEW_ALL -> {
                StandardViewAllViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.grid_item_standard_view_all, parent, false))
            }
            else -> throw IllegalArgumentException("Unsupported tile")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StandardOrderHistoryTitleViewHolder -> holder.setData(pagination.tableContent?.headers)
            is StandardOrderHistoryViewHolder -> {
                pagination.tableContent?.let { tableContent ->
                    tableContent.rows?.let { rows ->
                        if (position % 2 == 0) {
                            // Data rows start at position 1, so the first row is white, the second
                            // gray, and the colours alternate from there.
                            holder.itemView.setBackgroundResource(R.color.gray_light_non_transparent)
                        } else {
                            holder.itemView.setBackgroundResource(R.color.white)
                        }
                        // Position 1 reads rows[0]. In limited mode the data positions stop at 3,
                        // so only rows 0 to 2 are bound.
                        holder.setData(rows[position - TITLE_OFFSET]?.content)
                    }
                }
            }
            is StandardViewAllViewHolder -> {
                // This holds only in limited mode with more than three rows. A footer that exists
                // only for the call to action leaves the view-all view as laid out.
                if (needShowViewAllButton()) {
                    holder.itemView.findViewById<TextView>(R.id.view_all).apply {
                        // The string resource is passed through LocalizationManager before it is
                        // shown.
                        text = LocalizationManager.translate(holder.itemView.context.resources.getString(R.string.view_all))
                    }
                    holder.itemView.findViewById<View>(R.id.view_all).show()
                    holder.itemView.findViewById<View>(R.id.view_all).apply {
                        this.setOnClickListener {
                            startViewAll(holder)
                        }
                    }
                }
                if (needShowCta()) {
                    holder.bindCta(standardOrderHistory.cta)
                }
            }
        }
    }

    /**
     * Starts the view-all activity from the holder's context and passes both models as extras
     * under the keys order_history and pagination.
     */
    private fun startViewAll(holder: RecyclerView.ViewHolder) {
        holder.itemView.context.startActivity(Intent(holder.itemView.context, StandardOrderHistoryViewAllActivity::class.java).apply {
            putExtra("order_history", standardOrderHistory)
            putExtra("pagination", pagination)
        })
    }

    /**
     * True in limited mode when more than three rows exist, meaning some rows were cut. Missing
     * table content or rows count as zero.
     */
    private fun needShowViewAllButton(): Boolean =
            (pagination.tableContent?.rows?.size ?: 0) > 3 && !full

    /**
     * The call to action appears only in limited mode and only when cta is non-empty.
     */
    private fun needShowCta(): Boolean = standardOrderHistory.cta.isNotEmpty() && !full

    /**
     * Example: limited mode, five rows and an empty cta give 3 rows + header + footer = 5 items.
     * Full mode with five rows gives 6. Missing table content gives 1, the header alone.
     */
    override fun getItemCount(): Int {
        var count = 0

        pagination.tableContent?.rows?.size?.let {
            count += if (it > 3 && !full) 3 else it
        }

        //We expect a minimum count of one + an size. If the dataset is empty we should at least see the title.
        count++

        // One shared footer row for the view-all button and/or the call to action
        if ((!full && (pagination.tableContent?.rows?.size ?: 0) > 3) || needShowCta()) count++

        return count
    }

    /**
     * Position 0 is always the header. The last position is the footer only when one of the two
     * footer conditions holds, which matches the extra item counted in getItemCount. Every other
     * position is a data row.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> TITLE
        (needShowViewAllButton() || needShowCta()) && position == itemCount - VIEW_ALL_OFFSET -> VIEW_ALL
        else -> ORDER
    }
}
