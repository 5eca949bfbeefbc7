/*
 * Renders a table in a RecyclerView: position 0 is a header row filled from tableContent.headers,
 * and each later position shows one row's content through StandardEarningsViewHolder. getItemCount
 * and getItemViewType agree on this single-title layout, and onBindViewHolder chooses what to bind
 * by the holder's class.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardEarningsTitleViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardEarningsViewHolder

class StandardEarningsAdapter(
    private var pagination: Pagination
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TITLE = 0
        const val ORDER = 1
        const val VIEW_ALL = 3

        const val TITLE_OFFSET = 1
        const val VIEW_ALL_OFFSET = 1
    }

    /**
     * getItemViewType returns only TITLE or ORDER, so the throwing branch is never reached by this
     * adapter's own codes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE -> StandardEarningsTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_item_standard_order_history_title,
                    parent,
                    false
                )
            )
            ORDER -> StandardEarningsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_item_standard_order_history,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unsupported tile")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StandardEarningsTitleViewHolder -> {
                holder.setData(pagination.tableContent?.headers)
            }
            is StandardEarningsViewHolder -> pagination.tableContent?.let { tableContent ->
                tableContent.rows?.let { rows ->
                    if (position % 2 == 0) {
                        // Even positions are gray and odd ones white, so the first data row at
                        // position 1 is white and the second gray.
                        holder.itemView.setBackgroundResource(R.color.gray_light_non_transparent)
                    } else {
                        holder.itemView.setBackgroundResource(R.color.white)
                    }
                    // Subtracting TITLE_OFFSET turns position 1 into row index 0; a null row
                    // passes null content to setData.
                    holder.setData(rows[position - TITLE_OFFSET]?.content)
                }

            }
        }
    }

    override fun getItemCount(): Int {
        // A null tableContent or rows list still yields 1, so the header row always appears; for
        // example, 4 rows give 5 items.
        return (pagination.tableContent?.rows?.size ?: 0) + TITLE_OFFSET
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TITLE else ORDER
    }
}
