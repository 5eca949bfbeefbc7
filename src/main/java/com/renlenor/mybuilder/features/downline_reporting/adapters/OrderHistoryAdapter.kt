/*
 * Lays out an order history as a title row, then order rows, and in truncated mode a trailing
 * view-all row that opens OrderHistoryViewAllActivity with the whole OrdersHistory. The init block
 * sorts the orders in place, newest first, so both the truncated first three and the full list
 * show the latest orders. getItemCount and getItemViewType together fix the row layout.
 * onCreateViewHolder picks a holder per view type, and onBindViewHolder fills order rows by
 * position, offset by the title row.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.activities.OrderHistoryViewAllActivity
import com.renlenor.mybuilder.features.downline_reporting.models.orderhistory.OrdersHistory
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LeaderViewAllViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.OrderExigoTitleViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.OrderExigoViewHolder
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.LocalizationUtils

import java.util.Locale

class OrderHistoryAdapter
/**
 * Instantiates new adapter for displaying Exigo Orders History.
 * @param orders data to display
 * @param full if true, displays all data, otherwise last 3 orders + view all tile
 */
constructor(private var orders: OrdersHistory, private val full: Boolean = true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Sorts the shared list in place by created date, newest first; a null list or one with
        // zero or one element is left alone.
        orders.getOrders()?.takeIf { it.size > 1 }
                ?.run { sortByDescending { it.getCreatedDate() } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_order_history_title, parent, false)
                OrderExigoTitleViewHolder(v)
            }
            ORDER -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_order_history, parent, false)
                OrderExigoViewHolder(v)
            }
            VIEW_ALL -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_order_history_view_all, parent, false)
                LeaderViewAllViewHolder(v)
            }
            else -> throw IllegalArgumentException("Unsupported tile")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Title holders get no binding here, and order rows stay unbound when getOrders returns
        // null.
        when (holder) {
            is OrderExigoViewHolder -> orders.getOrders()?.also { orders ->
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundResource(R.color.gray_light_non_transparent)
                } else {
                    holder.itemView.setBackgroundResource(R.color.white)
                }
                // Subtracting TITLE_OFFSET maps position 1 to order index 0.
                val element = orders[position - TITLE_OFFSET]

                holder.itemView.findViewById<TranslatedText>(R.id.date)
                        .text = LocalizationUtils.getFormattedDateNoZeroes(LocalizationUtils.getFormattedISODate(element?.getCreatedDate().toString()))
                holder.itemView.findViewById<AccentedText>(R.id.order_id)
                        .text = element?.getId().toString()
                val totalMoney = try {
                    String.format(Locale.getDefault(), "$%.2f", element?.getMoneyTotal()?.toDouble() ?: 0.0)
                } catch (e: NumberFormatException) {
                    "$0.0"
                }
                val totalPv = try {
                    String.format(Locale.getDefault(), "%.2f", element?.getCvTotal()?.toDouble() ?: 0.0)
                } catch (e: NumberFormatException) {
                    "0.0"
                }

                holder.itemView.findViewById<TranslatedText>(R.id.total)
                        .text = totalMoney
                holder.itemView.findViewById<TranslatedText>(R.id.pv_total)
                        .text = totalPv
            }
            is LeaderViewAllViewHolder -> holder.itemView.findViewById<AccentedText>(R.id.view_all).setOnClickListener {
                startViewAll(holder)
            }
        }
    }

    // The intent carries the full OrdersHistory, already sorted by init, under the key
    // order_history.
    private fun startViewAll(holder: RecyclerView.ViewHolder) {
        val intent = Intent(holder.itemView.context, OrderHistoryViewAllActivity::class.java)
        intent.putExtra("order_history", orders)
        holder.itemView.context.startActivity(intent)
    }


    // Title row, the orders (at most 3 unless full) and a view-all row when truncated
    override fun getItemCount(): Int {
        return orders.getOrders().let {
            // Example: 5 orders with full=false gives 3 + 1 title + 1 view-all = 5 rows; full=true
            // gives 5 + 1 = 6; 2 orders with full=false gives 2 + 1 = 3 rows and no view-all row.
            val size = it?.size ?: 0
            (size.takeIf { size <= 3 || full } ?: 3) + TITLE_OFFSET + (1.takeIf { !full && size > 3 }
                    ?: 0)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TITLE
            // Only a truncated list with more than three orders reaches five rows, so itemCount >
            // 4 together with !full selects exactly the view-all row that getItemCount added.
            itemCount > 4 && !full && position == itemCount - 1 -> VIEW_ALL
            else -> ORDER
        }
    }

    companion object {

        const val TITLE = 0
        const val ORDER = 1
        const val VIEW_ALL = 3
        const val TITLE_OFFSET = 1
        const val VIEW_ALL_OFFSET = 1
    }
}
