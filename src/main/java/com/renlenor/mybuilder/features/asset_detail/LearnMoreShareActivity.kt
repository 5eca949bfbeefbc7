/*
 * Hosts LearMoreShareFragment in the fragment container of its layout.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity

class LearnMoreShareActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_more_share)
        // The fragment is added only when there is no saved state, so recreation does not stack a
        // second copy over the restored one.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, LearMoreShareFragment.newInstance())
                .commit()
    }
}
