/*
 * Renders a row of CTA buttons into a flexbox, one button per Cta, and each button opens its URL
 * in the in-app website screen. The flexbox is shown and cleared on every bind, so rebinding a
 * recycled holder replaces the old buttons.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import io.realm.RealmList

class StandardViewAllViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun bindCta(cta: RealmList<Cta>) {
        val inflater = LayoutInflater.from(itemView.context)

        itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).show();
        // Clearing first stops buttons from an earlier binding of this recycled view from piling
        // up.
        itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).removeAllViews()

        for (c in cta) {
            // The flexbox is passed as parent only for layout params; with attachToRoot false, the
            // view is added explicitly on the next step.
            val view = inflater.inflate(
                    R.layout.cta_button_standard_overview,
                    itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox), false) as TextView

            itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).addView(view)

            view.text = c.label.toStringDefaultEmpty()
            view.setOnClickListener {
                WebsiteActivity.openWebsite(itemView.context, c.url)
            }
        }
    }
}
