/*
 * Same order as the earned comparator: earned_date ascending through the fragment's conversion,
 * applied here to unearned awards; items are cast to Award.
 */
package com.renlenor.mybuilder.features.profile

import com.renlenor.mybuilder.features.learn.models.Award

internal class ProfileFragmentGetAwardsUnearnedByDateComparator<T>(private val observer: ProfileFragmentGetAwardsObserver) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(observer.fragment.convertDateStringToLong((a as Award).earned_date), observer.fragment.convertDateStringToLong((b as Award).earned_date))
    }
}
