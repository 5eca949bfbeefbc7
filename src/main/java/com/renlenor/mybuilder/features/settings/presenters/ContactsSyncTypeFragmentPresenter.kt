/*
 * Drives the contacts sync settings screen by mapping three stored preference flags to one of four
 * radio states, and by writing a new flag combination when the user picks an option. Picking all
 * or select writes the flags and soft-relaunches the app. Picking none first checks for locally
 * stored contacts and, if there are any, goes through dialogs that can delete contacts on the
 * server and then locally. Requests share one CompositeDisposable, and their results reach the
 * view on the main thread.
 */
package com.renlenor.mybuilder.features.settings.presenters

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.ContactsContract
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.database.ContactsContentProvider
import com.renlenor.mybuilder.data.managers.AnalyticsManager
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.services.ApiService
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.settings.ContactsSyncTypeFragment
import com.renlenor.mybuilder.features.settings.contracts.ContactsSyncTypeFragmentContract
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.ui.DialogFactory
import com.renlenor.mybuilder.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ContactsSyncTypeFragmentPresenter(private val context: Context)
    : BaseMvpPresenter<ContactsSyncTypeFragmentContract.View>(),
        ContactsSyncTypeFragmentContract.Presenter {

    val api: ApiService = App.getApiManager().apiService

    val preferences: AppConfigManager = AppConfigManager.getInstance()
    private val disposable = CompositeDisposable()

    /**
     * The decided flag is checked before not-now, so decided=true with auto=false gives
     * SYNC_SELECT whatever not-now holds, while decided=false with not-now=false gives
     * SYNC_UNDECIDED.
     */
    override fun checkSyncType() {
        if (preferences.isContactsSyncDecided) {
            if (preferences.isContactsAutoSync) {
                mvpView.checkRadioButtons(ContactsSyncTypeFragment.SYNC_ALL)
            } else {
                mvpView.checkRadioButtons(ContactsSyncTypeFragment.SYNC_SELECT)
            }
        } else {
            if (preferences.isContactsSyncNotNow) {
                mvpView.checkRadioButtons(ContactsSyncTypeFragment.SYNC_NONE)
            } else {
                mvpView.checkRadioButtons(ContactsSyncTypeFragment.SYNC_UNDECIDED)
            }
        }
    }

    override fun syncNone() {
        AnalyticsManager.contactsSyncNone()
        // This counts rows under the local people URI, projecting only the ID column; use closes
        // the cursor once the count is read, and a single row is enough to take the dialog path.
        if (context.contentResolver.query(ContactsContentProvider.PEOPLE_CONTENT_URI, arrayOf(ContactsContract.RawContacts._ID), null, null, null).use { it.count } > 0) {
            DialogFactory.showDeleteContactsBackupDialog(context, DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    // The neutral button hands off through a local broadcast with the
                    // delete_contacts_confirmation key instead of deleting here.
                    DialogInterface.BUTTON_NEUTRAL -> {
                        val intent = Intent("application-broadcast")
                        intent.putExtra("broadcast-key", "delete_contacts_confirmation")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        // The positive button needs a second, password-checked confirmation, and
                        // only that dialog's positive button starts deleteAllContacts.
                        ConfirmationDialog.deleteContactsConfirmationWithPassword(context, DialogInterface.OnClickListener { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                deleteAllContacts()
                            }
                        }).show()
                    }
                }
                dialog.dismiss()
            }).show()
        } else {
            // With nothing stored locally, the flags are set to the combination that checkSyncType
            // reads back as SYNC_NONE; the dialog branch above leaves the flags untouched.
            preferences.isContactsSyncNotNow = true
            preferences.isContactsSyncDecided = false
            preferences.isContactsAutoSync = false
            Utils.softRelaunch(context)
        }
    }

    /**
     * Contacts are deleted on the server first and removed locally only when the server reports
     * success; a failed status or an exception shows the error instead.
     */
    fun deleteAllContacts() {
        disposable.add(api.deleteAllContacts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<RequestStatus>() {

                    override fun onNext(t: RequestStatus) {
                        if (t.isSuccess) {
                            DeleteContactsConfirmationFragmentPresenter.deleteAllContactsLocally(preferences, context)
                        } else {
                            mvpView.showError(t.errorMessage)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        mvpView.showError(e.message)
                    }

                    override fun onComplete() {}
                })
        )
    }

    override fun syncSelect() {
        AnalyticsManager.contactsSyncSelect()
        // The flags are set to decided with auto off, which checkSyncType reads back as
        // SYNC_SELECT.
        preferences.isContactsSyncDecided = true
        preferences.isContactsSyncNotNow = false
        preferences.isContactsAutoSync = false
        Utils.softRelaunch(context)
    }

    override fun syncAll() {
        AnalyticsManager.contactsSyncAll()
        // The flags are set to decided with auto on, which checkSyncType reads back as SYNC_ALL.
        preferences.isContactsSyncDecided = true
        preferences.isContactsSyncNotNow = false
        preferences.isContactsAutoSync = true
        Utils.softRelaunch(context)
    }

    override fun isDataPolicyAgreed(): Boolean {
        return preferences.isContactsDataPolicyAgreed
    }

    override fun setDataPolicyAgreed() {
        // The local agreed flag is set only after the server stores the custom field. A failed
        // status or an error is only logged, so isDataPolicyAgreed keeps returning false.
        disposable.add(api.addCustomField("key_data_policy_agreed", "true")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RequestStatus>() {

                    override fun onNext(value: RequestStatus) {
                        if (value.isSuccess) {
                            preferences.isContactsDataPolicyAgreed = true
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {}
                }))
    }

    override fun detachView() {
        super.detachView()
        // Unlike clear, dispose cancels pending requests and makes the composite dispose any later
        // addition at once, so this presenter starts no new requests after detaching.
        disposable.dispose()
    }
}
