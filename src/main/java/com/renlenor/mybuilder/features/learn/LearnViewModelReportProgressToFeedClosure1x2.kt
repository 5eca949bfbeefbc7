package com.renlenor.mybuilder.features.learn

import io.reactivex.functions.Consumer

object LearnViewModelReportProgressToFeedClosure1x2 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
