/*
 * Rx mapping step that joins the per-path award lists into one list, keeping path order, then
 * award order.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Award
import io.reactivex.functions.Function

object LearnViewModelFetchAllAwardsFlattener: Function<List<List<Award>>, List<Award>> {
    override fun apply(awards: List<List<Award>>): List<Award> {
        return awards.flatten()
    }
}
