/*
 * Deletes the user's account once a typed confirmation matches. On success from the server, the
 * stored username is cleared and success is shown. A failed status or a network error is shown as
 * an error message.
 */
package com.renlenor.mybuilder.features.settings.presenters

import android.annotation.SuppressLint
import android.content.Context

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.data.services.ApiService
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.settings.contracts.DeleteAccountFragmentContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class DeleteAccountFragmentPresenter(private val context: Context)
    : BaseMvpPresenter<DeleteAccountFragmentContract.View>(),
        DeleteAccountFragmentContract.Presenter {

    private val disposable = CompositeDisposable()
    val api: ApiService = App.getApiManager().apiService

    @SuppressLint("CheckResult")
    override fun deleteAccount(password: String?) {
        // The entry must equal the translated word for delete, in any capitalisation; on a
        // mismatch no request is sent and a translated error is shown.
        if (password.equals(LocalizationManager.translate(context.getString(R.string.delete)), ignoreCase = true)) {
            disposable.add(api.deleteAccount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<RequestStatus>() {

                        override fun onNext(t: RequestStatus) {
                            if (t.isSuccess) {
                                UserManager.setUsername(null)
                                mvpView.showSuccess()
                            } else {
                                mvpView.showError(t.errorMessage)
                            }
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            mvpView.showError(e.message)
                        }

                        override fun onComplete() {}
                    }))
        } else {
            mvpView.showError(LocalizationManager.translate(context.getString(R.string.delete_password_incorrect)))
        }
    }

    override fun detachView() {
        super.detachView()
        // Clear cancels pending requests but keeps the composite usable, so a request added after
        // a later attach still runs.
        disposable.clear()
    }
}
