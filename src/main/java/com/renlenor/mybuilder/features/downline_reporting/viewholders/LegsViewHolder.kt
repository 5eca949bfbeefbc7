/*
 * Sets up a horizontal pager over the dashboard's legs, with a row of page indicators beneath it.
 * The legs list uses a ViewPagerLayoutManager with a LegsAdapter. The indicator list gets its own
 * horizontal LinearLayoutManager and a PagesAdapter sized to LEGS_NUM. A page change listener on
 * the pager's layout manager passes each new page index to the indicator adapter. Every setData
 * call creates fresh layout managers and adapters.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.adapters.LegsAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.PagesAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.AbstractPagerLLM
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.ViewPagerLayoutManager

/**
 * Used to display legs based on a serialized data list
 */
class LegsViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    companion object {
        /**
         * Number of indicator pages, matching the two positions (0 left, 1 right) that
         * LegViewHolder binds.
         */
        const val LEGS_NUM: Int = 2
    }

    /**
     * @param earnings dashboard data for the legs
     */
    fun setData(earnings: Dashboard) {
        val layoutManager = ViewPagerLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        itemView.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = LegsAdapter(earnings)
        itemView.findViewById<RecyclerView>(R.id.recycler_view)!!.setHasFixedSize(true)

        val pageLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.recycler_view_pages)!!.layoutManager = pageLayoutManager

        val pagesAdapter = PagesAdapter(LEGS_NUM, true)
        itemView.findViewById<RecyclerView>(R.id.recycler_view_pages)!!.adapter = pagesAdapter
        itemView.findViewById<RecyclerView>(R.id.recycler_view_pages)!!.setHasFixedSize(true)

        // Keep the page indicator in sync with the visible leg
        layoutManager.withPageChangeListener(object : AbstractPagerLLM.PageChangeListener {
            // The indicator moves only here, once a page change is reported. It receives the new
            // page index, for example 1 after a swipe from the left leg to the right leg.
            override fun onPageChanged(prevPage: Int, newPage: Int) {
                pagesAdapter.setActive(newPage)
            }

            // No-op, so the indicator does not follow a page change while it is still in progress.
            override fun onPageChanging(currPage: Int, newPage: Int) {
            }
        })
    }

}
