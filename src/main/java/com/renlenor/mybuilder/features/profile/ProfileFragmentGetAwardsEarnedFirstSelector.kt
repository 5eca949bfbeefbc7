/*
 * Sort key that is false for earned awards, so ascending order puts earned awards before unearned
 * ones.
 */
package com.renlenor.mybuilder.features.profile

import com.renlenor.mybuilder.features.learn.models.Award

internal object ProfileFragmentGetAwardsEarnedFirstSelector : (Award) -> Boolean {
    override fun invoke(award: Award): Boolean = !award.earned
}
