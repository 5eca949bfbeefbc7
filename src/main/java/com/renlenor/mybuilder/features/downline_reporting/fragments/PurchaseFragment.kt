/*
 * Shows a purchase page with two buttons, each of which opens a fixed shop web page through
 * WebsiteActivity. The title is run through LocalizationManager and handed to the base fragment's
 * updateMenu. The fragment keeps no state, and the two click handlers are all it does beyond
 * setting up the view.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import kotlinx.android.synthetic.main.fragment_purchase.view.*

class PurchaseFragment : BaseFragment() {

    companion object {

        fun newInstance(): PurchaseFragment {
            return PurchaseFragment()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_purchase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = LocalizationManager.translate(getString(R.string.purchase_products))
        updateMenu(view, title)

        // Each button opens its own product catalogue address. The second address also carries a
        // standard-order query flag, so it lands on a different shopping mode.
        requireView().cbd_purchase.setOnClickListener {
            WebsiteActivity.openWebsite(context, "https://office2.shop-one.example/shopping/products")
        }

        requireView().nutritional_purchase.setOnClickListener {
            WebsiteActivity.openWebsite(context, "https://office2.shop-two.example/shopping/products?standardorder=True")
        }

    }

}
