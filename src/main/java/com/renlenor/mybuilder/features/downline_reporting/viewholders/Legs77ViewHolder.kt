/*
 * Binds a Dashboard into a row that holds two horizontal lists: a paged list driven by
 * Legs77Adapter and a strip of page markers driven by PagesAdapter. Each setData call builds new
 * layout managers and adapters for both lists. It then links them through a page-change listener
 * on the paged list's ViewPagerLayoutManager, so settling on a page marks the matching entry in
 * the strip as active.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.adapters.Legs77Adapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.PagesAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.AbstractPagerLLM
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.ViewPagerLayoutManager

internal class Legs77ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(earnings: Dashboard) {

        val mLayoutManager = ViewPagerLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        mRecyclerView.setLayoutManager(mLayoutManager)
        mRecyclerView.setAdapter(Legs77Adapter(earnings))
        mRecyclerView.setHasFixedSize(true)

        // Set up pagination
        val pagesLayoutManager: LinearLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val pagesRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_pages)
        pagesRecyclerView.setLayoutManager(pagesLayoutManager)
        val pagesAdapter: PagesAdapter = PagesAdapter(LEGS_NUM, true)
        pagesRecyclerView.setAdapter(pagesAdapter)
        pagesRecyclerView.setHasFixedSize(true)
        // Only the settled page is forwarded, and onPageChanging is left empty, so the marker
        // strip does not change during a drag. Moving from page 0 to page 1 calls setActive(1).
        mLayoutManager.withPageChangeListener(object : AbstractPagerLLM.PageChangeListener {
            override fun onPageChanging(currPage: Int, newPage: Int) {

            }

            override fun onPageChanged(prevPage: Int, newPage: Int) {
                pagesAdapter.setActive(newPage)
            }
        })
    }

    companion object {
        const val LEGS_NUM = 2
    }

}
