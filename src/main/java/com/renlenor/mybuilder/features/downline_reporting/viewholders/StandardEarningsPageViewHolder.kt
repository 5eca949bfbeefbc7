/*
 * Binds one page of standard earnings. A null pagination leaves the item untouched. Otherwise the
 * title is set, and a vertical nested list gets a fresh StandardEarningsAdapter built over the
 * whole pagination on every bind.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardEarningsAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class StandardEarningsPageViewHolder : RecyclerView.ViewHolder {

    constructor(v: View) : super(v)

    fun setData(pagination: Pagination?) {
        pagination?.let {
            itemView.findViewById<TranslatedText>(R.id.tvTitle).setText(pagination.title)

            val linearLayoutManager = LinearLayoutManager(itemView.context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            itemView.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = linearLayoutManager
            // Nested scrolling is off so the rows scroll with the parent list instead of inside
            // this item.
            itemView.findViewById<RecyclerView>(R.id.recyclerview).isNestedScrollingEnabled = false
            itemView.findViewById<RecyclerView>(R.id.recyclerview).adapter = StandardEarningsAdapter(pagination)
        }
    }
}
