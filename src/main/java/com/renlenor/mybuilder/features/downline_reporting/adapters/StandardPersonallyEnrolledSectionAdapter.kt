/*
 * Supplies one personally-enrolled page per entry in the model's pagination list; each page is
 * inflated from its page layout and filled by StandardPersonallyEnrolledPageViewHolder.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.features.downline_reporting.models.standard.personally.StandardPersonallyEnrolled
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardPersonallyEnrolledPageViewHolder

/**
 * Standard PersonallyEnrolled page adapter
 */
class StandardPersonallyEnrolledSectionAdapter(
        private val personallyEnrolled: StandardPersonallyEnrolled
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StandardPersonallyEnrolledPageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_widget_standard_personally_enrolled_page, parent, false))
    }

    /**
     * The cast to Pagination throws ClassCastException if an entry has another type. The holder
     * cast relies on onCreateViewHolder creating only this holder class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StandardPersonallyEnrolledPageViewHolder).setData(personallyEnrolled.pagination[position] as Pagination)
    }

    /**
     * The page count equals the list size, with no extra positions.
     */
    override fun getItemCount(): Int = personallyEnrolled.pagination.size

}
