/*
 * Binds one leg of a Dashboard into a card. Position 0 shows leftLeg under the left-leg title, and
 * position 1 shows rightLeg under the right-leg title. Both titles take the theme accent colour.
 * Each metric shows the leg's string value, or "0" when that value is null.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg

/**
 * Used to display a single leg of a dashboard
 */
class LegViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Read once from the inflated layout, so each bind appends the month to the base title and not
     * to the previous bind's text. It is empty when the view or its text is missing.
     */
    private val monthlyVolumeBaseTitle: String =
        v.findViewById<TextView>(R.id.monthly_volume_title)?.text?.toString() ?: ""

    /**
     * @param position Leg number
     */
    fun setData(earnings: Dashboard, position: Int) {
        var leg: MydailyLeg? = null
        // Any position other than 0 or 1 leaves leg null. Then only the title colours change, and
        // every text keeps whatever the layout or an earlier bind left there.
        when(position) {
            0 -> {
                itemView.findViewById<TextView>(R.id.leg_title)!!.text =
                    LocalizationManager.translate(itemView.context.getString(R.string.left_leg))
                leg = earnings.leftLeg
            }
            1 -> {
                itemView.findViewById<TextView>(R.id.leg_title)!!.text =
                    LocalizationManager.translate(itemView.context.getString(R.string.right_leg))
                leg = earnings.rightLeg
            }
        }
        // Color.parseColor throws IllegalArgumentException unless ACCENT_COLOR() returns a colour
        // string it accepts, such as "#RRGGBB".
        val color = Color.parseColor(ThemeManager.ACCENT_COLOR())
        itemView.findViewById<TextView>(R.id.leg_title)!!.setTextColor(color)
        itemView.findViewById<TextView>(R.id.monthly_volume_title)!!.setTextColor(color)
        if (leg != null) {
            itemView.findViewById<TextView>(R.id.leg_new_personally_enrolled_value)!!.text = leg.personalAffiliates ?: "0"
            itemView.findViewById<TextView>(R.id.leg_new_pre_enrollees_value)!!.text = leg.newPres ?: "0"

            itemView.findViewById<TextView>(R.id.new_affiliates_value)!!.text = leg.newAffiliates ?: "0"
            itemView.findViewById<TextView>(R.id.autoships_value)!!.text = leg.autoships ?: "0"
            itemView.findViewById<TextView>(R.id.personally_enrolled_value)!!.text = leg.personalVolume ?: "0"
            itemView.findViewById<TextView>(R.id.jump_start_bv_value)!!.text = leg.fastStartBv ?: "0"
            itemView.findViewById<TextView>(R.id.binary_bv_value)!!.text = leg.binaryBv ?: "0"
            itemView.findViewById<TextView>(R.id.carry_over_value)!!.text = leg.carryOver ?: "0"
            // carryOverDate fills the placeholder of the carry_over string resource first, and the
            // formatted text is then translated.
            itemView.findViewById<TextView>(R.id.carry_over)!!.text =
                LocalizationManager.translate(itemView.context.getString(R.string.carry_over, leg.carryOverDate))
            itemView.findViewById<TextView>(R.id.total_tree_value)!!.text = leg.totalBv ?: "0"

            itemView.findViewById<TextView>(R.id.monthly_volume_title)!!.text = monthlyVolumeBaseTitle + " " + leg.monthDesc
            // Only the label is translated; the raw timeStamp is appended after a space.
            itemView.findViewById<TextView>(R.id.last_updated)!!.text = LocalizationManager.translate(itemView.context.getString(R.string.last_updated)) + " " + leg.timeStamp
        }
    }

}
