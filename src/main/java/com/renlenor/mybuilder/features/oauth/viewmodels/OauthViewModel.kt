/*
 * Holds OAuth state for a screen: a token and a prompt state exposed as LiveData, plus two API
 * calls whose subscriptions share one CompositeDisposable that is cleared in onCleared.
 * checkCreditsUpToDate fetches the allowance summary on an IO thread and stores it on the main
 * thread. When the summary needs a login, it posts OAuthPrompt the first time and OAuthNeeded
 * after that. updateToken sends the stored access token as a custom field. The MutableLiveData
 * holders are created only when token or state is first read, so the setters do nothing before
 * that.
 */
package com.renlenor.mybuilder.features.oauth.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.samples.data.Credits.AllowanceSummaryResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class OauthViewModel : ViewModel() {
    private val disposable = CompositeDisposable()
    private var mutableToken: MutableLiveData<String>? = null
    private var mutableState: MutableLiveData<OAuthState>? = null

    val token: LiveData<String>
        get() {
            if (mutableToken == null) {
                mutableToken = MutableLiveData()
            }
            return mutableToken!!
        }

    val state: LiveData<OAuthState>
        get() {
            if (mutableState == null) {
                mutableState = MutableLiveData()
            }
            return mutableState!!
        }

    /**
     * The private constructor lets only the two nested classes extend OAuthState.
     */
    abstract class OAuthState private constructor() {
        class OAuthPrompt : OAuthState()
        class OAuthNeeded : OAuthState()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any pending request so its callbacks do not run after the ViewModel is gone.
        disposable.clear()
    }

    /**
     * This sets value, so it must be called on the main thread; a null newAccessToken clears the
     * token.
     */
    fun postToken(newAccessToken: String?) {
        mutableToken?.value = newAccessToken
    }

    fun resetToken() {
        mutableToken?.value = null
    }

    fun resetState() {
        mutableState?.value = null
    }

    fun checkCreditsUpToDate() {
        disposable.add(
            App.apiManager.apiService.creditsSummary
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<AllowanceSummaryResponse>() {
                    override fun onSuccess(summaryResponse: AllowanceSummaryResponse) {

                        App.dataManager.clearAllowanceSummary()
                        App.dataManager.addObject(summaryResponse.allowanceSummary.realmObject)

                        if (summaryResponse.allowanceSummary.needsLogin()) {
                            // The first-time flag is turned off before posting, so later
                            // login-needed results post OAuthNeeded instead of the prompt.
                            if (AppConfigManager.isFirstTimeOAuthDialog()) {
                                AppConfigManager.setFirstTimeOAuthDialog(false)
                                mutableState?.value = OAuthState.OAuthPrompt()
                            } else {
                                mutableState?.value = OAuthState.OAuthNeeded()
                            }
                        }
                    }

                    // Failures are only logged; the stored summary and the state stay as they
                    // were.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        )
    }

    fun updateToken() {
        disposable.add(
            App.apiManager.apiService
                .addCustomField(
                    "external_access_token",
                    AppConfigManager.getInstance().accessToken
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RequestStatus>() {
                    // The RequestStatus reply is not used.
                    override fun onNext(requestStatus: RequestStatus) {

                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        )
    }
}
