/*
 * Contract for the credits list screen. The view shows progress, a message that may be null,
 * samples and allowances, and the presenter offers getSamples and getCredits.
 */
package com.renlenor.mybuilder.features.samples.contracts

import com.renlenor.mybuilder.base.MvpPresenter
import com.renlenor.mybuilder.base.MvpView
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance
import com.renlenor.mybuilder.features.samples.data.Sample

/** The user's sample credits, sorted under the samples they are for (CreditsFragment). */
interface CreditsContract {

    interface View : MvpView {
        fun showProgress(show: Boolean)
        fun showError(message: String?)
        fun showSamples(samples: List<Sample>)
        fun showCredits(credits: List<Allowance>)
    }

    interface Presenter : MvpPresenter<View> {
        fun getSamples()
        fun getCredits()
    }
}
