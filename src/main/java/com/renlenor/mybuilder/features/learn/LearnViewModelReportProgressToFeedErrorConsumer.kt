/*
 * Error handler for the feed progress report; it only prints the stack trace.
 */
package com.renlenor.mybuilder.features.learn

import io.reactivex.functions.Consumer

object LearnViewModelReportProgressToFeedErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
