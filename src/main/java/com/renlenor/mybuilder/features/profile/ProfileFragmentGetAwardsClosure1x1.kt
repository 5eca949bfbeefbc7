package com.renlenor.mybuilder.features.profile

import com.renlenor.mybuilder.features.learn.models.Award

internal object ProfileFragmentGetAwardsClosure1x1 : (Award) -> Boolean {
    override fun invoke(award: Award): Boolean = !award.earned
}
