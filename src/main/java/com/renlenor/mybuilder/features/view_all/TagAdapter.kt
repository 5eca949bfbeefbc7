/*
 * Shows a list of tag strings as checkable rows and keeps the user's choice in selectedTags,
 * matched by tag text rather than by row. Clicking a row or its button toggles that tag and
 * reports the row position to the listener. selectTags, selectAll and deselectAll change the whole
 * selection and redraw every row, and the last two report -1. Each bind rebuilds the checked state
 * from selectedTags.
 */
package com.renlenor.mybuilder.features.view_all

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.samples.viewholders.UniversalViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener
import kotlinx.android.synthetic.main.list_item_filter_tags.view.*

class TagAdapter(var tags: List<String> = emptyList(),
                 var listener: ItemClickListener.OnOneClickListener<Int>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Selection is kept by value, so tags repeated in the list share one checked state.
    val selectedTags = arrayListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UniversalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_filter_tags, parent, false))
    }

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tag = tags[position]
        holder.itemView.setOnClickListener {
            // The position is captured at bind time and passed unchanged to the listener.
            handleItemClick(position, tag)
        }
        holder.itemView.button.setOnClickListener {
            handleItemClick(position, tag)
        }
        // The last row has no divider below it
        if (position == itemCount - 1) {
            holder.itemView.divider.visibility = View.GONE
        } else {
            holder.itemView.divider.visibility = View.VISIBLE
            holder.itemView.divider.setBackgroundColor(Color.parseColor(if (ThemeManager.isDarkTheme()) "#222222" else "#F6F6F7"))
        }

        holder.itemView.title.setTextColor(Color.parseColor(ThemeManager.M_TITLE_TEXT()))
        holder.itemView.title.text = tag
        holder.itemView.button.isChecked = selectedTags.contains(tag)
    }

    // No row is rebound here, so the row's checked state is only redrawn on its next bind.
    private fun handleItemClick(position: Int, tag: String) {
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag)
        } else {
            selectedTags.add(tag)
        }
        listener.onItemClicked(position)
    }

    fun setAssetTags(tags: List<String>) {
        this.tags = tags
        notifyDataSetChanged()
    }

    fun selectTags(sTags: List<String>) {
        // List equality compares elements in order, so the same tags in a different order are
        // still copied in. All rows are redrawn either way.
        if (sTags != selectedTags) {
            selectedTags.clear()
            selectedTags.addAll(sTags)
        }
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedTags.clear()
        notifyDataSetChanged()
        // -1 tells the listener that this is a bulk change rather than a single row.
        listener.onItemClicked(-1)
    }

    fun selectAll() {
        selectedTags.clear()
        selectedTags.addAll(tags)
        notifyDataSetChanged()
        listener.onItemClicked(-1)
    }
}
