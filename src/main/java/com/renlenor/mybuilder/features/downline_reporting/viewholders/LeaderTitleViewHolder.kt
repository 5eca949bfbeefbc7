/*
 * Sets the leaderboard section header to the top-enrollers text followed by the given month,
 * colored with the theme accent.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class LeaderTitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(month: String) {

        // The string resource is read through the view's context and passed through
        // LocalizationManager.translate. The month is then appended after a space, without
        // translation.
        itemView.findViewById<TranslatedText>(R.id.tvSubTitle).text = LocalizationManager.translate(itemView.context.getString(R.string.mydailychoice_top_enrollers)) + " $month"
        itemView.findViewById<TranslatedText>(R.id.tvSubTitle).setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
    }
}
