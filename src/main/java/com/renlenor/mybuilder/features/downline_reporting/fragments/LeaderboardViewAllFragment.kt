/*
 * Shows a full leaderboard in a vertical RecyclerView, titled with the translated leaderboard
 * string. The Leaderboard is read from the hosting activity's intent under EXTRA rather than from
 * fragment arguments. So newInstance takes no data, and whoever launches the activity must put the
 * extra on it.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.downline_reporting.adapters.LeaderboardAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard

class LeaderboardViewAllFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_leaderboard_view_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = LocalizationManager.translate(getString(R.string.mydailychoice_leaderboard))
        updateMenu(view, title)

        // Without the extra, the RecyclerView is left with no layout manager or adapter.
        activity?.intent?.let { extra ->
            if (extra.hasExtra(EXTRA)) {
                extra.getParcelableExtra<Leaderboard>(EXTRA).let { leaderboard ->
                    val layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    requireView().findViewById<RecyclerView>(R.id.rvItems).layoutManager = layoutManager
                    requireView().findViewById<RecyclerView>(R.id.rvItems).isNestedScrollingEnabled = false
                    requireView().findViewById<RecyclerView>(R.id.rvItems).adapter = LeaderboardAdapter(leaderboard)
                }
            }
        }
    }

    companion object {
        /**
         * Callers must store the Leaderboard under this key on the activity intent; any other key
         * leaves the list empty.
         */
        const val EXTRA = "leaderboard"

        fun newInstance() = LeaderboardViewAllFragment()
    }
}
