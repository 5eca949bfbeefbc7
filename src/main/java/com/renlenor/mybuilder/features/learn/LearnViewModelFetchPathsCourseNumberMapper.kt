package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.CoursesWrapper
import com.renlenor.mybuilder.features.learn.models.Path
import io.reactivex.functions.Function
import kotlin.Pair

internal object LearnViewModelFetchPathsCourseNumberMapper : Function<Pair<Path, CoursesWrapper>, Path> {

    override fun apply(it: Pair<Path, CoursesWrapper>): Path {
        it.first.course_number = it.second.courses?.size ?: 0
        return it.first
    }
}
