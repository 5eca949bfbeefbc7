/*
 * Puts StandardPersonallyEnrolledViewAllFragment into the activity_off_main container under
 * FRAGMENT_TAG, and does so only when there is no saved state.
 */
package com.renlenor.mybuilder.features.downline_reporting.activities

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.features.downline_reporting.fragments.StandardPersonallyEnrolledViewAllFragment

class StandardPersonallyEnrolledViewAllActivity : BaseActivity() {
    companion object {
        const val FRAGMENT_TAG = "view_all_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_off_main)

        // On recreation the previous fragment is restored automatically, so a fresh add here would
        // stack a second instance.
        if (savedInstanceState == null) {
            val viewAllFragment = StandardPersonallyEnrolledViewAllFragment.newInstance()
            this.supportFragmentManager.beginTransaction().add(R.id.container, viewAllFragment, FRAGMENT_TAG).commit()
        }
    }
}
