/*
 * Backs the settings screen. It fetches the current user from the API, stores subscription level,
 * referrer and account type in UserManager, then tells the view either to start a subscription or
 * that one already exists. It also turns the stored contact-sync choice into a translated label.
 * The getUser request is held in one CompositeDisposable that is disposed when the view detaches.
 */
package com.renlenor.mybuilder.features.settings.presenters

import android.content.Context
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.AccountResponder
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ShareManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.data.remote.users.CheckResult
import com.renlenor.mybuilder.enums.ShareAccountType
import com.renlenor.mybuilder.features.settings.contracts.SettingsFragmentContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class SettingsFragmentPresenter(private val context: Context) : BaseMvpPresenter<SettingsFragmentContract.View>(), SettingsFragmentContract.Presenter {
    val preferences: AppConfigManager = AppConfigManager.getInstance()
    private val disposable = CompositeDisposable()
    
    override fun checkSubscription() {
        // The request runs on Schedulers.io and results arrive on the Android main thread, so
        // every view call inside this observer happens on the UI thread.
        disposable.add(App.getApiManager().apiService.getUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CheckResult>() {
                    override fun onComplete() {
                    }
                    
                    override fun onNext(checkResult: CheckResult) {
                        // success and user are both nullable; if either is null, no view method is
                        // called and the stored UserManager values stay unchanged.
                        val user = checkResult.success?.user
                        
                        if (user != null) {
                            UserManager.setSubscriptionLevel(user.subscriptionLevel)
                            UserManager.setReferredBy(user.referredBy)
                            
                            // The account type comes from a second asynchronous callback, so the
                            // view decision waits for it and always follows the two UserManager
                            // setters above.
                            ShareManager().getShareAccountType(context, object : AccountResponder() {
                                override fun onGetAccountTypeComplete(shareAccountType: ShareAccountType,
                                                                      shares: Int) {
                                    UserManager.setAccountType(shareAccountType)
                                    
                                    // Only these two ShareAccountType values open the subscription
                                    // flow; every other value is reported as already subscribed.
                                    if (shareAccountType == ShareAccountType.UserWithoutIAPSubscriptionOrFreeShares
                                            || shareAccountType == ShareAccountType.UserWithoutIAPSubscription) {
                                        getMvpView().startSubscription()
                                    } else {
                                        getMvpView().showAlreadySubscribed()
                                    }
                                }
                            })
                        }
                    }
                    
                    // A failed request is handled like an unsubscribed user, so the subscription
                    // flow opens instead of an error message.
                    override fun onError(e: Throwable) {
                        getMvpView().startSubscription()
                        e.printStackTrace()
                    }
                    
                })
        )
    }
    
    override fun detachView() {
        super.detachView()
        // Cancels a getUser request still in flight, so its onNext and onError do not run after
        // detach.
        disposable.dispose()
    }
    
    override fun checkSyncType() {
        // A decided sync shows "all" or "select" depending on auto sync, "not now" shows "none",
        // and with neither flag set the label is empty.
        if (preferences.isContactsSyncDecided()) {
            if (preferences.isContactsAutoSync()) {
                getMvpView().setSyncType(LocalizationManager.translate(context.getString
                (R.string.contacts_sync_all)))
            } else {
                getMvpView().setSyncType(LocalizationManager.translate(context.getString(R.string
                                .contacts_sync_select)))
            }
        } else if (preferences.isContactsSyncNotNow()) {
            getMvpView().setSyncType(LocalizationManager.translate(context.getString(R.string
                        .contacts_sync_none)))
        } else {
            getMvpView().setSyncType("")
        }
    }
}
