/*
 * Fetches an autologin link for purchasing allowances and reports through LiveData when that
 * request completes, so the screen can reload its credits. processClick subscribes to the API call
 * on an IO thread and, on the main thread, hands each response with the calling fragment to
 * BusinessPresenter, then sets the refresh flag true on completion. The flag exists only once
 * refreshCredits() has been called; before that, completion and setRefreshCredits change nothing.
 */
package com.renlenor.mybuilder.features.samples.viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.features.downline_reporting.models.server.CreateLinkResponse
import com.renlenor.mybuilder.features.downline_reporting.presenters.BusinessPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class BuyCreditsViewModel : ViewModel() {
    /**
     * Null until refreshCredits() first runs, which creates it holding false; every writer uses a
     * safe call, so updates made before then are dropped.
     */
    private var refreshCredits: MutableLiveData<Boolean>? = null
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun refreshCredits(): LiveData<Boolean> {
        if (refreshCredits == null) {
            refreshCredits = MutableLiveData()
            refreshCredits?.value = false
        }
        return refreshCredits!!
    }

    fun processClick(fragment: Fragment) {
        val task: DisposableObserver<CreateLinkResponse> = object: DisposableObserver<CreateLinkResponse>() {
            override fun onNext(response: CreateLinkResponse) {
                BusinessPresenter.executeLinkResponse(fragment, response)
            }

            // Errors are only printed, so the refresh flag keeps its current value.
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {
                refreshCredits?.value = true
            }
        }

        disposable.add(App.getApiManager().getApiService().createAutologinLink("purchase_myship_allowances")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(task))
    }

    fun setRefreshCredits(refresh: Boolean) {
        refreshCredits?.value = refresh
    }
}
