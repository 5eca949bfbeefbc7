/*
 * Displays the credits details screen by setting its layout on creation, with no further
 * behaviour.
 */
package com.renlenor.mybuilder.features.samples

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity

class CreditsDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details_credits)
    }
}
