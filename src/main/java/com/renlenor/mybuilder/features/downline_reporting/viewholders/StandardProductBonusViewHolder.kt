/*
 * Binds a product-bonus widget into a RecyclerView row. It fills the title, content and two
 * headers, tints two indicator icons by enrollment count, and switches a status icon between a
 * check and a lock. setData reads only the first standardProductBonus entry, then passes the cta
 * list to showCtaButtons and the link to setupViewMore, which each show or hide their own views.
 * Views are looked up again with findViewById on every bind. Each visibility and colour decision
 * has a branch for every case, so a recycled row is fully overwritten by the new widget.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.activities.StandardLearnMoreActivity
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.product.StandardProductBonus
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import com.renlenor.mybuilder.ui.widgets.TranslatedText

import io.realm.RealmList

class StandardProductBonusViewHolder(v: View) : RecyclerView.ViewHolder(v){


    fun setData(widget: Widget){
        // Takes element 0 and asserts it is non-null, so an empty list or a null first entry
        // throws instead of binding.
        val data: StandardProductBonus = widget.standardProductBonus[0]!!

        itemView.findViewById<TranslatedText>(R.id.title).text = widget.title
        itemView.findViewById<TranslatedText>(R.id.tvContent).text = data.content
        itemView.findViewById<TextView>(R.id.tvHeader1).text = data.header1
        itemView.findViewById<TextView>(R.id.tvHeader2).text = data.header2

        // A null count falls back to 0, so pibs is never null and the check below always passes.
        val pibs = data.number_of_enrollments?.toInt() ?: 0
        if(pibs !=null) {
        // The three ranges cover every int. Below 1 greys both icons, exactly 1 tints only the
        // first with the theme secondary colour, and 2 or more tints both. For example, 3
        // enrollments lights both icons.
        if (pibs < 1) {
            itemView.findViewById<ImageView>(R.id.ivPib1).setColorFilter(
                Color.parseColor("#929292"),
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            itemView.findViewById<ImageView>(R.id.ivPib2).setColorFilter(
                Color.parseColor("#929292"),
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
        }
        if (pibs == 1) {
            itemView.findViewById<ImageView>(R.id.ivPib1).setColorFilter(
                Color.parseColor(ThemeManager.SECONDARY_COLOR()),
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            itemView.findViewById<ImageView>(R.id.ivPib2).setColorFilter(
                Color.parseColor("#929292"),
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
        }
        if (pibs >= 2) {
            itemView.findViewById<ImageView>(R.id.ivPib1).setColorFilter(
                Color.parseColor(ThemeManager.SECONDARY_COLOR()),
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            itemView.findViewById<ImageView>(R.id.ivPib2).setColorFilter(
                Color.parseColor(ThemeManager.SECONDARY_COLOR()),
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
        }
        }
        // Only an explicit true counts as unlocked; any other value takes the black lock branch.
        if (data.unlocked == true) {
            itemView.findViewById<TextView>(R.id.tvHeader2)
                .setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
            itemView.findViewById<ImageView>(R.id.ivPibStatus)
                .setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()))
            itemView.findViewById<ImageView>(R.id.ivPibStatus).setImageResource(R.drawable.ic_check)
        } else {
            itemView.findViewById<TextView>(R.id.tvHeader2).setTextColor(Color.BLACK)
            itemView.findViewById<ImageView>(R.id.ivPibStatus).setColorFilter(Color.BLACK)
            itemView.findViewById<ImageView>(R.id.ivPibStatus).setImageResource(R.drawable.ic_lock)
        }
        // The outer container is hidden only when there is neither a link nor any CTA. Otherwise
        // the two calls below decide the visibility of their own child views.
        if(data.link == null && data.cta.isEmpty())
            itemView.findViewById<View>(R.id.view_all_main_layout).gone()
        else
            itemView.findViewById<View>(R.id.view_all_main_layout).show()


        showCtaButtons(data.cta)

        setupViewMore(data.link, widget.title)
        }


    /**
     * Hides the view-all text for a null link. Otherwise it sets the link's label and, on click,
     * opens StandardLearnMoreActivity with the Cta and the widget title as Intent extras.
     */
    private fun setupViewMore(link: Cta?, title: String) {
        if (link == null)
            itemView.findViewById<View>(R.id.view_all).gone()
        else {
            itemView.findViewById<View>(R.id.view_all).show()
            itemView.findViewById<TextView>(R.id.view_all).text = link.label
            itemView.findViewById<View>(R.id.view_all).setOnClickListener {
                itemView.context.startActivity(
                    Intent(itemView.context, StandardLearnMoreActivity::class.java)
                        .putExtra("extra:link", link)
                        .putExtra("extra_title", title)
                )
            }
        }
    }

    private fun showCtaButtons(cta: RealmList<Cta>) {
        if (cta.isEmpty()) itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).gone()
        else {
            val inflater = LayoutInflater.from(itemView.context)
            itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).show()
            // Clears buttons left from a previous bind before adding new ones, so a recycled row
            // does not collect duplicates.
            itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).removeAllViews()
            for (ctaItem in cta) {
                // The flexbox is passed as parent only so the button gets its layout params, with
                // attachToRoot false. It is added explicitly on the next line. The layout's root
                // must be a TextView or the cast throws.
                val btn = inflater.inflate(
                    R.layout.cta_button_standard_overview,
                    itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox),
                    false
                ) as TextView
                itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).addView(btn)
                btn.text = ctaItem.label.toStringDefaultEmpty()
                // Each listener captures its own ctaItem, so every button opens the url of the CTA
                // it was built from.
                btn.setOnClickListener { WebsiteActivity.openWebsite(itemView.context, ctaItem.url) }
            }
        }
    }
}
