/*
 * Wraps the path's own courses list, which may be null, in a CoursesWrapper and emits it as a
 * one-item Observable.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.CoursesWrapper
import com.renlenor.mybuilder.features.learn.models.Path
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object LearnViewModelFetchPathsPathToCourses : Function<Path, Observable<CoursesWrapper>> {

    override fun apply(path: Path): Observable<CoursesWrapper> = Observable.just(CoursesWrapper(path.courses))
}
