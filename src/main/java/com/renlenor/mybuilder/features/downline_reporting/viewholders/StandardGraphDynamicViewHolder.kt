/*
 * Binds a dynamic standard-graph widget into a RecyclerView row. setData reads the widget's first
 * StandardGraphDynamic entry, fills or hides the header texts, and draws two pie charts with their
 * values. It then passes the CTA list to showCtaButtons and the link to setupViewMore. Each
 * optional text is shown when non-null and set gone otherwise, so a recycled row does not keep an
 * earlier widget's visibility. Views are looked up by id on every bind rather than cached.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.features.downline_reporting.activities.StandardLearnMoreActivity
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Graph
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.StandardGraphDynamic
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import com.renlenor.mybuilder.ui.widgets.PieChart
import com.renlenor.mybuilder.ui.widgets.TranslatedText

import io.realm.RealmList

class StandardGraphDynamicViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    fun setData(widget: Widget) =
            with(widget.standardGraphDynamic[0]!!) {
                itemView.findViewById<TranslatedText>(R.id.title).setText(widget.title)
                // The Elvis branch runs only when header is null, which hides the view a previous
                // bind may have shown.
                header?.let {
                    itemView.findViewById<TextView>(R.id.tvHeader).text = header
                    itemView.findViewById<TextView>(R.id.tvHeader).show()
                } ?: itemView.findViewById<TextView>(R.id.tvHeader).gone()

                subtitle?.let {
                    itemView.findViewById<TextView>(R.id.tvHeaderSubtitle).text = subtitle
                    itemView.findViewById<TextView>(R.id.tvHeaderSubtitle).show()
                } ?: itemView.findViewById<TextView>(R.id.tvHeaderSubtitle).gone()

                graphText?.let {
                    itemView.findViewById<TextView>(R.id.tvGraphText).text = graphText
                    itemView.findViewById<TextView>(R.id.tvGraphText).show()
                } ?: itemView.findViewById<TextView>(R.id.tvGraphText).gone()

                graphSubText?.let {
                    itemView.findViewById<TextView>(R.id.tvGraphSubText).text = graphSubText
                    itemView.findViewById<TextView>(R.id.tvGraphSubText).show()
                } ?: itemView.findViewById<TextView>(R.id.tvGraphSubText).gone()


                // Indexing graphs at 0 and 1 assumes two entries; a null entry skips the block,
                // leaving that chart's views with whatever the recycled row last held.
                graphs[0]?.let {
                    it.subtitle?.let {
                        itemView.findViewById<TextView>(R.id.tvSubtitle1).show()
                    } ?: itemView.findViewById<TextView>(R.id.tvSubtitle1).gone()

                    // The text is assigned even when subtitle is null; visibility was already
                    // decided above.
                    itemView.findViewById<TextView>(R.id.tvSubtitle1).text = it.subtitle
                    itemView.findViewById<PieChart>(R.id.pc1).setProgress(it.progress)
                    // Color.parseColor throws IllegalArgumentException if the theme string is not
                    // a parseable color.
                    itemView.findViewById<PieChart>(R.id.pc1).setColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
                    itemView.findViewById<TextView>(R.id.tvCurrentValue1).text = it.completed_value
                    // With a translated "of" and total_value "20", the total reads "of 20" beside
                    // the completed value, e.g. "12".
                    itemView.findViewById<TextView>(R.id.tvTotalValue1).text = "${LocalizationManager.translate(itemView.context.getString(R.string.of))} ${it.total_value}"
                }

                graphs[1]?.let {
                    it.subtitle?.let {
                        itemView.findViewById<TextView>(R.id.tvSubtitle2).show()
                    } ?: itemView.findViewById<TextView>(R.id.tvSubtitle2).gone()

                    itemView.findViewById<TextView>(R.id.tvSubtitle2).text = it.subtitle
                    itemView.findViewById<PieChart>(R.id.pc2).setProgress(it.progress)
                    // The second chart uses the secondary accent so the two charts differ in
                    // color.
                    itemView.findViewById<PieChart>(R.id.pc2).setColor(Color.parseColor(ThemeManager.SECONDARY_ACCENT_COLOR()))
                    itemView.findViewById<TextView>(R.id.tvCurrentValue2).text = it.completed_value
                    itemView.findViewById<TextView>(R.id.tvTotalValue2).text = "${LocalizationManager.translate(itemView.context.getString(R.string.of))} ${it.total_value}"
                }

                // The shared container holds both the link and the CTA buttons, so it is hidden
                // only when neither will be shown; the helpers below then toggle their own
                // children.
                if (link == null && cta.isEmpty()) {
                    itemView.findViewById<View>(R.id.view_all_main_layout).gone()
                } else {
                    itemView.findViewById<View>(R.id.view_all_main_layout).show()
                }

                /**
                 * cta buttons
                 */
                showCtaButtons(cta)
                /**
                 * link
                 */
                setupViewMore(link, widget.title)
            }

    /**
     * only show as a link (eg. View All) if a link object is associated
     */
    private fun setupViewMore(link: Cta?, title: String) {
        // The link's label becomes the button text, and the click opens StandardLearnMoreActivity
        // with the link and the widget title as extras.
        link?.let {
            itemView.findViewById<View>(R.id.view_all).show()
            itemView.findViewById<TextView>(R.id.view_all).text = it.label
            itemView.findViewById<View>(R.id.view_all).setOnClickListener {
                // The receiving activity must read the same extra keys, "extra:link" and
                // "extra_title".
                itemView.context.startActivity(
                        Intent(itemView.context, StandardLearnMoreActivity::class.java)
                                .putExtra("extra:link", link)
                                .putExtra("extra_title", title))
            }
        } ?: itemView.findViewById<View>(R.id.view_all).gone()
    }

    /**
     * show CTA buttons
     */
    private fun showCtaButtons(cta: RealmList<Cta>) {
        // With no CTAs the flexbox is hidden and nothing is inflated.
        if(cta.isEmpty()) {
            itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).gone()
            return
        }

        val inflater = LayoutInflater.from(itemView.context)

        itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).show()
        // Clearing old children first keeps a rebound row from appending a second set of buttons.
        itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).removeAllViews()

        cta.forEach { ctaItem ->
            inflater.inflate(R.layout.cta_button_standard_overview, itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox), false).let {
                // The cast requires the root of cta_button_standard_overview to be a TextView; any
                // other root throws ClassCastException.
                val tvCta = it as TextView
                itemView.findViewById<FlexboxLayout>(R.id.cta_flexbox).addView(tvCta)

                tvCta.text = ctaItem.label.toStringDefaultEmpty()
                tvCta.setOnClickListener {
                    // Each listener captures its own ctaItem, so each button opens its own url.
                    WebsiteActivity.openWebsite(itemView.context, ctaItem.url)
                }
            }
        }
    }
}
