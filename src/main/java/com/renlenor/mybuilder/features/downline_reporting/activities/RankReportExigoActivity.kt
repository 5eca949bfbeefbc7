/*
 * Hosts RankReportExigoFragment in the container of the activity_off_main layout.
 */
package com.renlenor.mybuilder.features.downline_reporting.activities

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.features.downline_reporting.fragments.RankReportExigoFragment

/** The rank report's details; the fragment reads the report from this activity's intent. */
class RankReportExigoActivity : BaseActivity() {
    companion object {
        /**
         * Tag under which the fragment is added, so the fragment manager can find it again.
         */
        const val FRAGMENT_TAG = "rank_report_exigo_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_off_main)

        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            val fragment = RankReportExigoFragment.newInstance()
            this.supportFragmentManager.beginTransaction().add(R.id.container, fragment, FRAGMENT_TAG).commit()
        }
    }
}
