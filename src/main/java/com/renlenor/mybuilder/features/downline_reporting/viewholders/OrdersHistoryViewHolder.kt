/*
 * Binds an OrdersHistory into a row: every setData call gives the inner vertical RecyclerView a
 * new LinearLayoutManager and a new OrderHistoryAdapter built from that history.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.adapters.OrderHistoryAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.orderhistory.OrdersHistory

internal class OrdersHistoryViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(ordersHistory: OrdersHistory) {

        val mLayoutManager = LinearLayoutManager(itemView.context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview)
        mRecyclerView.layoutManager = mLayoutManager
        // With nested scrolling off, this inner list does not share its scroll deltas with a
        // nested-scrolling parent.
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.adapter = OrderHistoryAdapter(ordersHistory, false)
    }

}
