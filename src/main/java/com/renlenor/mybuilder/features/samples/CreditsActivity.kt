/*
 * Hosts the credits screen (CreditsFragment, from its layout); the intent's "extra_sample" names the
 * sample whose credits are picked out. "Buy credits" opens the back office's page for it through an
 * auto-login link (BuyCreditsViewModel), and the credits are loaded again.
 */
package com.renlenor.mybuilder.features.samples

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.samples.viewmodels.BuyCreditsViewModel

class CreditsActivity : BaseActivity() {

    private lateinit var buyCredits: BuyCreditsViewModel

    private val creditsFragment get() = supportFragmentManager.findFragmentById(R.id.container) as CreditsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credits)
        buyCredits = ViewModelProviders.of(this).get(BuyCreditsViewModel::class.java)
        buyCredits.refreshCredits().observe(this, Observer { refresh ->
            if (refresh) {
                buyCredits.setRefreshCredits(false)
                creditsFragment.onRefresh()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_credits, menu)
        menu.findItem(R.id.action_buy_credits).title = LocalizationManager.translate(getString(R.string.buy_credits))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_buy_credits) return super.onOptionsItemSelected(item)
        buyCredits.processClick(creditsFragment)
        return true
    }
}
