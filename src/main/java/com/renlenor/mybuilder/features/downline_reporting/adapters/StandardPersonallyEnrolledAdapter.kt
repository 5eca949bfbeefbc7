/*
 * Shows a personally-enrolled table in a RecyclerView: a header at position 0, then one item per
 * table row, reusing the order-history grid layouts. When full is false, at most three rows are
 * shown. No footer or view-all row is added, so the rows beyond three are not displayed anywhere
 * in this list.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardPersonallyEnrolledTitleViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardPersonallyEnrolledViewHolder

/**
 * Standard PersonallyEnrolled viewAll or LimitedView dependent on full
 */
class StandardPersonallyEnrolledAdapter(
        private var pagination: Pagination,
        private val full: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * TITLE_OFFSET turns an adapter position into a row index by skipping the header row.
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
                StandardPersonallyEnrolledTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.grid_item_standard_order_history_title, parent, false))
            }
            ORDER -> StandardPersonallyEnrolledViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.grid_item_standard_order_history, parent, false))
            else -> throw IllegalArgumentException("Unsupported tile")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StandardPersonallyEnrolledTitleViewHolder -> holder.setData(pagination.tableContent?.headers)
            is StandardPersonallyEnrolledViewHolder -> {
                pagination.tableContent?.let { tableContent ->
                    tableContent.rows?.let { rows ->
                        if (position % 2 == 0) {
                            holder.itemView.setBackgroundResource(R.color.gray_light_non_transparent)
                        } else {
                            holder.itemView.setBackgroundResource(R.color.white)
                        }
                        // Position p reads rows[p - 1]. If the table content or rows are null, the
                        // holder is left unbound.
                        holder.setData(rows[position - TITLE_OFFSET]?.content)
                    }
                }
            }

        }
    }

    /**
     * Example: limited mode with five rows gives 3 + 1 = 4 items. Full mode gives 6. Missing table
     * content gives 1, the header alone.
     */
    override fun getItemCount(): Int {
        var count = 0

        pagination.tableContent?.rows?.size?.let {
            count += if (it > 3 && !full) 3 else it
        }

        //We expect a minimum count of one + an size. If the dataset is empty we should at least see the title.
        count++

        return count
    }

    /**
     * Only two types occur, the header at 0 and data rows elsewhere, and onCreateViewHolder
     * handles both.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> TITLE
        else -> ORDER
    }

}
