/*
 * Shows the full leaderboard by hosting a LeaderboardViewAllFragment in the container of the
 * shared activity layout.
 */
package com.renlenor.mybuilder.features.downline_reporting.activities

import android.os.Bundle
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.features.downline_reporting.fragments.LeaderboardViewAllFragment

class LeaderboardViewAllActivity : BaseActivity() {

    companion object {
        val FRAGMENT_TAG = "view_all_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_off_main)
        // Add the fragment only on a fresh start, because after recreation the fragment manager
        // restores the one tagged FRAGMENT_TAG and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = LeaderboardViewAllFragment.newInstance()
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, fragment, FRAGMENT_TAG)
                    .commit()
        }
    }

}
