package com.renlenor.mybuilder.features.people_feed

import android.view.View

import com.renlenor.mybuilder.features.app_launch.FooterPolicy

/**
 * A FooterPolicyFragment whose footer also offers "learn more" about how contacts are used.
 */
open class FooterPolicyLearnMoreFragment : FooterPolicyFragment() {

    override fun initFooter(view: View) {
        footerPolicy = FooterPolicy()
        footerPolicy?.initFooter(null, activity!!, view, showLearnMore = true)
    }
}
