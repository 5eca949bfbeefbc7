/*
 * Single observer for the user state fetch: the success result is discarded, and an error only has
 * its stack trace printed.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.UserStateWrapper
import io.reactivex.observers.DisposableSingleObserver

class LearnViewModelFetchUserStateObserver internal constructor() : DisposableSingleObserver<UserStateWrapper>() {

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onSuccess(userState: UserStateWrapper) {
        // do nothing
    }

}
