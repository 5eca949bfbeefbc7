/*
 * Offers clip-length choices based on the video length, given in milliseconds. getItemCount picks
 * how many choices fit, and getItemViewType maps each row position to a duration constant.
 * selected holds that constant rather than a position. Binding paints the selected row in the
 * accent colour and others grey. A click reports the constant and redraws every row.
 */
package com.renlenor.mybuilder.features.add_video.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.add_video.viewholders.DurationViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener

/**
 * duration is compared against 10000 and 20000, so it is in milliseconds.
 */
class DurationAdapter(private val listener: ItemClickListener.OnOneClickListener<Int>, val duration: Int) : RecyclerView.Adapter<DurationViewHolder>() {
    /**
     * A duration constant, not a position; it starts at REMAINDER (0).
     */
    var selected: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DurationViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_duration, parent, false)
        return DurationViewHolder(view)
    }

    override fun onBindViewHolder(holder: DurationViewHolder, position: Int) {
        // This local label shadows the duration property inside onBindViewHolder.
        val duration = when (getItemViewType(position)) {
            SECONDS_5 -> LocalizationManager.translate(holder.itemView.context.getString(R.string.seconds)).replace("TIME_LENGTH", "5")
            SECONDS_10 -> LocalizationManager.translate(holder.itemView.context.getString(R.string.seconds)).replace("TIME_LENGTH", "10")
            SECONDS_20 -> LocalizationManager.translate(holder.itemView.context.getString(R.string.seconds)).replace("TIME_LENGTH", "20")
            ALL_VIDEO -> LocalizationManager.translate(holder.itemView.context.getString(R.string.all_video))
            REMAINDER -> LocalizationManager.translate(holder.itemView.context.getString(R.string.remainder))
            else -> LocalizationManager.translate(holder.itemView.context.getString(R.string.remainder))
        }
        holder.button.text = duration
        if (getItemViewType(holder.adapterPosition) == selected) {
            holder.button.setColor(ThemeManager.ACCENT_COLOR())
        } else {
            holder.button.setColor("#929292")
        }

        // A new listener is set on each bind and reads adapterPosition at click time, so it
        // reports the row's current type.
        holder.button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                selected = getItemViewType(holder.adapterPosition)
                listener.onItemClicked(selected)
                // A full refresh is needed so the previously selected row loses its accent colour.
                notifyDataSetChanged()
            }

        })
    }

    /**
     * Selects a choice from code without calling the listener.
     */
    fun setDuration(type: Int) {
        selected = type
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 25000 gives 5 choices, 15000 gives 4 (no 20 s option), and 8000 gives 3
        // (only remainder, all, and 5 s).
        return when {
            duration >= 20 * 1000 -> 5
            duration >= 10 * 1000 -> 4
            else -> 3
        }
    }

    override fun getItemViewType(position: Int): Int {
        // REMAINDER = 0, ALL_VIDEO = 1, SECONDS_20 = 2, SECONDS_10 = 3, SECONDS_5 = 4;
        // durations longer than the video are skipped
        val count = itemCount
        var type = position

        // With 4 rows, position 2 becomes SECONDS_10 (3) and position 3 becomes SECONDS_5 (4).
        // With 3 rows, position 2 becomes SECONDS_5 (4). With 5 rows, positions map directly.
        when (count) {
            3 -> if (type > 1) type += 2
            4 -> if (type > 1) type += 1
        }

        return type
    }

    companion object {
        const val REMAINDER = 0
        const val ALL_VIDEO = 1
        const val SECONDS_20 = 2
        const val SECONDS_10 = 3
        const val SECONDS_5 = 4
    }
}
