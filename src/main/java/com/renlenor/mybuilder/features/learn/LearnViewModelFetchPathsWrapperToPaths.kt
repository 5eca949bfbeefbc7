/*
 * Unwraps the paths list from a PathsWrapper as is, passing on null when the wrapper holds none.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Path
import com.renlenor.mybuilder.features.learn.models.PathsWrapper
import io.reactivex.functions.Function

internal object LearnViewModelFetchPathsWrapperToPaths : Function<PathsWrapper, List<Path>?> {

    override fun apply(wrapper: PathsWrapper) : List<Path>? = wrapper.paths

}
