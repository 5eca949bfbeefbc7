/*
 * Observes priced charges for a sample order and updates the review screen to match. Each non-null
 * update with a total is indexed by cost id and handed to the fragment's adapter. The update then
 * shows or hides the subtotal, tax, total and payment rows and fills in their amounts. It decides
 * whether the order can be placed as free or goes through Google Pay. A missing update or total
 * hides the amount rows and passes the error, if any, to the fragment.
 */
package com.renlenor.mybuilder.features.samples

import androidx.lifecycle.Observer
import android.view.View
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.samples.data.Cost
import com.renlenor.mybuilder.features.samples.data.DetailedCharges
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.TapButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText

internal class DetailedChargesObserver(
    private val fragment: ReviewSampleFragment
) : Observer<DetailedCharges> {

    override fun onChanged(detailedCharges: DetailedCharges) {
        if (detailedCharges != null && detailedCharges.total != null) {
            // Costs without an id are left out, and when two costs share an id the later one
            // replaces the earlier.
            val map = HashMap<String, Cost>()
            detailedCharges.costs.forEach { charge ->

                charge.id?.let { id ->
                    map[id] = charge
                }
            }
            fragment.adapter?.setDetailedCharges(map)


            // A total whose own amount is null still passes this check, so the price breakdown is
            // shown. That same case skips the free-order block below and hides Google Pay, because
            // null counts as 0 there.
            if (detailedCharges.total?.total != 0) {
                fragment.view!!.findViewById<TranslatedText>(R.id.subtotal_tv).visibility = View.VISIBLE
                fragment.view!!.findViewById<TextView>(R.id.subtotal_count).visibility = View.VISIBLE
                fragment.view!!.findViewById<TranslatedText>(R.id.tax_tv).visibility = View.VISIBLE
                fragment.view!!.findViewById<TextView>(R.id.tax_count).visibility = View.VISIBLE
                fragment.view!!.findViewById<View>(R.id.tax_divider).visibility = View.VISIBLE
                fragment.view!!.findViewById<TranslatedText>(R.id.total).visibility = View.VISIBLE
                fragment.view!!.findViewById<TextView>(R.id.total_count).visibility = View.VISIBLE
                fragment.view!!.findViewById<View>(R.id.total_divider).visibility = View.VISIBLE


                // Subtotal is product plus shipping, with a missing part counted as 0: product 500
                // and shipping null gives 500, and product 500 with shipping 150 gives 650.
                fragment.view!!.findViewById<TextView>(R.id.subtotal_count).text = fragment.getFormattedPrice(
                    (detailedCharges.total?.product
                        ?: 0) + (detailedCharges.total?.shipping ?: 0)
                )
                fragment.view!!.findViewById<TextView>(R.id.tax_count).text =
                    fragment.getFormattedPrice(detailedCharges.total?.tax)
            } else {
                // Nothing to pay: hide the payment and price breakdown sections
                fragment.view!!.findViewById<View>(R.id.payment_divider).visibility = View.GONE
                fragment.view!!.findViewById<TranslatedText>(R.id.payment_title).visibility = View.GONE
                fragment.view!!.findViewById<TranslatedText>(R.id.card_title).visibility = View.GONE

                fragment.view!!.findViewById<TranslatedText>(R.id.card_selected).visibility = View.GONE
                fragment.view!!.findViewById<AccentedText>(R.id.card_select_or_add).visibility = View.GONE

                fragment.view!!.findViewById<TranslatedText>(R.id.subtotal_tv).visibility = View.GONE
                fragment.view!!.findViewById<TextView>(R.id.subtotal_count).visibility = View.GONE
                fragment.view!!.findViewById<TranslatedText>(R.id.tax_tv).visibility = View.GONE
                fragment.view!!.findViewById<TextView>(R.id.tax_count).visibility = View.GONE
                fragment.view!!.findViewById<View>(R.id.tax_divider).visibility = View.GONE

            }
            fragment.view!!.findViewById<TextView>(R.id.credits_count).text =
                (detailedCharges.total?.allowances ?: 0).toString()
            fragment.view!!.findViewById<TextView>(R.id.total_count).text =
                fragment.getFormattedPrice(detailedCharges.total?.total)

            // A free order can be placed right away without a payment token
            if (detailedCharges.total?.total == 0) {
                fragment.setPlaceOrderEnabled(true)
                fragment.view!!.findViewById<TapButton>(R.id.place_order_button).setOnClickListener {
                    fragment.model.pay()
                }
            }
            // Null counts as 0, so only a positive amount starts Google Pay. Zero, negative and
            // missing totals hide it.
            if ((detailedCharges.total?.total ?: 0) > 0) {
                fragment.initGooglePay()
            } else {
                fragment.showGooglePay(false)
            }
        } else {
            // This branch runs when the update itself or its total is null. Subtotal and payment
            // rows are left as they were, and showError receives null when there is no error
            // either.
            fragment.view!!.findViewById<TranslatedText>(R.id.tax_tv).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.tax_count).visibility = View.GONE
            fragment.view!!.findViewById<View>(R.id.tax_divider).visibility = View.GONE
            fragment.view!!.findViewById<TranslatedText>(R.id.total).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.total_count).visibility = View.GONE
            fragment.view!!.findViewById<View>(R.id.total_divider).visibility = View.GONE
            fragment.showError(detailedCharges?.error?.messageAndId)
        }
    }
}
