/*
 * Observes a single save result for user state: success is ignored, and any error only prints its
 * stack trace.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.UserStateWrapper
import io.reactivex.observers.DisposableSingleObserver

class LearnViewModelSaveUserStateClosure: DisposableSingleObserver<UserStateWrapper>() {

    override fun onSuccess(userState: UserStateWrapper) {
        // do nothing
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
