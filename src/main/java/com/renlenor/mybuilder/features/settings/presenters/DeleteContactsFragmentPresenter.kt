/*
 * Backs the first contact-deletion screen. It checks whether any contacts are stored locally,
 * deletes them through the API, or sends an in-process broadcast asking the host to show the
 * confirmation screen. On a successful delete it calls
 * DeleteContactsConfirmationFragmentPresenter's companion routine, so both screens leave the same
 * local state and relaunch the app. The pending request is disposed in detachView.
 */
package com.renlenor.mybuilder.features.settings.presenters

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.database.ContactsContentProvider
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.services.ApiService
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.settings.contracts.DeleteContactsFragmentContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class DeleteContactsFragmentPresenter(private val context: Context) : BaseMvpPresenter<DeleteContactsFragmentContract.View>(),
        DeleteContactsFragmentContract.Presenter {

    private val api: ApiService = App.apiManager.apiService
    private val preferences: AppConfigManager = AppConfigManager.getInstance()
    private val disposable = CompositeDisposable()

    override fun deleteAllContacts() {
        // This overload takes no email, unlike the confirmation presenter, which passes null or an
        // address.
        disposable.add(api.deleteAllContacts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<RequestStatus>() {
                    override fun onNext(requestStatus: RequestStatus) {
                        if (requestStatus.isSuccess) {
                            // The local wipe runs only after the server reports success.
                            DeleteContactsConfirmationFragmentPresenter.deleteAllContactsLocally(preferences, context)
                        } else {
                            mvpView.showError(requestStatus.errorMessage)
                        }
                    }

                    // The failure is only shown to the user, and nothing local changes.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        mvpView.showError(e.message)
                    }

                    override fun onComplete() {

                    }
                }))
    }

    override fun backupDeleteContacts(){
        //go to backup & delete fragment
        val intent = Intent("application-broadcast")
        // The action string and the "broadcast-key" value must match what the receiver registered
        // with LocalBroadcastManager expects. Delivery stays inside this app's process.
        intent.putExtra("broadcast-key", "delete_contacts_confirmation")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun checkContactsPresent() {
        val cursorForCount = context.getContentResolver().query(
                ContactsContentProvider.PEOPLE_CONTENT_URI, arrayOf("_id"), null, null, null)
        cursorForCount.use {
            // The view hears "no contacts" only for a non-null, empty cursor, so a null cursor is
            // treated as having contacts.
            mvpView.showNoContacts(it != null && it.getCount() == 0)
        }
    }

    override fun detachView() {
        super.detachView()
        // Disposing cancels an in-flight delete so its callbacks cannot reach a detached view.
        disposable.dispose()
    }

}
