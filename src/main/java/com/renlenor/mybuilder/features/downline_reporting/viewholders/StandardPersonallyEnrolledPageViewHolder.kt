/*
 * Binds a page of personally enrolled entries as a vertical list nested inside the row, with the
 * row's title hidden. The row builds a fresh layout manager and adapter from the given pagination
 * on every bind.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardPersonallyEnrolledAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class StandardPersonallyEnrolledPageViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(pagination: Pagination?) {
        // A null pagination leaves the previous adapter and title state in place.
        pagination?.let {
            itemView.findViewById<TranslatedText>(R.id.tvTitle).gone()
            val layoutManager = LinearLayoutManager(itemView.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            itemView.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager
            // Turned off so the inner list does not take scroll gestures from the outer
            // RecyclerView.
            itemView.findViewById<RecyclerView>(R.id.recyclerview).isNestedScrollingEnabled = false
            // A new adapter on every bind replaces whatever list the recycled holder showed
            // before.
            itemView.findViewById<RecyclerView>(R.id.recyclerview).adapter = StandardPersonallyEnrolledAdapter(it, false)
        }
    }
}
