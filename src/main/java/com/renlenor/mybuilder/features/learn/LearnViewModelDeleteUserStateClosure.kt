package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.DeleteUserStateResponse
import io.reactivex.observers.DisposableSingleObserver

class LearnViewModelDeleteUserStateClosure : DisposableSingleObserver<DeleteUserStateResponse>() {
    override fun onSuccess(response: DeleteUserStateResponse) {
        // any successful response is fine by us for this call
    }
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
