/*
 * Shows a rank advancement table in a RecyclerView, with a header item at position 0, one item per
 * pagination row and an optional trailing item that holds a view-all button, a call-to-action, or
 * both. The full flag switches between the complete list and a preview capped at five rows.
 * needShowViewAllButton and needShowCta decide whether the trailing item exists, and getItemCount
 * and getItemViewType must agree on that so that positions map back to rows. Tapping view-all
 * opens StandardRankAdvancementViewAllActivity with the widget and the current rank.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.downline_reporting.activities.StandardRankAdvancementViewAllActivity
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardRankAdvancementTitleViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardRankAdvancementViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardViewAllViewHolder

import kotlinx.android.synthetic.main.grid_item_standard_view_all.view.*

class StandardRankAdvancementAdapter(

    private var widget: Widget,
    private var pagination: Pagination?,
    private var currentRank: String,
    private val full: Boolean = true

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The offsets count the header before the rows and the trailing item after them, so a row's
    // index is its position minus TITLE_OFFSET.
    companion object {

        const val TITLE = 0
        const val ORDER = 1
        const val VIEW_ALL = 5

        const val TITLE_OFFSET = 1
        const val VIEW_ALL_OFFSET = 1
    }

    // Only the three types returned by getItemViewType reach here, and any other value throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_item_standard_order_history_title, parent,
                    false
                )
                StandardRankAdvancementTitleViewHolder(view)
            }

            ORDER -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_item_standard_order_history, parent,
                    false
                )
                StandardRankAdvancementViewHolder(view)
            }

            VIEW_ALL -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_item_standard_view_all, parent,
                    false
                )
                StandardViewAllViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unsupported tile")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StandardRankAdvancementTitleViewHolder) {
            val header = pagination?.tableContent?.headers
            holder.setData(header)
        } else if (holder is StandardRankAdvancementViewHolder) {
            val rows = pagination?.tableContent?.rows
            rows?.let {
                // Shading is keyed to adapter position, not row index, so with the header at 0 the
                // first row (position 1) is white and the second (position 2) is gray.
                if (position % 2 == 0)
                    holder.itemView.setBackgroundResource(R.color.gray_light_non_transparent)
                else
                    holder.itemView.setBackgroundResource(R.color.white)
                // Positions 1..n map to rows 0..n-1, and a null row entry passes null content to
                // the holder.
                holder.setData(rows[position - TITLE_OFFSET]?.content)
            }
        } else if (holder is StandardViewAllViewHolder) {
            // The trailing item exists when either condition holds, so each part is set up only
            // when its own condition is true; otherwise the button keeps its inflated state.
            if (needShowViewAllButton()) {
                with(holder.itemView) {
                    view_all.text =
                        LocalizationManager.translate(context.resources.getString(R.string.view_all))
                    view_all.show()
                    view_all.setOnClickListener {
                        startViewAll(holder)
                    }
                }
            }

            if(needShowCta()){
                // Only the first entry of standardRankAdvancement supplies the call-to-action.
                val cta = widget.standardRankAdvancement.first()?.cta

                cta?.let {
                    holder.bindCta(it)
                }
            }
        }
    }

    private fun startViewAll(holder: RecyclerView.ViewHolder) {
        // Without pagination there is no table to expand, so the tap does nothing; the activity
        // receives only the widget and the rank, not the pagination.
        pagination ?: return
        Intent(holder.itemView.context, StandardRankAdvancementViewAllActivity::class.java).apply {
            putExtra("widget", widget)
            putExtra("current_rank", currentRank)
            holder.itemView.context.startActivity(this)
        }
    }

    private fun needShowViewAllButton(): Boolean {
        // This is true only in preview mode with more than five rows, for example 8 rows with
        // full=false.
        return (pagination?.tableContent?.rows?.size ?: 0) > 5 && !full
    }

    private fun needShowCta(): Boolean {
        // A null or empty cta, or full mode, yields false.
        return (widget.standardRankAdvancement.first()?.cta?.isNotEmpty() == true) && !full
    }

    override fun getItemCount(): Int {

        // Outside the full view at most five rows are listed
        val itemCount = (pagination?.tableContent?.rows?.size ?: 0).let {
            if (it > 5 && !full) {
                5
            } else {
                it
            }
        }

        val show = (pagination?.tableContent?.rows?.size ?: 0) > 5 && !full
        // For example, 8 rows in preview give 5 + 1 + 1 = 7 items, 3 rows with a non-empty cta
        // give 3 + 1 + 1 = 5, and full mode with 8 rows gives 8 + 0 + 1 = 9.
        return itemCount + (
                if (show || needShowCta()) VIEW_ALL_OFFSET else 0) + TITLE_OFFSET
    }

    // itemCount here is getItemCount, so the trailing type falls on the last position exactly when
    // getItemCount added VIEW_ALL_OFFSET, for example position 6 of 7.
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 ->
                TITLE
            (needShowViewAllButton() || needShowCta()) && position == itemCount - 1 -> {
                VIEW_ALL
            }

            else -> ORDER
        }
    }
}
