/*
 * Fills one earnings page from a single CommissionResponse: a translated "total" label with the
 * currency code, the period description, the commission total prefixed by its currency symbol, and
 * the week text.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.downline_reporting.models.earnings.CommissionResponse
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.CurrencyUtils

class Earning61ViewHolder(v: View) : RecyclerView.ViewHolder(v){

    fun setData(commissionResponse: CommissionResponse?) {
        // When the response is null nothing is written, so a recycled view keeps the text it
        // showed before.
        if (commissionResponse != null) {
            // The code is uppercased for both the label and the symbol lookup, e.g. "usd" becomes
            // "USD". A missing code becomes an empty string.
            val currency = commissionResponse.currencyCode?.toUpperCase() ?: ""
            itemView.findViewById<TranslatedText>(R.id.total_currency_tv).text = "${LocalizationManager.translate(itemView.context.resources.getString(R.string.total))} $currency"
            itemView.findViewById<TranslatedText>(R.id.week_tv).text = commissionResponse.periodDescription
            itemView.findViewById<TranslatedText>(R.id.total_tv).text = CurrencyUtils.getCurrencySymbol(currency) + commissionResponse.commissionTotal
            itemView.findViewById<TranslatedText>(R.id.week_position_tv).text = commissionResponse.week
        }
    }
}
