/*
 * Drives one list of radio-button rows in one of two modes: a fixed sort menu (two rows, or three
 * when customAdapter adds a type row) or one row per tag string. Each bound row reports its
 * position to the listener when tapped, shows its radio checked only at the selected index, and
 * hides its divider when it is the last row. selectRadio and selectTag turn an outside choice back
 * into a row index and rebind the whole list. The row order in onBindViewHolder and the indices in
 * selectRadio must therefore stay in step.
 */
package com.renlenor.mybuilder.features.view_all

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.samples.viewholders.UniversalViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.widgets.PaintedRadioButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class FilterAdapter(var sortAdapter: Boolean = false,
                    var tags: List<String> = emptyList(),
                    var listener: ItemClickListener.OnOneClickListener<Int>,
                    var customAdapter: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Base number of sort rows; customAdapter adds one more, the type row, at the top.
         */
        const val SORT_OPTIONS = 2
    }

    /**
     * Index of the checked row. It starts at 0, so the first row shows checked until a select
     * call, and a value of -1 from selectTag leaves no row checked.
     */
    private var selected: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UniversalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_filter_tag, parent, false))
    }

    override fun getItemCount(): Int {
        return if (sortAdapter) {
            if (customAdapter) SORT_OPTIONS.plus(1) else SORT_OPTIONS
        } else {
            tags.size
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            listener.onItemClicked(position)
        }

        holder.itemView.findViewById<PaintedRadioButton>(R.id.button).setOnClickListener {
            listener.onItemClicked(position)
        }

        // itemCount depends on the mode: with three custom sort rows, only position 2 hides its
        // divider.
        if (position == itemCount - 1) {
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
        }

        (holder.itemView.findViewById<TranslatedText>(R.id.title))
                .setTextColor(Color.parseColor(ThemeManager.M_TEXT_COLOR()))

        holder.itemView.findViewById<PaintedRadioButton>(R.id.button)
                .setChecked(position == selected)

        if (sortAdapter) {
            // Custom rows run type, chronological, alphabetical; plain rows run chronological,
            // alphabetical, matching the indices set in selectRadio.
            when (position) {
                0 -> {
                    if (customAdapter)
                        holder.itemView.findViewById<TranslatedText>(R.id.title)
                                .setText(LocalizationManager.translate(holder.itemView.context.getString(R.string.tool_type)))
                    else
                        holder.itemView.findViewById<TranslatedText>(R.id.title)
                                .setText(LocalizationManager.translate(holder.itemView.context.getString(R.string.chronological)))
                }
                1 -> {
                    if (customAdapter)
                        holder.itemView.findViewById<TranslatedText>(R.id.title)
                                .setText(LocalizationManager.translate(holder.itemView.context.getString(R.string.chronological)))
                    else
                        holder.itemView.findViewById<TranslatedText>(R.id.title)
                                .setText(LocalizationManager.translate(holder.itemView.context.getString(R.string.alphabetical)))
                }
                else -> {
                    holder.itemView.findViewById<TranslatedText>(R.id.title)
                            .setText(LocalizationManager.translate(holder.itemView.context.getString(R.string.alphabetical)))
                }
            }
        } else {
            // Safe to index because getItemCount returns tags.size in tag mode.
            holder.itemView.findViewById<TranslatedText>(R.id.title).setText(tags[position])
        }
    }

    /**
     * selected is not reset here, so the same index stays checked even if it now points at a
     * different tag.
     */
    fun setAssetTags(tags: List<String>) {
        this.tags = tags
        notifyDataSetChanged()
    }

    /**
     * With customAdapter, ALPHABETICAL maps to 2, the third row; without it, to 1. TYPE maps to 0
     * in both modes, and without customAdapter that is the chronological row.
     */
    fun selectRadio(filter: FilterViewAllViewModel.Filter) {
        selected = when (filter) {
            FilterViewAllViewModel.Filter.CHRONOLOGICAL -> if (customAdapter) 1 else 0
            FilterViewAllViewModel.Filter.ALPHABETICAL -> if (customAdapter) 2 else 1
            FilterViewAllViewModel.Filter.TYPE -> 0
        }
        notifyDataSetChanged()
    }

    /**
     * indexOf gives -1 for a tag not in the list, so no row is checked; if a tag repeats, the
     * first occurrence is checked.
     */
    fun selectTag(tag: String) {
        selected = tags.indexOf(tag)
        notifyDataSetChanged()
    }
}
