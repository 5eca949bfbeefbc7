/*
 * Only sets the enrollments-all layout when created; any tile data stays in the launching intent
 * for its content to read.
 */
package com.renlenor.mybuilder.features.downline_reporting

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity

class TilesAllActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate( savedInstanceState )
        setContentView(R.layout.activity_enrollments_all)
    }
}
