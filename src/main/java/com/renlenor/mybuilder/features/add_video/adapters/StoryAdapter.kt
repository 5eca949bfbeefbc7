/*
 * Shows call-to-action items in a RecyclerView list, ordered by start time, with one row per item.
 * Each row shows an image for the item's type on a gray background, the content text, a translated
 * type label, and a length line that ends with the item's start and end times. The list starts
 * empty. setData swaps in a sorted copy and redraws every row. A tap on a row reads the item
 * stored in the row's tag and hands it to the listener.
 */
package com.renlenor.mybuilder.features.add_video.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.add_video.ActionsFragment
import com.renlenor.mybuilder.features.add_video.ActionsFragment.CallToAction
import com.renlenor.mybuilder.features.add_video.viewholders.StoryViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.utils.LocalizationUtils

class StoryAdapter(private val listener: ItemClickListener.OnOneClickListener<CallToAction>) : RecyclerView.Adapter<StoryViewHolder>() {

	private var callToActions = ArrayList<CallToAction>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) :StoryViewHolder
	{
		val view = inflate(parent)
		return StoryViewHolder(view)
	}

	private fun inflate(parent: ViewGroup): View
	{
		return LayoutInflater.from(parent.context)
				.inflate(R.layout.item_list_story, parent, false)
	}

	override fun onBindViewHolder(holder: StoryViewHolder, position: Int)
	{
		val item = callToActions[position]
		holder.image.setImageResource(ActionsFragment.getCallToActionImage(item.type))
		holder.image.setBackgroundResource(ActionsFragment.callToActionBackgroundGray)
		holder.content.text = item.content
		holder.type.text = LocalizationManager.translate(holder.itemView.context.getString(CallToAction.getTypeText(item.type)))
		val time = LocalizationUtils.getFormattedTimeMinutesSeconds(item.startTime)
		val timeEnd = LocalizationUtils.getFormattedTimeMinutesSeconds(item.endTime)
		// When the seconds text is empty, length stays empty and the row shows only "
		// (start-end)". Otherwise the translated duration template is filled in. For example, a
		// template "TIME_LENGTH s" with seconds text "5" gives "5 s (start-end)".
		var length = item.getDurationSecondsText()
		when
		{
			length.isNotEmpty() ->
			{
				length = LocalizationManager.translate(holder.itemView.context.getString(item.getDurationText()))
				length = length.replace("TIME_LENGTH", item.getDurationSecondsText())
			}
		}
		length += " ($time-$timeEnd)"
		holder.length.text = length
		// The bound item rides on the row's tag, so the one shared click listener can find it
		// without a position lookup, even after rows are recycled.
		holder.itemView.tag = item
		holder.itemView.setOnClickListener(onClickListener)
	}

	override fun getItemCount() :Int
	{
		return callToActions.size
	}

	/**
	 * One listener instance serves every row. It relies on onBindViewHolder having set the tag
	 * first, because the cast fails on a row with no CallToAction tag.
	 */
	private val onClickListener = View.OnClickListener { v ->
		val item = v.tag as CallToAction
		listener.onItemClicked(item)
	}

	fun setData(actions: List<CallToAction>)
	{
		// sortedBy is stable, so items with equal start times keep their input order. Copying
		// means later changes to the caller's list do not reach the adapter.
		callToActions = ArrayList(actions.sortedBy { it.startTime })
		notifyDataSetChanged()
	}


}
