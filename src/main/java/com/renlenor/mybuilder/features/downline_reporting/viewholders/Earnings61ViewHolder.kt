/*
 * Binds the earnings card as a horizontal pager of commission pages fed by Earnings61Adapter, with
 * a row of page dots from PagesAdapter below it. Each bind builds a new pager layout manager, both
 * adapters and the listener that links them. This way the dot count matches the list just bound,
 * and the listener only updates this bind's dot adapter.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.downline_reporting.adapters.Earnings61Adapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.PagesAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.earnings.Earnings61
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.AbstractPagerLLM
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.ViewPagerLayoutManager
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class Earnings61ViewHolder(v: View) : RecyclerView.ViewHolder(v){


    fun setData(earnings: Earnings61) {

        // A missing commissions object or response list ends the bind before any view is touched,
        // leaving the card's previous contents in place.
        val commissions = earnings.commissions?: return

        val commissionResponse = commissions.commissionResponse?: return

        val layoutManager = ViewPagerLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        itemView.findViewById<TranslatedText>(R.id.tvTitle).text = LocalizationManager.translate(itemView.context.resources.getString(R.string.earnings))
        itemView.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        val adapter = Earnings61Adapter(commissionResponse)
        itemView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        itemView.findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)

        val layoutPageIndicatorManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.recycler_view_pages).layoutManager = layoutPageIndicatorManager

        // There is one dot per commission page. For example, three responses give three dots, and
        // the listener below moves the active dot as the pager settles.
        val pageAdapter = PagesAdapter(commissionResponse.size, true)
        itemView.findViewById<RecyclerView>(R.id.recycler_view_pages).adapter = pageAdapter

        itemView.findViewById<RecyclerView>(R.id.recycler_view_pages).setHasFixedSize(true)

        // Keeps the page indicator in step with the pager
        layoutManager.withPageChangeListener(object : AbstractPagerLLM.PageChangeListener {
            // Only a settled page updates the dots. onPageChanging is empty, so the dots change
            // only after a swipe completes.
            override fun onPageChanged(prevPage: Int, newPage: Int) {
                pageAdapter.setActive(newPage)
            }

            override fun onPageChanging(currPage: Int, newPage: Int) {
            }
        })
    }
}
