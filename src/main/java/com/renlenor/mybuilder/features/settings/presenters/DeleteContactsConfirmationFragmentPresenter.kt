/*
 * Deletes the user's contacts on the server and then locally, and counts the locally stored
 * contacts for the confirmation text. Both public delete entries go through one private method,
 * which hands a null email or a given address to the API call. Only a successful server status
 * leads to the companion routine, which wipes the local database, resets the contact-sync
 * preferences and soft-relaunches the app. The request's subscription is kept in a
 * CompositeDisposable that detachView disposes, so a late result is not delivered to a detached
 * view.
 */
package com.renlenor.mybuilder.features.settings.presenters

import android.content.Context

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.database.ContactsContentProvider
import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.services.ApiService
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.settings.contracts.DeleteContactsConfirmationFragmentContract
import com.renlenor.mybuilder.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class DeleteContactsConfirmationFragmentPresenter(private val context: Context) : BaseMvpPresenter<DeleteContactsConfirmationFragmentContract.View>(),
        DeleteContactsConfirmationFragmentContract.Presenter {

    val preferences: AppConfigManager = AppConfigManager.getInstance()
    val api: ApiService = App.apiManager.apiService
    private val disposable = CompositeDisposable()

    /**
     * The email is passed to the API unchanged: deleteAllContacts sends null and sendCopyContacts
     * sends the user's address.
     */
    private fun deleteAllContacts(email:String?) {
        // subscribeOn runs the request on an IO thread, and observeOn brings the callbacks back to
        // the main thread so they can touch mvpView.
        disposable.add(api.deleteAllContacts(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<RequestStatus>() {
                    override fun onNext(requestStatus: RequestStatus) {
                        // A status with isSuccess false shows the server's errorMessage and leaves
                        // the local contacts untouched.
                        if (requestStatus.isSuccess) {
                            deleteAllContactsLocally(preferences, context)
                        } else {
                            mvpView.showError(requestStatus.errorMessage)
                        }
                    }

                    // Network or parsing failures arrive here, and the exception message may be
                    // null.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        mvpView.showError(e.message)
                    }

                    override fun onComplete() {

                    }
                }))
    }

    override fun deleteAllContacts() {
        deleteAllContacts(null)
    }

    override fun checkNumOfContacts() {

        // Only the _id column is requested because just the row count is used.
        val cursorForCount = context.getContentResolver().query(
                ContactsContentProvider.PEOPLE_CONTENT_URI, arrayOf("_id"), null, null, null)
        var numOfContacts = 0
        // use closes the cursor afterwards, and a null cursor counts as 0 contacts.
        cursorForCount.use {
            numOfContacts = it?.getCount() ?: 0
        }
        var translatedString = LocalizationManager.translate(context.getString(R.string.contacts_delete_count))
        // The CONTACT_COUNT placeholder is matched ignoring case, so "Delete contact_count
        // contacts?" with 12 rows becomes "Delete 12 contacts?".
        translatedString = translatedString.replace("CONTACT_COUNT", numOfContacts.toString(), true)
        mvpView.showNumOfContacts(translatedString)
    }

    override fun sendCopyContacts(email: String) {
        deleteAllContacts(email)
    }

    override fun detachView() {
        super.detachView()
        disposable.dispose()
    }

    companion object {
        /**
         * DeleteContactsFragmentPresenter shares this routine. The relaunch comes last so that the
         * restarted app starts with the database already cleared and the sync flags already
         * written.
         */
        fun deleteAllContactsLocally(preferences: AppConfigManager, context: Context){
            ContactsDbHelper.clearDatabase()
            preferences.setContactsSyncNotNow(true)
            preferences.setContactsSyncDecided(false)
            preferences.setContactsAutoSync(false)
            preferences.setDeletedContactsSuccess(true)
            Utils.softRelaunch(context)
        }
    }
}
