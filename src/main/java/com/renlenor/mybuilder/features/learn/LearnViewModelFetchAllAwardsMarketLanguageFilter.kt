package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Path
import io.reactivex.functions.Function

class LearnViewModelFetchAllAwardsMarketLanguageFilter(val currentMarket: String, val language: String) :
    Function<List<Path>, List<Path>> {
    override fun apply(paths: List<Path>): List<Path> {
        val filtered = ArrayList<Path>()
        // filter paths to include only the current market and the users language
        for (path in paths) {
            if (path.markets?.contains(currentMarket) == true && path.locale == language)
                filtered.add(path)
        }
        return filtered
    }
}
