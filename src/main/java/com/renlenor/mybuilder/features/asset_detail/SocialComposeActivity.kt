/*
 * Hosts SocialComposeFragment, building it from the url, desc and link extras of the launching
 * intent, and sends the back button to that fragment first.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.base.BaseFragment

class SocialComposeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_compose)
        if (savedInstanceState == null)
            // A missing url or desc extra becomes an empty string, and a missing link extra
            // defaults to false.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, SocialComposeFragment.newInstance(
                    url = if (intent.hasExtra("url"))
                        intent.getStringExtra("url")
                    else
                        "",
                    description = if (intent.hasExtra("desc"))
                        intent.getStringExtra("desc")
                    else
                        "",
                    hasLink = intent.getBooleanExtra("link", false))
                )
                .commit()
    }

    /**
     * Whenever the container holds a fragment, that fragment's onBackPressed handles back and the
     * activity's default is skipped. The fragment must be a BaseFragment for the cast to succeed.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment)
        fragment?.let {
            (it as BaseFragment).onBackPressed()
            return
        }
        // This is reached only when the container is empty.
        super.onBackPressed()
    }
}
