/*
 * Shows a list of Interaction records in a RecyclerView, inflating one row per item and filling it
 * with the title, the detail, a weekday-formatted creation date and an icon chosen from the
 * interaction's type string. Callers pass the list in through setData, and the adapter keeps that
 * same list reference for getItemCount and onBindViewHolder.
 */
package com.renlenor.mybuilder.features.news_feed.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.add_video.ActionsFragment
import com.renlenor.mybuilder.features.news_feed.data.Interaction
import com.renlenor.mybuilder.utils.Utils

import kotlinx.android.synthetic.main.list_item_news_feed_interaction.view.*

class FeedInteractionAdapter(): RecyclerView.Adapter<FeedInteractionAdapter.FeedInteractionViewHolder>() {

    // Starts empty, so getItemCount returns 0 until setData is called.
    private var mInteractions: ArrayList<Interaction> = arrayListOf()

    class FeedInteractionViewHolder(v: View): RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedInteractionViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val v = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_news_feed_interaction, parent, false)

        return FeedInteractionViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mInteractions.size
    }

    override fun onBindViewHolder(holder: FeedInteractionViewHolder, position: Int) {

        val myInteraction = mInteractions[position]

        holder.itemView.tvInteractionName.text = myInteraction.title
        holder.itemView.tvDetail.text = myInteraction.detail
        holder.itemView.tvInteractionDate.text = Utils.getWeedayFormattedDate(myInteraction.created)
        // The raw type string is parsed into a CallToAction, which is then mapped to a drawable
        // resource id.
        holder.itemView.ivIcon.setImageResource(
            ActionsFragment.getCallToActionImage(
                ActionsFragment.CallToAction.parseType(
                    myInteraction.type
                )
            )
        )
    }

    fun setData(interactions: ArrayList<Interaction>) {
        mInteractions = interactions
    }
}
