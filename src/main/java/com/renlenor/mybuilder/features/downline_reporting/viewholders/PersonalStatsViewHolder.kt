/*
 * Fills a personal-statistics row from a Dashboard by writing the name, rank, formatted join date
 * and two volume figures into their text views. Missing text fields are shown as empty and missing
 * volumes as "0".
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.LocalizationUtils

class PersonalStatsViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(dashboard: Dashboard) {
        val profileName: AccentedText = itemView.findViewById(R.id.profile_name)
        profileName.text = dashboard.name ?: ""

        val profileRank: TranslatedText = itemView.findViewById(R.id.rank_txt)
        profileRank.text = dashboard.rank ?: ""

        val profileJoinDate: AccentedText = itemView.findViewById(R.id.profile_join_date)
        // LocalizationUtils.getMillis turns the join date into milliseconds, which the no-zeroes,
        // two-digit-year formatter then formats. Unlike the other fields, this one has no null
        // fallback here.
        profileJoinDate.text = LocalizationUtils.getFormattedDateNoZeroesTwoDigitYear(LocalizationUtils.getMillis(dashboard.joinDate));

        val pv: AccentedText = itemView.findViewById(R.id.pv)
        // The view with id pv is filled from bV.
        pv.text = dashboard.bV ?: "0"

        val gv: AccentedText = itemView.findViewById(R.id.gv)
        gv.text = dashboard.totalVolume ?: "0"
    }

}
