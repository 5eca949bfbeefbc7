/*
 * Fills a profile row from a ProfileVasayo with the photo, name, rank, commission status, volume
 * figures and two action links. setData reads each value from the profile or its nullable volumes
 * object. It uses an empty string for missing text and "0" for missing volumes. It also sets click
 * listeners that open PurchaseActivity or a fixed page through WebsiteActivity. The photo comes
 * from the first usable source in a fixed order.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.downline_reporting.activities.PurchaseActivity
import com.renlenor.mybuilder.features.downline_reporting.models.vasayo.ProfileVasayo
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.PaintedImageView
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.Utils
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

internal class ProfileVasayoViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(profile: ProfileVasayo) {
        val profilePhoto: ImageView = itemView.findViewById(R.id.profile_photo)
        val photoUrl = profile.photoUrl
        val avatarUrl = UserManager.getAvatarHttps()
        val displayName = UserManager.getDisplayName()
        // The photo is chosen in this order: the profile's own photo URL if URLUtil accepts it,
        // then the avatar URL from UserManager if Utils.isValidString accepts it, then an icon
        // built from UserManager's display name. If all three fail, profilePhoto keeps whatever
        // drawable it already had.
        if (URLUtil.isValidUrl(photoUrl)) {
            Picasso.get()
                .load(photoUrl)
                .transform(CircleTransform())
                .into(profilePhoto)
        } else if (Utils.isValidString(avatarUrl)) {
            // The avatar request skips Picasso's memory cache and the disk cache, so the image is
            // fetched again on every bind. It shows ic_round_contact until it loads.
            Picasso.get()
                .load(avatarUrl)
                .fit()
                .centerInside()
                .transform(CircleTransform())
                .placeholder(R.drawable.ic_round_contact)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(profilePhoto)
        } else if (!TextUtils.isEmpty(displayName)) {
            // No photo or avatar available, so use an icon built from the display name
            profilePhoto.setImageDrawable(Utils.iconFromName(displayName))
        }
        val profileName: AccentedText = itemView.findViewById(R.id.profile_name)
        // A missing name part becomes empty, so a profile with only firstName "Ann" shows "Ann "
        // with a trailing space.
        profileName.text = "${profile.firstName ?: ""} ${profile.lastName ?: ""}"

        val profileRank: TranslatedText = itemView.findViewById(R.id.rank_txt)
        // The " // " here is literal text in the label, so with rankTitle missing and rankId 5 the
        // label reads " // ID: 5".
        profileRank.text = "${(profile.volumes?.rankTitle ?: "")} // ID: ${(profile.volumes?.rankId ?: "")}"

        // The comparison ignores case, so "YES" and "yes" count as active, while null or any other
        // value gives false.
        val isCommissionActive: Boolean = "Yes".equals(profile.volumes?.commissionActive, true);
        val activeCheckbox: PaintedImageView = itemView.findViewById(R.id.commission_active_checkbox)
        activeCheckbox.setImageResource(if (isCommissionActive) R.drawable.ic_round_checkmark else R.drawable.ic_round_clear);

        // An active status tints the icon with the theme accent color, parsed from ThemeManager's
        // color string, and an inactive status uses gray.
        @ColorInt val checkboxColor: Int = if (isCommissionActive) Color.parseColor(ThemeManager.ACCENT_COLOR()) else Color.GRAY
        activeCheckbox.setColorFilter(checkboxColor, PorterDuff.Mode.SRC_ATOP);

        val commissionActual: AccentedText = itemView.findViewById(R.id.commission_active)
        commissionActual.text = profile.volumes?.commissionActive ?: ""

        // BUSINESS VOLUME
        val volumeWorth: AccentedText = itemView.findViewById(R.id.pv4)
        volumeWorth.text = profile.volumes?.pv4 ?: "0"

        val daysToInactive: AccentedText = itemView.findViewById(R.id.days_to_inactive)
        daysToInactive.text = profile.volumes?.daysToInactive ?: ""

        // PERSONALLY ENROLLED DISTRIBUTORS
        val peddLeftVolume: AccentedText = itemView.findViewById(R.id.personally_enrolled_active_left)
        peddLeftVolume.text = profile.volumes?.personallyEnrolledActiveLeft ?: "0"

        val peddTotalVolume: AccentedText = itemView.findViewById(R.id.pet)
        peddTotalVolume.text = profile.volumes?.pet ?: "0"

        val peddRightVolume: AccentedText = itemView.findViewById(R.id.personally_enrolled_active_right)
        peddRightVolume.text = profile.volumes?.personallyEnrolledActiveRight ?: "0"

        // TOTAL TEAM VOLUME
        val teamLeftVolume: AccentedText = itemView.findViewById(R.id.total_left_volume)
        teamLeftVolume.text = profile.volumes?.totalLeftVolume ?: "0"

        val teamRightVolume: AccentedText = itemView.findViewById(R.id.total_right_volume)
        teamRightVolume.text = profile.volumes?.totalRightVolume ?: "0"

        // Each bind sets these listeners again, replacing the previous ones.
        itemView.findViewById<AccentedText>(R.id.purchase).setOnClickListener {
            itemView.context.startActivity(Intent(itemView.context, PurchaseActivity::class.java))
        }
        itemView.findViewById<AccentedText>(R.id.manage).setOnClickListener {
            WebsiteActivity.openWebsite(itemView.context, "https://backoffice.example/volumes")
        }
    }

}
