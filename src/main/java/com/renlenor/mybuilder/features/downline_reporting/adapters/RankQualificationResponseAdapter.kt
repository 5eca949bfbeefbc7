/*
 * Renders a rank-qualification list in a RecyclerView. Position 0 is a title row, then each
 * QualificationResponse gets a row with its description, an actual/required value and a tick or
 * cross. In compact mode a last row opens a full-screen list. getItemCount and getItemViewType
 * must agree on where that last row goes. onCreateViewHolder maps each view type to a holder, and
 * onBindViewHolder picks what to fill by the holder's class.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.downline_reporting.activities.RankAdvancementViewAllActivity
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.QualificationResponse
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.RankAdvancement
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LeaderViewAllViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.OrderExigoTitleViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.OrderExigoViewHolder
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.TranslatedText

import java.util.ArrayList

/**
 * When full is false, at most five responses are shown and the rest are reached through the
 * view-all row; with the default true, every response is listed.
 */
class RankQualificationResponseAdapter(
    private var widget: Widget,
    private var rankAdvancement: RankAdvancement?,
    private var subTitle: String,
    private var qualificationResponses: ArrayList<QualificationResponse>?,
    private val full: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * offsets count the non-data rows added before and after the responses.
     */
    companion object {
        const val TITLE = 0
        const val ORDER = 1
        const val VIEW_ALL = 5

        const val TITLE_OFFSET = 1
        const val VIEW_ALL_OFFSET = 1
    }

    /**
     * Any viewType other than TITLE, ORDER or VIEW_ALL throws, so getItemViewType must return only
     * these three.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE -> OrderExigoTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_rank_qualification_response_title,
                    parent,
                    false
                )
            )
            ORDER -> OrderExigoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_rank_qualification_response,
                    parent,
                    false
                )
            )
            VIEW_ALL -> LeaderViewAllViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_order_history_view_all,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unsupported tile")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderExigoViewHolder -> qualificationResponses?.let { qualificationResponses ->
                if (position % 2 == 0) {
                    // Even positions are gray and odd ones white, so the first response at
                    // position 1 is white and the second, at position 2, is gray.
                    holder.itemView.setBackgroundResource(R.color.gray_light_non_transparent)
                } else {
                    holder.itemView.setBackgroundResource(R.color.white)
                }
                // Position 1 maps to index 0 because the title takes position 0; the view-all row
                // never reaches here since it is bound through a different holder.
                val qualificationResponse = qualificationResponses[position - TITLE_OFFSET]

                holder.itemView.findViewById<TranslatedText>(R.id.title_tv).setText(qualificationResponse.qualificationDescription)
                holder.itemView.findViewById<TranslatedText>(R.id.value_tv).setText("${qualificationResponse.actual}/${qualificationResponse.required}")
                // A null qualifies is treated as not qualifying, so the cross is shown.
                showTickCrossImage(holder.itemView.findViewById(R.id.state_iv), holder.itemView.context, qualificationResponse.qualifies ?: false)
            }
            is LeaderViewAllViewHolder -> {
                holder.itemView.findViewById<AccentedText>(R.id.view_all).setOnClickListener { startViewAll(holder) }
            }
        }
    }

    /**
     * SRC_IN recolors the drawable's pixels with the filter color: the theme accent for a tick, a
     * fixed hex color for a cross; Color.parseColor throws IllegalArgumentException if
     * ACCENT_COLOR() returns a string it cannot parse.
     */
    private fun showTickCrossImage(iv: ImageView, context: Context, tick: Boolean) {
        if (tick) {
            iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick))
            iv.setColorFilter(
                Color.parseColor(ThemeManager.ACCENT_COLOR()),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cross))
            iv.setColorFilter(
                Color.parseColor("#929292"),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Sends the whole response list, not the five shown, with the widget, rank advancement and
     * subtitle as extras; if the list is null nothing is started.
     */
    private fun startViewAll(holder: RecyclerView.ViewHolder) {
        qualificationResponses?.let { qualificationResponses ->
            val intent = Intent(
                holder.itemView.context,
                RankAdvancementViewAllActivity::class.java
            )
            intent.apply {
                putExtra("widget", widget)
                putExtra("rank_advancement", rankAdvancement)
                putExtra("sub_title", subTitle)
                putParcelableArrayListExtra("qualification_responses", qualificationResponses)
            }
            holder.itemView.context.startActivity(intent)
        }
    }

    /**
     * Example: 8 responses with full false give 5 + 1 title + 1 view-all = 7 items, with full true
     * 9; 3 responses with full false give 4; a null list gives 1, the title alone.
     */
    override fun getItemCount(): Int {
        val size = qualificationResponses?.size ?: 0
        var count = size
        if (count > 5 && !full) {
            count = 5
        }
        val viewAllOffset = if (!full && size > 5) VIEW_ALL_OFFSET else 0
        return count + TITLE_OFFSET + viewAllOffset
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TITLE
            // itemCount exceeds 6 only when full is false and more than five responses exist (5 +
            // 1 + 1 = 7), which is the same case in which getItemCount adds the view-all row.
            itemCount > 6 && !full && position == itemCount - 1 -> VIEW_ALL
            else -> ORDER
        }
    }
}
