/*
 * Hosts PurchaseFragment in the activity_off_main container, adding it under FRAGMENT_TAG only
 * when the activity starts fresh.
 */
package com.renlenor.mybuilder.features.downline_reporting.activities

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.features.downline_reporting.fragments.PurchaseFragment

class PurchaseActivity : BaseActivity() {
    companion object {
        const val FRAGMENT_TAG = "purchase_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_off_main)

        // A non-null bundle means the fragment is restored automatically, so a second add would
        // layer a copy over it.
        if (savedInstanceState == null) {
            val purchaseFragment = PurchaseFragment.newInstance()
            this.supportFragmentManager.beginTransaction().add(R.id.container, purchaseFragment, FRAGMENT_TAG).commit()
        }
    }
}
