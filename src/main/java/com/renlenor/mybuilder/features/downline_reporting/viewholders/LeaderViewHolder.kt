/*
 * Binds one leaderboard entry: the leader's name, the enrolled count, the caller-supplied position
 * as the rank number, and a flag image loaded through Picasso.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.Picasso

class LeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(position: Int, leader: Leader?) {

        // A null leader skips all binding.
        if (leader != null) {
            itemView.findViewById<TextView>(R.id.name).text = leader.name
            // The number shown is the position passed in by the caller, not a field of Leader.
            itemView.findViewById<TextView>(R.id.leader_id).text = position.toString()
            itemView.findViewById<TextView>(R.id.enrolled).text = leader.enrolled

            // fit() delays the load until the ImageView has been measured, and centerInside keeps
            // the whole flag inside those bounds before CircleTransform is applied.
            Picasso.get().load(leader.flagUrl).fit().centerInside().transform(CircleTransform()).into(itemView.findViewById(R.id.flag) as ImageView)
        }
    }
}
