/*
 * Loads samples and credit allowances for a screen in two stages. First the stored copy is read on
 * an IO thread and shown. Then the API is queried, and the fresh result is saved and shown again.
 * Both stages deliver their results on the main thread, and both are tracked in one
 * CompositeDisposable that detachView disposes. The local read and the network call start back to
 * back without waiting on each other, so either one may reach the view first.
 */
package com.renlenor.mybuilder.features.samples.presenters

import android.content.Context

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.DataManager
import com.renlenor.mybuilder.data.services.ApiService
import com.renlenor.mybuilder.features.media_list.data.AssetsContainer
import com.renlenor.mybuilder.features.samples.contracts.CreditsContract
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance
import com.renlenor.mybuilder.features.samples.data.Credits.Credits
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.utils.ErrorType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The API service, the preferences instance and the data manager are taken from App singletons in
 * init, so each presenter shares the same underlying stores.
 */
class CreditsPresenter(private val context: Context) : BaseMvpPresenter<CreditsContract.View>(), CreditsContract.Presenter {
    val api: ApiService
    val preferences: AppConfigManager
    val dataManager: DataManager
    private val disposable = CompositeDisposable()

    init {
        this.api = App.getApiManager().apiService
        preferences = AppConfigManager.getInstance()
        this.dataManager = App.getDataManager()
    }

    /**
     * Shows cached samples and then refreshes them from the network. The download starts right
     * after the local read is subscribed, so a failed local read is reported but does not stop the
     * refresh.
     */
    override fun getSamples() {
        mvpView.showProgress(true)

        mvpView.showProgress(true)
        disposable.add(Observable
                .create<List<Sample>> { emitter ->
                    try {
                        // The same query, getSamples(0, null), is run again after a successful
                        // download, so the cached view and the refreshed view list the same
                        // selection.
                        val list = dataManager.getSamples(0, null)
                        emitter.onNext(list)
                        emitter.onComplete()
                    } catch (e: Exception) {
                        // The error is passed to onError only while the subscriber is still
                        // attached; after disposal it is only printed.
                        if (!emitter.isDisposed)
                            emitter.onError(e)
                        else
                            e.printStackTrace()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<List<Sample>>() {

                    public override fun onNext(samples: List<Sample>) {
                        mvpView.showSamples(samples)
                        mvpView.showProgress(false)
                    }

                    override fun onError(e: Throwable) {
                        mvpView.showError(ErrorType.newInstance(e).toString())
                        e.printStackTrace()
                        mvpView.showProgress(false)
                    }

                    public override fun onComplete() {

                    }
                }))
        downloadSamples()
    }

    /**
     * Saves and re-shows samples only when the response has a non-empty myshipAsset list. A
     * missing or empty list leaves both the stored samples and the shown samples untouched, and
     * only hides progress.
     */
    private fun downloadSamples() {
        disposable.add(api!!.getSamples()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<AssetsContainer>() {
                    public override fun onSuccess(samplesContainer: AssetsContainer) {

                        if (samplesContainer.assets.myshipAsset != null && (samplesContainer.assets.myshipAsset.isNotEmpty())) {

                            dataManager.addSamples(null, false, samplesContainer.assets.myshipAsset, null)

                            val list = dataManager.getSamples(0, null)
                            mvpView.showSamples(list)
                        }

                        mvpView.showProgress(false)
                    }

                    override fun onError(e: Throwable) {
                        mvpView.showError(ErrorType.newInstance(e).toString())
                        e.printStackTrace()
                        mvpView.showProgress(false)
                    }
                }))
    }

    /**
     * Both preference flags are written before either load starts, whether or not the loads later
     * succeed.
     */
    override fun getCredits() {
        preferences.setRefreshMedia(true)
        preferences.setCreditsUpdated(false)
        mvpView.showProgress(true)

        disposable.add(Observable
                .create<List<Allowance>> { emitter ->
                    try {
                        val credits = dataManager.getAllItems(Allowance::class.java)
                        emitter.onNext(credits)
                        emitter.onComplete()
                    } catch (e: Exception) {
                        if (!emitter.isDisposed)
                            emitter.onError(e)
                        else
                            e.printStackTrace()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<List<Allowance>>() {

                    public override fun onNext(credits: List<Allowance>) {
                        mvpView.showCredits(credits)
                        mvpView.showProgress(false)
                    }

                    // A failed local read replaces the shown credits with an empty list before the
                    // error appears.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        mvpView.showCredits(emptyList<Allowance>())
                        mvpView.showError(ErrorType.newInstance(e).toString())
                        mvpView.showProgress(false)
                    }

                    public override fun onComplete() {

                    }
                }))

        downloadCredits()
    }

    /**
     * Fetches allowances from the API and, on success, replaces the stored set and shows the
     * result.
     */
    private fun downloadCredits() {
        mvpView.showProgress(true)

        disposable.add(api!!.getCredits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Credits>() {
                    public override fun onSuccess(credits: Credits) {
                        val contents = ArrayList<Allowance>()

                        // The store is replaced wholesale only when the response has an allowances
                        // list. For example, a response with 3 allowances clears the table,
                        // inserts 3 rows and shows 3. A null list leaves the store as it is and
                        // shows an empty list.
                        if (credits.allowances != null) {

                            for (allowance in credits.allowances.orEmpty()) {
                                // Each outer record takes the id of its nested allowance, or null
                                // when the nested object is missing, before it is saved.
                                allowance.id = allowance.allowance?.id
                                contents.add(allowance)
                            }

                            dataManager.clear(Allowance::class.java)
                            dataManager.addMultipleObjects(contents)
                        }

                        mvpView.showCredits(contents)
                        mvpView.showProgress(false)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A network failure also clears the stored allowances. By contrast, a
                        // failed downloadSamples leaves stored samples in place.
                        dataManager.clear(Allowance::class.java)
                        mvpView.showError(ErrorType.newInstance(e).toString())
                        mvpView.showProgress(false)
                    }
                }))
    }

    /**
     * Disposing the composite after the base class detaches cancels all four pending loads, so
     * none of them reports to the view afterwards.
     */
    override fun detachView() {
        super.detachView()
        disposable.dispose()
    }
}
