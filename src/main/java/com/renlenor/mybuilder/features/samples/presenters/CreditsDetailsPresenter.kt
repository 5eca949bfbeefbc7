/*
 * Fills a credits-details screen from the Intent that opened it. One extra carries the credits
 * list and another names a sample for the header. That sample id is looked up through the data
 * manager, except that the id "all" puts the view in universal mode instead. When the intent is
 * missing, the view gets a translated error message.
 */
package com.renlenor.mybuilder.features.samples.presenters

import android.content.Context
import android.content.Intent

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.managers.DataManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.services.ApiService
import com.renlenor.mybuilder.features.samples.contracts.CreditsDetailsContract
import com.renlenor.mybuilder.features.samples.data.Sample

import io.reactivex.disposables.CompositeDisposable

class CreditsDetailsPresenter(private val context: Context) : BaseMvpPresenter<CreditsDetailsContract.View>(), CreditsDetailsContract.Presenter {
    val api: ApiService
    val dataManager: DataManager
    private val disposable = CompositeDisposable()

    init {
        this.api = App.getApiManager().apiService
        this.dataManager = App.getDataManager()
    }

    /**
     * Progress is shown first. The credits extra and the sample extra are then handled
     * independently, so an intent may carry either, both or neither. For example, an intent with
     * only SAMPLE="all" calls showEmpty and then showUniversal.
     */
    override fun getCredits(intent: Intent?) {
        mvpView.showProgress()

        if (intent != null) {

            if (intent.hasExtra(CREDITS)) {
                mvpView.showCredits(intent.getParcelableArrayListExtra(CREDITS))
            } else {
                mvpView.showEmpty()
            }

            if (intent!!.hasExtra(SAMPLE)) {

                val sampleId = intent.getStringExtra(SAMPLE)

                if (sampleId != null) {
                    when {
                        // Any id other than "all" is treated as a Sample key and matched against
                        // the "id" field; if no record matches, neither an image nor a title is
                        // shown.
                        sampleId != "all" -> {
                            val sample = dataManager.getItem(Sample::class.java, "id", sampleId)

                            if (sample != null) {

                                val imageUrl = sample.imageUrl
                                if (imageUrl != null) {
                                    mvpView.showSampleImage(imageUrl)
                                }
                            }

                            // The title is checked separately from the image URL, so a sample that
                            // has a title but no image still shows its title.
                            val title = sample?.title
                            if (title != null) {
                                mvpView.showSampleTitle(title)
                            }


                        }
                        else -> mvpView.showUniversal()
                    }
                }
            }

        } else {
            mvpView.showError(LocalizationManager.translate(context.getString(R.string.error)))
        }
    }

    /**
     * The base class detaches first, and then this presenter's composite of subscriptions is
     * disposed.
     */
    override fun detachView() {
        super.detachView()
        disposable.dispose()
    }

    /**
     * Intent extra keys that the launching code must use: CREDITS holds a parcelable list, and
     * SAMPLE holds a sample id string or "all".
     */
    companion object {
        const val CREDITS = "credits_details"
        const val SAMPLE = "extra_sample"
    }
}
