/*
 * Shows a full-screen vertical list of a member's order history, built from data handed over by
 * the hosting activity. The fragment reads two parcelable extras from the activity's launch
 * intent, an order history and its pagination, and passes both to StandardOrderHistoryAdapter.
 * That adapter fills the rvItems list of the shared leaderboard view-all layout. The screen title
 * is the translated order history string, set through updateMenu.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardOrderHistoryAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination
import com.renlenor.mybuilder.features.downline_reporting.models.standard.orderhistory.StandardOrderHistory

class StandardOrderHistoryViewAllFragment : BaseFragment() {

    companion object {
        const val PAGINATION = "pagination"
        const val ORDER_HISTORY = "order_history"

        fun newInstance() = StandardOrderHistoryViewAllFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leaderboard_view_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = LocalizationManager.translate(getString(R.string.order_history))
        updateMenu(view, title)

        // The data comes from the activity's intent, not from fragment arguments, so the launching
        // intent must carry both keys. If either key is missing, the list gets no adapter and
        // stays empty.
        activity?.intent?.run {
            if (hasExtra(PAGINATION) && hasExtra(ORDER_HISTORY)) {

                val orderHistory = getParcelableExtra<StandardOrderHistory>(ORDER_HISTORY)!!
                val pagination = getParcelableExtra<Pagination>(PAGINATION)!!

                val mLayoutManager = LinearLayoutManager(context)
                mLayoutManager.orientation = LinearLayoutManager.VERTICAL

                requireView().findViewById<RecyclerView>(R.id.rvItems).layoutManager = mLayoutManager
                // Turning off nested scrolling keeps the list from passing its scroll events on to
                // a scrolling parent.
                requireView().findViewById<RecyclerView>(R.id.rvItems).isNestedScrollingEnabled =
                    false

                requireView().findViewById<RecyclerView>(R.id.rvItems).adapter =
                    StandardOrderHistoryAdapter(orderHistory, pagination)
            }
        }

    }

}
