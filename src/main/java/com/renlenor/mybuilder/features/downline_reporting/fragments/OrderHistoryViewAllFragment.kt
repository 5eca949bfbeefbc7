/*
 * Shows a vertical list of orders taken from the hosting activity's intent, using the leaderboard
 * view-all layout. The activity must store an OrdersHistory parcelable under EXTRA before this
 * fragment's view is created. If the extra is missing or null, the translated title is still set
 * through updateMenu, but the list never gets a layout manager or adapter.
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
import com.renlenor.mybuilder.features.downline_reporting.adapters.OrderHistoryAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.orderhistory.OrdersHistory
import kotlinx.android.synthetic.main.fragment_leaderboard_view_all.view.*

class OrderHistoryViewAllFragment : BaseFragment() {

    companion object {

        fun newInstance(): OrderHistoryViewAllFragment {
            return OrderHistoryViewAllFragment()
        }

        /**
         * Intent extra key read in onViewCreated; the code that starts the hosting activity must
         * put the OrdersHistory under exactly this key.
         */
        const val EXTRA = "order_history"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_leaderboard_view_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = LocalizationManager.translate(getString(R.string.order_history))
        updateMenu(view, title)

        if (activity != null) {
            val intent = activity!!.intent

            if (intent != null && intent.hasExtra(Companion.EXTRA)) {
                val orderHistory = intent.getParcelableExtra<OrdersHistory>(Companion.EXTRA)

                if (orderHistory != null) {
                    val layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = RecyclerView.VERTICAL
                    requireView().rvItems.layoutManager = layoutManager
                    // With nested scrolling turned off, the RecyclerView does not pass its scroll
                    // events up to an enclosing scrolling parent.
                    requireView().rvItems.isNestedScrollingEnabled = false
                    // The adapter gets the whole OrdersHistory object, so that object alone
                    // decides which rows appear and in what order.
                    requireView().rvItems.adapter = OrderHistoryAdapter(orderHistory)
                }
            }
        }
    }

}
