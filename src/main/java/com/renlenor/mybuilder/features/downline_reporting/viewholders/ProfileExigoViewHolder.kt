/*
 * Fills a profile header from a ProfileExigo: full name, formatted join date, qualified label,
 * rank title and a circle-transformed photo loaded with Picasso. Null name parts and a null rank
 * become empty text. A null join date or an invalid photo URL leaves that view as it was. A null
 * isQualified counts as not qualified.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.LocalizationUtils
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.Picasso

/**
 * Used to display a exigo profile model
 */
class ProfileExigoViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * @param dashboard exigo dashboard
     */
    fun setData(dashboard: ProfileExigo) {
        // Each null part becomes empty, so both names missing give a single space " ".
        val name = "${dashboard.firstName ?: ""} ${dashboard.lastName ?: ""}"
        itemView.findViewById<AccentedText>(R.id.profile_name)!!.text = name

        // The date is parsed with getFullDate and reformatted for display, only when joinDate is
        // non-null.
        dashboard.joinDate?.let {
            itemView.findViewById<AccentedText>(R.id.profile_join_date)!!.text =
                LocalizationUtils.getFormattedDate(LocalizationUtils.getFullDate(it).time)
        }

        itemView.findViewById<TranslatedText>(R.id.qualified_title)!!.text =
            LocalizationManager.translate(
                itemView.context.getString(
                    if (dashboard.isQualified == true) {
                        R.string.downline_label_qualified
                    } else {
                        R.string.downline_label_qualified_no
                    }
                )
            )
        itemView.findViewById<TextView>(R.id.profile_title)!!.text = dashboard.rank?.title ?: ""

        dashboard.photoUrl.let {
            // URLUtil.isValidUrl returns false for null or empty input, so Picasso starts a load
            // only for a usable URL; otherwise the photo view is left untouched.
            if (URLUtil.isValidUrl(it)) {
                Picasso.get()
                    .load(it)
                    .transform(CircleTransform())
                    .into(itemView.findViewById<ImageView>(R.id.profile_photo))
            }
        }
    }

}
