package com.renlenor.mybuilder.features.profile

import com.renlenor.mybuilder.features.learn.models.Award

internal class ProfileFragmentGetAwardsSpecialInlinedCompareByClosure1x2<T>(private val observer: ProfileFragmentGetAwardsClosure) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(observer.fragment.convertDateStringToLong((a as Award).earned_date), observer.fragment.convertDateStringToLong((b as Award).earned_date))
    }
}
