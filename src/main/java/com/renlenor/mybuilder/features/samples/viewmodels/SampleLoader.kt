/*
 * Emits the sample list from App.dataManager to a Single when it is subscribed to, and
 * ContactsFilterViewModel uses it to fill its samples.
 */
package com.renlenor.mybuilder.features.samples.viewmodels

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.features.samples.data.Sample

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal object SampleLoader : SingleOnSubscribe<List<Sample>> {
    override fun subscribe(it: SingleEmitter<List<Sample>>) {
        try {
            it.onSuccess(App.dataManager.getSamples(0, null))
        } catch (e: Exception) {
            // Once the subscriber has disposed, nobody remains to receive the error, so it is only
            // printed.
            if (!it.isDisposed) it.onError(e) else e.printStackTrace()
        }
    }
}
