/*
 * Fills one card of the leg dashboard, where position 0 shows the left leg and position 1 the
 * right leg of the same Dashboard. It titles the card with the translated leg name and week, then
 * tints the two headings with the theme accent. It next writes each leg figure, using "0" for any
 * absent one, and finishes with the carry-over date, the monthly-volume week and the last-update
 * time.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class Leg77ViewHolder(v: View) : RecyclerView.ViewHolder(v){
    private val monthlyVolumeBaseTitle = itemView.findViewById<TranslatedText>(R.id.monthly_volume_title).text.toString()

    fun setData(earnings: Dashboard, position: Int) {

        // Any other position yields null. The title is then not set and the figure views below
        // keep their current text; only the accent tint is applied.
        val leg = when(position) {
            0 -> {
                itemView.findViewById<TranslatedText>(R.id.leg_title).text = "${LocalizationManager.translate(itemView.context.getString(R.string.left_leg))} (${earnings.leftLeg?.weekDesc})"
                earnings.leftLeg
            }
            1 -> {
                itemView.findViewById<TranslatedText>(R.id.leg_title).text = "${LocalizationManager.translate(itemView.context.getString(R.string.right_leg))} (${earnings.rightLeg?.weekDesc})"
                earnings.rightLeg
            }
            else -> null
        }

        // Color.parseColor throws IllegalArgumentException when the theme accent string is not a
        // recognised colour format such as #RRGGBB.
        val accentColor = Color.parseColor(ThemeManager.ACCENT_COLOR())

        itemView.findViewById<TranslatedText>(R.id.leg_title).setTextColor(accentColor)
        itemView.findViewById<TranslatedText>(R.id.monthly_volume_title).setTextColor(accentColor)

        if (leg != null) {
            itemView.findViewById<TranslatedText>(R.id.leg_new_personally_enrolled_value).text = leg.personalAffiliates ?: "0"
            itemView.findViewById<TranslatedText>(R.id.leg_new_pre_enrollees_value).text = leg.newPres ?: "0"


            itemView.findViewById<TranslatedText>(R.id.new_members_value).text = leg.newAffiliates ?: "0"
            itemView.findViewById<TranslatedText>(R.id.personally_enrolled_value).text = leg.personalVolume ?: "0"
            itemView.findViewById<TranslatedText>(R.id.fast_start_bv_value).text = leg.fastStartBv ?: "0"

            itemView.findViewById<TranslatedText>(R.id.binary_bv_value).text = leg.binaryBv ?: "0"
            itemView.findViewById<TranslatedText>(R.id.carry_over_value).text = leg.carryOver ?: "0"
            // The carry-over date is first formatted into the string resource, and the formatted
            // result is then passed through translation.
            itemView.findViewById<TranslatedText>(R.id.carry_over).text = LocalizationManager.translate(itemView.context.getString(R.string.carry_over, leg.carryOverDate))
            itemView.findViewById<TranslatedText>(R.id.enroller_tree_bv_value).text = leg.enrollerBv ?: "0"
            itemView.findViewById<TranslatedText>(R.id.total_tree_value).text = leg.totalBv ?: "0"

            // The week is appended to the heading the view showed when this holder was created. For example, a heading
            // of "Monthly Volume" with week "W12" becomes "Monthly Volume (W12)".
            itemView.findViewById<TranslatedText>(R.id.monthly_volume_title).text = monthlyVolumeBaseTitle + " (" + leg.weekDesc + ")"

            itemView.findViewById<TranslatedText>(R.id.last_updated).text = "${LocalizationManager.translate(itemView.context.getString(R.string.last_updated))} ${leg.timeStamp}"
        }
    }

}
