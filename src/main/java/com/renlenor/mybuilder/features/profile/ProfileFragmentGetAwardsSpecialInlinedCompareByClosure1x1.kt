package com.renlenor.mybuilder.features.profile

import com.renlenor.mybuilder.features.learn.models.Award

internal class ProfileFragmentGetAwardsSpecialInlinedCompareByClosure1x1<T>(private val observer: ProfileFragmentGetAwardsClosure) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(observer.fragment.convertDateStringToLong((a as Award).earned_date), observer.fragment.convertDateStringToLong((b as Award).earned_date))
}
