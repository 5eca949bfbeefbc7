/*
 * Base fragment that creates a FooterPolicy once the view exists and destroys it in onDestroy.
 * Subclasses may override initFooter, which calls activity!!, so it needs an attached activity.
 */
package com.renlenor.mybuilder.features.people_feed

import android.os.Bundle
import android.view.View

import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.features.app_launch.FooterPolicy

open class FooterPolicyFragment : BaseFragment() {

    protected var footerPolicy: FooterPolicy? = null

    protected open fun initFooter(view: View) {
        footerPolicy = FooterPolicy()
        footerPolicy?.initFooter(null, activity!!, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFooter(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        footerPolicy?.destroy()
    }
}
