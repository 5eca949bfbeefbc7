/*
 * Fills a dashboard card from a Dashboard: profile name, join date and photo, two volume figures,
 * active and qualified status icons, and three progress circles with "value/target" captions.
 * Missing text fields fall back to empty text or "0". Both status checks compare against 1. The
 * accent color is read from ThemeManager on each bind.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.PaintedImageView
import com.renlenor.mybuilder.ui.widgets.ProgressCircleInnerView
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.Picasso

class DashboardViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(dashboard: Dashboard) {

        itemView.findViewById<AccentedText>(R.id.profile_name).text = dashboard.name ?: ""
        itemView.findViewById<AccentedText>(R.id.profile_join_date).text = dashboard.joinDate ?: ""

        itemView.findViewById<AccentedText>(R.id.pv).text = dashboard.bV ?: "0"
        itemView.findViewById<AccentedText>(R.id.gv).text = dashboard.totalVolume ?: "0"
        // Only an exact value of 1 counts as active, so null or any other value shows the gray
        // clear icon.
        val isActive = dashboard.active == 1
        val defaultTintDisabledColor = Color.GRAY
        itemView.findViewById<PaintedImageView>(R.id.active).setImageResource(
            if (isActive) {
                R.drawable.ic_round_checkmark_filled
            } else {
                R.drawable.ic_round_clear
        })
        // The accent string is parsed on every bind, and Color.parseColor throws
        // IllegalArgumentException if the string is not a color it recognises.
        itemView.findViewById<PaintedImageView>(R.id.active).setColorFilter(if (isActive) Color.parseColor(ThemeManager.ACCENT_COLOR()) else defaultTintDisabledColor, PorterDuff.Mode.SRC_ATOP)

        val isQualified = dashboard.qualified == 1
        itemView.findViewById<PaintedImageView>(R.id.qualified).setImageResource(
            if (isQualified) {
                R.drawable.ic_round_checkmark_filled
            } else {
                R.drawable.ic_round_clear
            })
        itemView.findViewById<PaintedImageView>(R.id.qualified).setColorFilter(if (isQualified) Color.parseColor(ThemeManager.ACCENT_COLOR()) else defaultTintDisabledColor, PorterDuff.Mode.SRC_ATOP)


        itemView.findViewById<TextView>(R.id.rank_title).text = dashboard.rankNextForVolume ?: ""
        // Each caption pairs a current value with its target, and either side defaults to 0 when
        // missing; for example, bV "40" with target 100 shows "40/100".
        itemView.findViewById<TextView>(R.id.pv_subtitle).text = "${dashboard.bV ?: "0"}/${dashboard.personalBvTarget ?: "0"}"
        itemView.findViewById<TextView>(R.id.tree_volume_subtitle).text = "${dashboard.rankVolume ?: "0"}/${dashboard.rankVolumeTarget ?: "0"}"
        // The enrollment target is fixed at 3, here and in the enrollment circle below.
        itemView.findViewById<TextView>(R.id.enrollment_subtitle).text = "${dashboard.rankPersonalEnrolled ?: "0"}/3"

        val photoUrl = dashboard.photoUrl
        // URLUtil.isValidUrl returns false for null, empty or malformed strings, so in those cases
        // no Picasso request is made.
        if(URLUtil.isValidUrl(photoUrl)) {
            Picasso.get().load(photoUrl).transform(CircleTransform()).into(itemView.findViewById(R.id.profile_photo) as ImageView)
        }

        // A missing or zero target falls back to 1 so the division stays defined
        val dividerPv = dashboard.personalBvTarget?.takeIf { it != 0 } ?: 1
        // With bV "45" and target 60, the result is 45 / 60 * 100 = 75. Fractions are truncated
        // toward zero and nothing caps the value, so 90 over 60 gives 150. A non-numeric bV makes
        // toFloat throw NumberFormatException.
        val progressPv = (((dashboard.bV?.toFloat() ?: 0f) / dividerPv) * 100).toInt()
        itemView.findViewById<ProgressCircleInnerView>(R.id.pv_circle).progress = progressPv

        // This uses the same null and zero guard, so a rankVolume of 500 with no target divides by
        // 1 and gives 50000.
        val dividerRankVolume = dashboard.rankVolumeTarget?.takeIf { it != 0 } ?: 1
        val progressRankVolume = (((dashboard.rankVolume?.toFloat() ?: 0f) / dividerRankVolume) * 100).toInt()
        itemView.findViewById<ProgressCircleInnerView>(R.id.tree_volume_circle).progress = progressRankVolume

        val dividerRankPersonalEnrolled = 3
        // Two enrolled out of the fixed 3 gives 66.67, which toInt truncates to 66.
        val progressRankPersonalEnrolled = (((dashboard.rankPersonalEnrolled?.toFloat() ?: 0f) / dividerRankPersonalEnrolled) * 100).toInt()
        itemView.findViewById<ProgressCircleInnerView>(R.id.enrollment_circle).progress = progressRankPersonalEnrolled
    }
}
