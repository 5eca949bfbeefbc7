/*
 * Binds one row of a leader list into its item view, or the signed-in user's own row. setData and
 * setUser fill the name, rank and enrolled fields; only setData loads the leader's flag with
 * Picasso as a circle fitted into the image view. Both then rely on initUi to paint the texts in
 * the theme accent colour and to show or hide the separator.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.Picasso

class SelectedViewHolder(v: View, var full: Boolean = true) : RecyclerView.ViewHolder(v) {
    fun setData(position: Int, leader: Leader?) {
        // A null leader leaves the row unchanged, so a recycled holder keeps whatever it showed
        // before.
        leader?.let {
            initUi(position)
            val flagCreator = Picasso.get().load(leader.flagUrl).fit().centerInside()
                    .transform(CircleTransform())
            flagCreator.into(itemView.findViewById(R.id.flag) as ImageView)
            (itemView.findViewById(R.id.name) as TextView).text = leader.name
            (itemView.findViewById(R.id.leader_id) as TextView).text = position.toString()
            (itemView.findViewById(R.id.enrolled) as TextView).text = leader.enrolled
        }
    }

    /**
     * The separator with id view shows only when full is false and position is at least 4:
     * position 4 gives 4 - 1 = 3, which passes, while position 3 gives 2, so it stays gone.
     */
    fun initUi(position: Int) {
        (itemView.findViewById(R.id.view) as View).visibility = if (!full && position - 1 >= 3) View.VISIBLE else View.GONE
        val accentColor = Color.parseColor(ThemeManager.ACCENT_COLOR())
        (itemView.findViewById(R.id.enrolled) as TextView).setTextColor(accentColor)
        (itemView.findViewById(R.id.leader_id) as TextView).setTextColor(accentColor)
        (itemView.findViewById(R.id.name) as TextView).setTextColor(accentColor)
    }

    /**
     * The rank field shows "--" instead of the position, which here only drives the separator.
     */
    fun setUser(position: Int, name: String, enrolled: String?) {
        (itemView.findViewById(R.id.name) as TextView).text = name
        (itemView.findViewById(R.id.leader_id) as TextView).text = "--"
        (itemView.findViewById(R.id.enrolled) as TextView).text = enrolled
        initUi(position)
    }
}
