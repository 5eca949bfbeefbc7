/*
 * Maps any Throwable to a new empty lesson list and ignores the error itself, so it can serve as
 * an error fallback.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Lesson
import io.reactivex.functions.Function
import java.util.ArrayList

internal object LearnViewModelFetchLessonsErrorFallback : Function<Throwable, List<Lesson>> {

    override fun apply(throwable: Throwable) : ArrayList<Lesson> = ArrayList()
}
