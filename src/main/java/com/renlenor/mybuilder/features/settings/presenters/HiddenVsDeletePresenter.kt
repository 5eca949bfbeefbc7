/*
 * Counts the hidden contacts in the local contacts database and shows the number. A Single runs
 * the query on an IO thread and delivers the count to the view on the main thread. Errors are
 * routed to the observer, and the subscription is disposed in detachView.
 */
package com.renlenor.mybuilder.features.settings.presenters

import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.features.settings.contracts.HiddenVsDeleteFragmentContract
import com.renlenor.mybuilder.utils.ContactsDbUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class HiddenVsDeletePresenter : BaseMvpPresenter<HiddenVsDeleteFragmentContract.View>(), HiddenVsDeleteFragmentContract.Presenter {

    private val disposable = CompositeDisposable()

    override fun getHiddenContactsCount() {
        disposable.add(Single.create<Int> { subscriber ->
            try {
                // Opening the database and counting both happen inside the try, so any exception
                // goes through the error path below.
                val database = ContactsDbHelper.getDatabase()
                val count = ContactsDbUtils.getHiddenContactsCount(database.getReadableDatabase())
                subscriber.onSuccess(count)
            } catch (e: Exception) {
                // The emitter is checked before signalling, because in RxJava 2 an error sent to a
                // disposed emitter goes to the global undeliverable-error handler. When already
                // disposed, the error is only printed.
                if (!subscriber.isDisposed()) {
                    subscriber.onError(e)
                } else {
                    e.printStackTrace()
                }
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith((object : DisposableSingleObserver<Int>() {
            override fun onSuccess(count: Int) {
                // This runs on the main thread because of observeOn.
                mvpView.showHiddenContactsCount(count)
            }

            // On failure the error is only logged and the view receives no count.
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

        })))
    }

    override fun detachView() {
        super.detachView()
        // Disposing drops a pending count so showHiddenContactsCount is not called after detach.
        disposable.dispose()
    }
}
