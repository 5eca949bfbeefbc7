/*
 * Shows exactly two rows built from a single Dashboard, inflating the leg-77 list item for each.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard
import com.renlenor.mybuilder.features.downline_reporting.viewholders.Leg77ViewHolder

class Legs77Adapter(private var dashboard: Dashboard) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_leg_77, parent, false)
        return Leg77ViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Leg77ViewHolder).setData(dashboard, position)
    }

    override fun getItemCount(): Int {
        // The count is fixed at two whatever the dashboard holds; each row receives the whole
        // dashboard plus its position (0 or 1), so Leg77ViewHolder decides what each row shows.
        return 2
    }
}
