/*
 * Contract for one sample's credits screen. The view shows progress, an empty state, the universal
 * state, a sample's image and title, errors, or a credit list that may be null. The presenter
 * loads from an intent that may be null.
 */
package com.renlenor.mybuilder.features.samples.contracts

import android.content.Intent

import com.renlenor.mybuilder.base.MvpPresenter
import com.renlenor.mybuilder.base.MvpView
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance

/** The credits of one sample, or the universal ones, with their expiry (CreditsDetailsFragment). */
interface CreditsDetailsContract {

    interface View : MvpView {
        fun showProgress()
        fun showEmpty()
        fun showUniversal()
        fun showSampleImage(imageUrl: String)
        fun showSampleTitle(title: String)
        fun showError(message: String?)
        fun showCredits(credits: ArrayList<Allowance>?)
    }

    interface Presenter : MvpPresenter<View> {
        fun getCredits(intent: Intent?)
    }
}
