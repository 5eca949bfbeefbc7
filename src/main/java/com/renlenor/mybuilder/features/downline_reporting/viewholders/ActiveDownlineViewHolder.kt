/*
 * Binds one active-downline row. The personally sponsored total goes into an accented counter, and
 * the same ActiveDownline object is handed to an ActiveDownlineAdapter that fills a vertical list
 * nested inside the row. Every bind creates a new layout manager and a new adapter for that inner
 * list.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.adapters.ActiveDownlineAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline
import com.renlenor.mybuilder.ui.widgets.AccentedText

class ActiveDownlineViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(activeDownline: ActiveDownline) {

        // A null total shows as "0" instead of the text "null".
        itemView.findViewById<AccentedText>(R.id.active_number).text = (activeDownline.personallySponsoredTotal ?: 0).toString()

        val mLayoutManager = LinearLayoutManager(itemView.context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        itemView.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = mLayoutManager
        // With nested scrolling off, the inner list sends no nested scroll events to its parents.
        itemView.findViewById<RecyclerView>(R.id.recyclerview).isNestedScrollingEnabled = false
        itemView.findViewById<RecyclerView>(R.id.recyclerview).adapter = ActiveDownlineAdapter(activeDownline, false)
    }
}
