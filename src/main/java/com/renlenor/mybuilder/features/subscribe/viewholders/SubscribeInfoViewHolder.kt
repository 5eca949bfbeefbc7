/*
 * Fills one subscription option row in a RecyclerView from a SubscribeProduct and the Play Billing
 * SkuDetails list. bindData finds the SKU whose id equals the product's iapGoogleId and writes its
 * trial title, its price and, for yearly SKUs, a savings label computed against the monthly SKU.
 * It then sets the recurrence label and recolors the row for the selected or unselected state.
 * Both branches reset the colors and the check-mark visibility on every bind, so a recycled row
 * never keeps its previous selection look.
 */
package com.renlenor.mybuilder.features.subscribe.viewholders

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.SkuDetails
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.hide
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.subscribe.models.SubscribeProduct
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.period.Period

import kotlin.math.roundToInt

class SubscribeInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looks up each child view with findViewById on every call; selected changes only the colors
     * and the check mark, never the text content.
     */
    fun bindData(product: SubscribeProduct, skus: List<SkuDetails>, selected: Boolean){
        val context = itemView.context
        val res = context.resources

        skus.forEach {
            if(it.sku == product.iapGoogleId) {
                val freeTrialPeriod = it.freeTrialPeriod

                // The trial title is written only when the SKU reports a trial period, so a null
                // or empty value leaves tvTitle as it was.
                if (!freeTrialPeriod.isNullOrEmpty()) {
                    val period = Period.parse(it.freeTrialPeriod)
                    val periodCount = period.days
                    // Only the day count of the parsed period is used. Exactly 1 picks the
                    // singular string and anything else, including 0, picks the plural, so a 7-day
                    // trial reads as "7 days free trial" with each word translated.
                    val title = "$periodCount ${if (periodCount == 1) {
                        LocalizationManager.translate(res.getString(R.string.day))
                    } else {
                        LocalizationManager.translate(res.getString(R.string.days))
                    }} ${LocalizationManager.translate(res.getString(R.string.free_trial))}"
                    itemView.findViewById<TextView>(R.id.tvTitle).text = title
                }

                itemView.findViewById<TextView>(R.id.tvPrice).text = it.price
                // Yearly and monthly SKUs are recognized by a substring of the SKU id, not by
                // product.recurrence.
                if(it.sku.contains("yearly")){
                    var monthlyYearFullPrice = 0L
                    // Scans the whole list again for a monthly SKU; if several match, the last one
                    // seen sets the price.
                    skus.forEach {
                        if(it.sku.contains("monthly")){
                            monthlyYearFullPrice = it.priceAmountMicros * 12
                        }
                    }
                    val priceWithDiscount = it.priceAmountMicros
                    // Savings of the yearly price compared to twelve monthly payments
                    val discountPercent = (((monthlyYearFullPrice.toFloat() / priceWithDiscount) - 1) * 100).roundToInt()
                    itemView.findViewById<TranslatedText>(R.id.tvMarketing).text = "${LocalizationManager.translate(res.getString(R.string.save))} $discountPercent%"
                    itemView.findViewById<TranslatedText>(R.id.tvMarketing).show()
                } else {
                    itemView.findViewById<TranslatedText>(R.id.tvMarketing).hide()
                }
            }
        }
        // Only "monthly" and "yearly" map to translated labels. Any other non-empty value shows an
        // empty title, while a null or empty recurrence is written through unchanged.
        if(product.recurrence?.isNotEmpty() == true){
            itemView.findViewById<TextView>(R.id.tvSubscription2Title).text = if(product.recurrence == "monthly") LocalizationManager.translate(res.getString(R.string.monthly)) else if(product.recurrence == "yearly") LocalizationManager.translate(res.getString(R.string.yearly)) else ""
        } else {
            itemView.findViewById<TextView>(R.id.tvSubscription2Title).text = product.recurrence
        }

        if(selected) {
            // SRC_ATOP tints the panel's background drawable with the theme accent color but keeps
            // the drawable's shape and transparency.
            itemView.findViewById<ConstraintLayout>(R.id.panel).background
                .setColorFilter(
                    Color.parseColor(ThemeManager.ACCENT_COLOR()),
                    PorterDuff.Mode.SRC_ATOP
                )
            val textColor = Color.parseColor("#FFFFFF")
            itemView.findViewById<TextView>(R.id.tvSubscription2Title).setTextColor(textColor)
            itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(textColor)
            itemView.findViewById<TextView>(R.id.tvPrice).setTextColor(textColor)
            itemView.findViewById<TranslatedText>(R.id.tvMarketing).setTextColor(textColor)

            itemView.findViewById<ImageView>(R.id.ivCheck).show()
        } else {
            // Overwrites any accent filter left from an earlier selected bind of this recycled
            // row.
            itemView.findViewById<ConstraintLayout>(R.id.panel).background
                .setColorFilter(
                    Color.parseColor("#FFFFFF"),
                    PorterDuff.Mode.SRC_ATOP
                )
            val textColor = Color.parseColor("#000000")
            val marketingTextColor = Color.parseColor("#929292")
            itemView.findViewById<TextView>(R.id.tvSubscription2Title).setTextColor(textColor)
            itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(textColor)
            itemView.findViewById<TextView>(R.id.tvPrice).setTextColor(textColor)
            // Only the unselected state gives the marketing label its own muted color; selected
            // rows use one text color for all four labels.
            itemView.findViewById<TranslatedText>(R.id.tvMarketing).setTextColor(marketingTextColor)

            itemView.findViewById<ImageView>(R.id.ivCheck).hide()
        }
    }

}
