/*
 * Pairs a path with its courses wrapper unchanged, so LearnViewModelFetchPathsCourseNumberMapper
 * can take both in one argument.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.CoursesWrapper
import com.renlenor.mybuilder.features.learn.models.Path
import io.reactivex.functions.BiFunction
import kotlin.Pair

internal object LearnViewModelFetchPathsPathCoursesCombiner : BiFunction<Path, CoursesWrapper, Pair<Path, CoursesWrapper>> {

    override fun apply(path: Path, coursesWrapper: CoursesWrapper)
            : Pair<Path, CoursesWrapper> = Pair(path, coursesWrapper)
}
