/*
 * Shows one page per Pagination entry of a StandardEarnings, each in a
 * StandardEarningsPageViewHolder, using the adapter position directly as the index into that list.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.standard.earnings.StandardEarnings
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardEarningsPageViewHolder

class StandardEarningsSectionAdapter(
    private val standardEarnings: StandardEarnings
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StandardEarningsPageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_widget_standard_personally_enrolled_page, parent, false))
    }

    /**
     * The cast holds because onCreateViewHolder creates only StandardEarningsPageViewHolder,
     * whatever the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StandardEarningsPageViewHolder).setData(standardEarnings.pagination[position])
    }

    override fun getItemCount(): Int {
        return standardEarnings.pagination.size
    }
}
