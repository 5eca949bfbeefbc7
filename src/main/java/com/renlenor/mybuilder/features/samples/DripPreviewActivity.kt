/*
 * Displays the activity_drip_preview layout as its content and adds no behavior beyond what
 * BaseActivity provides.
 */
package com.renlenor.mybuilder.features.samples

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity

class DripPreviewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drip_preview)
    }
}
