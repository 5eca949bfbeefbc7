/*
 * Hosts LearMoreAppFragment in the fragment container of its layout. The fragment reads its
 * package extra from this activity's intent.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity

class LearnMoreAppActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_more_app)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already added.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, LearMoreAppFragment.newInstance())
                .commit()
    }
}
