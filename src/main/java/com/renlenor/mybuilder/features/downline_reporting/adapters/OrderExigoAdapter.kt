/*
 * Shows orders as RecyclerView rows: a title row at position 0, then order rows, and in compact
 * mode (full false) only the first two orders plus a view-all row. getItemCount and
 * getItemViewType derive the layout from the list size and the full flag. onBindViewHolder maps
 * each order row back to its list index by subtracting the title offset. The view-all button opens
 * TilesAllActivity with the whole orders object.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.downline_reporting.TilesAllActivity
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LeaderViewAllViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.OrderExigoTitleViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.OrderExigoViewHolder
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.TapButton
import com.renlenor.mybuilder.utils.LocalizationUtils

import java.util.Locale

/**
 * With full false and more than two orders, the list is cut to two plus a view-all row; null
 * orders yield only the title row.
 */
class OrderExigoAdapter(
        private var orders: OrdersExigo?,
        private val full: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_exigo_order_title, parent, false)
                OrderExigoTitleViewHolder(view)
            }
            ORDER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_exigo_order, parent, false)
                OrderExigoViewHolder(view)
            }
            VIEW_ALL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_view_all, parent, false)
                LeaderViewAllViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unsupported tile")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderExigoViewHolder) {
            // With null orders or a null list, order rows are left unbound.
            orders?.orders?.let { orders ->
                val order = orders[position.minus(TITLE_OFFSET)]
                holder.itemView.findViewById<AccentedText>(R.id.date).text = LocalizationUtils.getFormattedDate(LocalizationUtils.getFullDate(order?.createdDate.toString()).time)
                holder.itemView.findViewById<AccentedText>(R.id.order_id).text = order?.id.toString()
                holder.itemView.findViewById<AccentedText>(R.id.total).text =
                        try {
                            // A null total shows as $0.00; a value that fails to parse falls back
                            // to the catch literal.
                            String.format(Locale.getDefault(), "$%.2f", order?.moneyTotal?.toDouble() ?: 0.0)
                        } catch (e: NumberFormatException) {
                            "$0.0"
                        }
                holder.itemView.findViewById<AccentedText>(R.id.pv_total).text =
                        try {
                            String.format(Locale.getDefault(), "%.2f", order?.pvTotal?.toDouble() ?: 0.0)
                        } catch (e: NumberFormatException) {
                            "0.0"
                        }

                // Order rows sit at positions 1..size, so position equal to size is the last order
                // of a full list: for 3 orders, row 3 hides its divider and rows 1 and 2 show it.
                if (position == orders.size) {
                    holder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                }
            }
        } else if (holder is LeaderViewAllViewHolder) {
            holder.itemView.findViewById<TapButton>(R.id.view_all).setColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
            holder.itemView.findViewById<TapButton>(R.id.view_all).text = LocalizationManager.translate(holder.itemView.context.getString(R.string.view_all))
            holder.itemView.findViewById<TapButton>(R.id.view_all).setOnClickListener {
                startViewAll(holder)
            }
        }
    }

    private fun startViewAll(holder: RecyclerView.ViewHolder) {
        // With null orders the click does nothing.
        orders?.let { orders ->
            val i = Intent(holder.itemView.context, TilesAllActivity::class.java)
            // The activity receives all orders under the key orders_exigo, not just the two shown.
            i.putExtra("orders_exigo", orders)
            holder.itemView.context.startActivity(i)
        }
    }

    // Title row, at most two orders when not full, and a view-all row when more orders exist
    override fun getItemCount(): Int {
        val orderCount = orders?.orders?.size ?: 0
        // Example: 5 orders with full false gives 2 shown + 1 title + 1 view-all = 4 rows; with
        // full true, 5 + 1 = 6 rows; 2 orders give 3 rows either way.
        val shownOrders = if (orderCount > 2 && !full) 2 else orderCount
        return shownOrders.plus(TITLE_OFFSET).plus(if (!full && orderCount > 2) VIEW_ALL_OFFSET else 0)
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TITLE
            // The last row is view-all only under the same condition that getItemCount uses to add
            // it; with no orders itemCount is 1, and position 0 has already matched TITLE.
            itemCount - 1 -> if (!full && (orders?.orders?.size ?: 0) > 2) VIEW_ALL else ORDER
            else -> ORDER
        }
    }

    companion object {
        /**
         * TITLE, ORDER and VIEW_ALL are view types, while the two OFFSET constants count extra
         * rows; ORDER and TITLE_OFFSET share the value 1 but mean different things.
         */
        const val TITLE = 0
        const val TITLE_OFFSET = 1
        const val ORDER = 1

        const val VIEW_ALL = 2
        const val VIEW_ALL_OFFSET = 1
    }
}
