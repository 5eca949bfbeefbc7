/*
 * Supplies one page per entry in the overview's pagination list; each page is inflated from the
 * overview page layout and bound by StandardOverviewPageViewHolder.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.standard.overview.StandardOverview
import com.renlenor.mybuilder.features.downline_reporting.models.standard.overview.StandardOverviewPagination
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardOverviewPageViewHolder

/**
 * Standard overview page adapter
 */
class StandardOverviewPageAdapter(
        private var overview: StandardOverview
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StandardOverviewPageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_widget_standard_overview_page, parent, false))
    }

    /**
     * Each element is cast to StandardOverviewPagination, so an entry of another type throws
     * ClassCastException when it is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StandardOverviewPageViewHolder).setData(overview.pagination[position] as StandardOverviewPagination)
    }

    /**
     * The page count follows the list size directly, with no header or footer positions.
     */
    override fun getItemCount(): Int = overview.pagination.size

}
