/*
 * Shows the award list and slides in a share screen whenever the activity-scoped LearnViewModel
 * emits a non-null Award. onCreate inflates the layout, gets the view model, adds the list
 * fragment, then observes the award LiveData for as long as this activity's lifecycle lasts.
 */
package com.renlenor.mybuilder.features.profile.awards

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.features.learn.LearnViewModel
import com.renlenor.mybuilder.features.learn.models.Award

class AwardsActivity : BaseActivity() {

    private lateinit var learnViewModel: LearnViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_award_list)
        learnViewModel = ViewModelProviders.of(this).get(LearnViewModel::class.java)
        // The list is added only on first creation, because after recreation the fragment manager
        // restores the current fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, AwardListFragment.newInstance())
                    .commit()
        }
        learnViewModel.getAward().observe(this, Observer<Award> { award ->
            if (award != null) {
                // Putting this on the back stack lets Back return to the list, and the last two
                // animations play on that pop.
                supportFragmentManager.beginTransaction().addToBackStack(null)
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(R.id.container, AwardShareFragment.newInstance(award))
                        .commit()
            }
        })
    }
}
