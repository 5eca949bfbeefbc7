/*
 * Shows three earnings amounts from a Dashboard: last 7 days, last 30 days and overall. Each
 * amount is prefixed with a dollar sign and tinted with the theme accent color. A missing amount
 * reads "$0.00", and present values are shown as received, with no reformatting.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class EarningsViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(earnings: Dashboard) {

        // The color is parsed once and reused for all three labels.
        val customColor = Color.parseColor(ThemeManager.ACCENT_COLOR())

        // The backslash escapes the dollar sign, so Kotlin prints a literal "$" before the
        // interpolated amount.
        itemView.findViewById<TranslatedText>(R.id.last_7days_title).text = "\$${earnings.earningsWeek ?: "0.00"}"
        itemView.findViewById<TranslatedText>(R.id.last_7days_title).setTextColor(customColor)

        itemView.findViewById<TranslatedText>(R.id.last_30days_title).text ="\$${earnings.earningsMonth ?: "0.00"}"
        itemView.findViewById<TranslatedText>(R.id.last_30days_title).setTextColor(customColor)

        itemView.findViewById<TranslatedText>(R.id.total_title).text = "\$${earnings.earningsTotal ?: "0.00"}"
        itemView.findViewById<TranslatedText>(R.id.total_title).setTextColor(customColor)
    }
}
