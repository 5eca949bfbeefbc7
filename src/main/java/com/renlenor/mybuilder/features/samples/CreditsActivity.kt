/*
 * Hosts the credits screen (CreditsFragment, from its layout); the intent's "extra_sample" names the
 * sample whose credits are picked out.
 */
package com.renlenor.mybuilder.features.samples

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity

class CreditsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credits)
    }
}
