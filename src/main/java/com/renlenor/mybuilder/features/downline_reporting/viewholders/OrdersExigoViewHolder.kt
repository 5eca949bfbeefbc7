/*
 * Shows an OrdersExigo model as a list nested inside this row. The inner RecyclerView gets a
 * vertical LinearLayoutManager and a new OrderExigoAdapter on each bind.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.adapters.OrderExigoAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo

/**
 * Used to display a exigo orders model
 */
class OrdersExigoViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(ordersExigo: OrdersExigo) {
        val llm = LinearLayoutManager(itemView.context)
        llm.orientation = LinearLayoutManager.VERTICAL
        itemView.findViewById<RecyclerView>(R.id.recyclerview)!!.layoutManager = llm
        // Turned off so the inner list does not take part in nested scrolling and leaves the
        // scrolling to the outer list.
        itemView.findViewById<RecyclerView>(R.id.recyclerview)!!.isNestedScrollingEnabled = false
        itemView.findViewById<RecyclerView>(R.id.recyclerview)!!.adapter = OrderExigoAdapter(ordersExigo, false)
    }
}
