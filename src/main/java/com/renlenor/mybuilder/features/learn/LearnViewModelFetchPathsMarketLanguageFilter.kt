/*
 * Keeps the paths offered in the current market and written in the given locale, then, if a path
 * id is given, only the path with that uuid.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Path
import io.reactivex.functions.Function
import java.util.ArrayList

internal class LearnViewModelFetchPathsMarketLanguageFilter(
        private val currentMarket: String,
        private val language : String,
        private val pathId: String?)
    : Function<List<Path>, List<Path>> {

    override fun apply(allPaths: List<Path>) : List<Path> {
        var paths = ArrayList<Path>()

        // filter paths by market and language
        allPaths.forEach { path ->
            if (path.markets?.contains(currentMarket) == true
                    && path.locale.equals(language))
                paths.add(path)
        }

        // A path id that matches no kept path gives an empty result; a null id keeps every
        // matching path.
        if (pathId != null) { // narrow down to the requested path id
            var newPaths = ArrayList<Path>()
            paths.forEach { path ->
                if (path.uuid.equals(pathId))
                    newPaths.add(path)
            }
            paths = newPaths
        }
        return paths
    }
}
