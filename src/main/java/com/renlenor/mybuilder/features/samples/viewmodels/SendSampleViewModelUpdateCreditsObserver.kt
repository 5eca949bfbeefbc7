/*
 * Ends the post-payment credits refresh: success is ignored, and a failure is only printed.
 */
package com.renlenor.mybuilder.features.samples.viewmodels

import io.reactivex.observers.DisposableSingleObserver

class SendSampleViewModelUpdateCreditsObserver internal constructor() : DisposableSingleObserver<Boolean>() {
    override fun onSuccess(success: Boolean) {}
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
