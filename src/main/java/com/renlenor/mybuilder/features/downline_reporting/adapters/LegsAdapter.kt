/*
 * Shows a fixed number of leg rows for a Dashboard, all from one layout. Each row receives the
 * whole dashboard plus its position, and LegViewHolder picks what to show from that.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LegViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LegsViewHolder

class LegsAdapter(private val dashboard: Dashboard) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_leg, parent, false)

        return LegViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only creates LegViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LegViewHolder).setData(dashboard, position)
    }

    /**
     * The row count comes from LegsViewHolder.LEGS_NUM, not from the dashboard's data.
     */
    override fun getItemCount(): Int {
        return LegsViewHolder.LEGS_NUM
    }
}
