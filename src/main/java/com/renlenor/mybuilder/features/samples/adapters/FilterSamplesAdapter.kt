/*
 * Shows a single-choice list of contact filters: three fixed rows (all, requests, unsent) followed
 * by one "sent" row per sample, with the chosen row index held in selected. Positions at or above
 * CONSTANT_BUTTONS_OFFSET map to samples by subtracting it. A tap stores the row's position and
 * hands it to the listener, with the matching sample if there is one. setPosition goes the other
 * way, turning a ContactsFilter into a row index, and needs addSamples to have loaded the list
 * first so that sample ids can be matched.
 */
package com.renlenor.mybuilder.features.samples.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.people_feed.ContactsFilter
import com.renlenor.mybuilder.features.samples.ContactsFilterFragment
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.features.samples.viewholders.UniversalViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener

import java.util.ArrayList

import kotlinx.android.synthetic.main.list_item_filter_sample.view.*

class FilterSamplesAdapter(
        val listener: ItemClickListener.OnOneClickListener<ContactsFilterFragment.SamplesAdapterSelect>,
        private val sampleId: Int? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Number of fixed rows before the samples; with two samples the list has five rows.
         */
        const val CONSTANT_BUTTONS_OFFSET: Int = 3
    }

    private var selected = 0
    private var samples: ArrayList<Sample> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_filter_sample, parent, false)
        return UniversalViewHolder(view)
    }

    override fun getItemCount(): Int {
        return samples.size + CONSTANT_BUTTONS_OFFSET
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            setOnClickListener { selectRadio(holder) }
            button.setOnClickListener { selectRadio(holder) }

            if (position == itemCount - 1)
                divider.visibility = View.GONE
            else
                divider.visibility = View.VISIBLE

            // The checked state comes only from selected, so a change to it shows only after a
            // rebind.
            button.isChecked = position == selected
        }

        when (position) {
            ContactsFilter.ALL -> {
                holder.itemView.title.text = LocalizationManager.translate(holder.itemView.context.getString(R.string.filter_all))
            }

            ContactsFilter.REQUESTS -> {
                holder.itemView.title.text = LocalizationManager.translate(holder.itemView.context.getString(R.string.filter_requests))
            }

            ContactsFilter.UNSENT -> {
                holder.itemView.title.text = LocalizationManager.translate(holder.itemView.context.getString(R.string.filter_unsent))
            }

            else -> {
                // For example, position 4 maps to samples[1].
                val item = samples[position - CONSTANT_BUTTONS_OFFSET]

                val name = LocalizationManager.translate(holder.itemView.context.getString(R.string.filter_sent)) + " " + item.title
                holder.itemView.title.text = name
            }
        }
    }

    private fun selectRadio(holder: RecyclerView.ViewHolder) {
        selected = holder.adapterPosition
        // Reads adapterPosition at tap time rather than the position captured at bind.
        var sample = if (selected >= CONSTANT_BUTTONS_OFFSET) samples[selected - CONSTANT_BUTTONS_OFFSET] else null

        // For the unsent row, the sample whose id (null counting as 0) equals the constructor's
        // sampleId is attached; if several match the last one wins, and with a null sampleId none
        // matches.
        if (selected == ContactsFilter.UNSENT) for (x in samples) if (x.id?.toInt() ?: 0 == sampleId) sample = x
        listener.onItemClicked(ContactsFilterFragment.SamplesAdapterSelect(selected, sample))
    }

    fun addSamples(samples: List<Sample>) {
        this.samples = ArrayList(samples)
        notifyDataSetChanged()
    }

    fun setPosition(filter: ContactsFilter) {
        selected = when (filter) {
            is ContactsFilter.All -> ContactsFilter.ALL
            is ContactsFilter.Requests -> ContactsFilter.REQUESTS
            is ContactsFilter.Unsent -> ContactsFilter.UNSENT
            is ContactsFilter.SampleSelected -> {
                var res = 0
                // Keeps the last matching index; with no match res stays 0, so the first sample
                // row (3) is chosen. Example: ids [5, 7] and sampleId 7 give index 1, so row 4.
                samples.forEachIndexed { index, item -> if (item.id?.toInt() ?: 0 == filter.sampleId) res = index }
                res + CONSTANT_BUTTONS_OFFSET
            }
            is ContactsFilter.Search -> 0
        }

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
