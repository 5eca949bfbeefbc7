/*
 * Hosts a nested vertical list for a whole Leaderboard. Each bind builds a new LinearLayoutManager
 * and a new LeaderboardAdapter over the given leaderboard, and attaches both to the rvItems list
 * with nested scrolling switched off.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.adapters.LeaderboardAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard

class LeaderboardViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(leaderboard: Leaderboard) {

        val mLayoutManager = LinearLayoutManager(itemView.context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        itemView.findViewById<RecyclerView>(R.id.rvItems).layoutManager = mLayoutManager
        itemView.findViewById<RecyclerView>(R.id.rvItems).isNestedScrollingEnabled = false
        // The false argument is passed to LeaderboardAdapter unchanged, so its effect is decided
        // inside that adapter.
        itemView.findViewById<RecyclerView>(R.id.rvItems).adapter = LeaderboardAdapter(leaderboard, false)
    }
}
