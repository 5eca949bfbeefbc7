package com.renlenor.mybuilder.features.samples.viewmodels

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance
import com.renlenor.mybuilder.features.samples.data.Credits.Credits

import io.reactivex.Single
import io.reactivex.functions.Function

internal object SendSampleViewModelUpdateCreditsStoreMapper : Function<Credits, Single<Boolean>> {
    override fun apply(credits: Credits): Single<Boolean> {

        if ((credits.allowances?.size ?: 0) > App.getDataManager().creditsCount) {
            // more credits than stored: flag the config as updated
            AppConfigManager.getInstance().creditsUpdated = true
        }

        val updatedCredits = ArrayList<Allowance>()

        credits.allowances?.let {
            for (c in it) {
                c.id = c.allowance?.id // copy the nested allowance id onto the credit object
                updatedCredits.add(c)
            }
        }
        //clear old credits and add freshly-downloaded credits
        App.getDataManager().clear(Allowance::class.java)
        App.getDataManager().addMultipleObjects(updatedCredits)
        return Single.just(true)
    }
}
