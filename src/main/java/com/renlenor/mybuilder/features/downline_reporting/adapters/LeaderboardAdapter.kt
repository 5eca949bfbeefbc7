/*
 * Turns a Leaderboard into RecyclerView rows: a month title, leader rows, a highlighted row for
 * the signed-in distributor, and in compact mode (full false) a "view all" button. The init block
 * copies and sorts the monthly leaders and finds the distributor's index once. getItemCount and
 * getItemViewType then derive the row layout from that index and the full flag. onBindViewHolder
 * maps each position back to a leader, so the rows reflect the data given at construction.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.downline_reporting.activities.LeaderboardViewAllActivity
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LeaderTitleViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LeaderViewAllViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LeaderViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.SelectedViewHolder
import com.renlenor.mybuilder.ui.widgets.TapButton

class LeaderboardAdapter(private var leaderboard: Leaderboard,
                         private val full : Boolean = true)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sorted copy of monthlySafe, so sorting never reorders the leaderboard's own list; an index
     * here is a rank minus one.
     */
    var leaders : ArrayList<Leader>? = null
    /**
     * Index in leaders of the signed-in distributor, or -1 when they are not ranked; it decides
     * where the highlighted row goes.
     */
    var selectedLeader = -1

    companion object {
        const val TITLE = 0
        const val LEADER = 1
        const val SELECTED = 2
        const val VIEW_ALL = 3

        /**
         * Adapter position minus this gives the index into leaders, since row 0 is the title.
         */
        const val TITLE_OFFSET = 1
        const val VIEW_ALL_OFFSET = 1
        /**
         * Compact mode shows the top three leaders; a distributor at index 3 or beyond gets an
         * extra highlighted row instead.
         */
        const val VIEW_ALL_LIMIT = 3
    }

    init {
        leaders = ArrayList(leaderboard.monthlySafe)

        // Orders by enrolled count, highest first, then by name ignoring case. A null count counts
        // as 0 and a null name ties. For example, "12" sorts above "5", and two leaders with 4
        // sort alphabetically.
        leaders?.sortWith(object : Comparator<Leader> {
            override fun compare(o1: Leader, o2: Leader): Int {
                // toInt throws NumberFormatException if enrolled is not a plain integer.
                val o2Enrolled = (o2.enrolled ?: "0").toInt()
                val o1Enrolled = (o1.enrolled ?: "0").toInt()
                val byEnrolled = o2Enrolled.compareTo(o1Enrolled)

                return if (byEnrolled != 0) { byEnrolled }
                else { (o1.name?.toLowerCase()?.compareTo(o2.name?.toLowerCase() ?: "") ?: 0) }
            }
        })

        // Compared with each leader's id to find the user's own rank.
        val id = UserManager.getDistributorId()

        leaders?.forEachIndexed { index, leader ->
            if (leader.id.equals(id)) {
                selectedLeader = index
                return@forEachIndexed
            }
        }
    }

    /**
     * Each view type gets its own layout, and SelectedViewHolder also receives full; any other
     * type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE -> {
                LeaderTitleViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.list_item_leaderboard_title,
                                        parent, false))
            }
            LEADER -> {
                LeaderViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.list_item_leaderboard_leader,
                                        parent, false))
            }
            SELECTED -> {
                SelectedViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.list_item_leaderboard_selected,
                                        parent, false), full)
            }
            VIEW_ALL -> {
                LeaderViewAllViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.list_item_view_all, parent, false))
            }
            else -> throw IllegalArgumentException("Unsupported tile")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeaderViewHolder) {
            holder.setData(position,
                    leaders?.get(position - TITLE_OFFSET))
        }
        else if (holder is SelectedViewHolder) {

            // A ranked user is shown with their leader data and rank number (index plus one); an
            // unranked user gets their display name and the leaderboard's personal figures.
            if (selectedLeader != -1) {
                holder.setData(selectedLeader + TITLE_OFFSET,
                        leaders?.get(selectedLeader))
            }
            else {
                holder.setUser(position, UserManager.getDisplayName() ?: "", leaderboard.personal)
            }
        }
        else if (holder is LeaderTitleViewHolder) {
            holder.setData(leaderboard.month ?: "")
        }
        else if (holder is LeaderViewAllViewHolder) {

            holder.itemView.findViewById<TapButton>(R.id.view_all)
                    .setColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))

            // Opens the full list screen, passing the whole leaderboard as an extra.
            val intent = Intent(holder.itemView.context,
                    LeaderboardViewAllActivity::class.java)

            intent.putExtra("leaderboard", leaderboard)

            holder.itemView.findViewById<TapButton>(R.id.view_all)
                    .setOnClickListener {
                        holder.itemView.context.startActivity(intent) }
        }
    }

    override fun getItemCount(): Int {
        // When not showing the full list, leader rows are capped at 4
        val count = if (leaderboard.monthlySafe.isEmpty()) 1 else leaderboard.monthlySafe.size +
                (if (full && selectedLeader == -1) 1 else 0)
        // Worked cases: full, 5 leaders, user unranked gives count 6 and 7 rows (title, 5 leaders,
        // user row). Compact, 10 leaders, user at index 5 gives 1 + 4 + 1 = 6 rows (title, 3
        // leaders, user row, view all). An empty leaderboard gives count 1, so 2 rows full or 3
        // compact.
        return (if ((selectedLeader >= VIEW_ALL_LIMIT || selectedLeader == -1) && !full) 1 else 0) +
                (if (!full && count > 3) 4 else count) +
                VIEW_ALL_OFFSET
    }

    /**
     * Cases are checked in order, so TITLE and VIEW_ALL win over SELECTED. The row at
     * selectedLeader + 1 is highlighted in place. In compact mode, an unranked user or one at
     * index 3 or beyond takes the second-to-last row. In full mode, an unranked user takes the
     * last row. For example, compact with the user at index 1 gives 1 and 3 LEADER, 2 SELECTED, 4
     * VIEW_ALL.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == (0)
            -> TITLE
            !full && position == itemCount - 1
            -> VIEW_ALL
            position - 1 == selectedLeader || (!full && position == itemCount - 2) &&
                    (selectedLeader == -1 || selectedLeader >= VIEW_ALL_LIMIT) ||
                    position == itemCount - 1 && (selectedLeader == -1 || selectedLeader > itemCount)
            -> SELECTED
            else
            -> LEADER
        }
    }

}
