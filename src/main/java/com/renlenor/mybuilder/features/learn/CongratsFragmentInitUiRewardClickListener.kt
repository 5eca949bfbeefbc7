/*
 * Click handler for a quiz reward: opens the reward's shop URL in the in-app website screen and
 * passes the promo code in the extras bundle under "extra:promo:code".
 */
package com.renlenor.mybuilder.features.learn

import android.os.Bundle
import android.view.View
import com.renlenor.mybuilder.features.learn.models.Reward
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import kotlin.jvm.internal.Ref

class CongratsFragmentInitUiRewardClickListener(
    private val reward: Reward,
    private val fragment: CongratsFragment,
    private val passed: Ref.BooleanRef
    ) : View.OnClickListener {
    override fun onClick(view: View) {

        val bundle = Bundle()
        bundle.putString("extra:promo:code", reward.promo_code)
        WebsiteActivity.openWebsite(fragment.activity, reward.shop_url, bundle)
    }
}
