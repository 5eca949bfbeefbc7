/*
 * Rx mapping step that takes the paths out of a PathsWrapper, giving an empty list when paths is
 * null.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Path
import com.renlenor.mybuilder.features.learn.models.PathsWrapper
import io.reactivex.functions.Function

object LearnViewModelFetchAllAwardsWrapperToPaths: Function<PathsWrapper, List<Path>> {
    override fun apply(wrapper: PathsWrapper): List<Path> {
        return wrapper.paths.orEmpty()
    }
}
