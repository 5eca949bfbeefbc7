/*
 * Presents a contacts list backed by the app's contacts content provider and keeps it in step with
 * a background sync service and a remote API. getContacts builds a selection from the active tab
 * and search text, queries on an io thread, optionally enriches rows with emails and addresses,
 * maps, flattens and filters them, then hands the list to the view on the main thread. Swipes
 * rewrite a contact's folders locally and push the tag to the API. A 100 ms poll of the sync
 * service reloads the list when a sync ends. The remaining methods store sync and data-policy
 * choices in preferences and decide which panels the view shows.
 */
package com.renlenor.mybuilder.features.people_feed.presenters

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import android.util.Log

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.database.ContactsContentProvider
import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.data.managers.AnalyticsManager
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.data.services.ApiService
import com.renlenor.mybuilder.data.services.ContactsSyncService
import com.renlenor.mybuilder.features.contacts.presenters.ContactDetailPresenter
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.people_feed.ContactsFilter
import com.renlenor.mybuilder.features.people_feed.contracts.ContactsMvpContract
import com.renlenor.mybuilder.utils.ContactsDbUtils
import com.renlenor.mybuilder.utils.ErrorType

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class ContactsPresenter(private val fragment: Fragment) : BaseMvpPresenter<ContactsMvpContract.View>(), ContactsMvpContract.Presenter {

    companion object {
        /**
         * Tag for the Log calls in assignContact.
         */
        private val TAG = ContactsPresenter::class.java.simpleName
        private const val SELECTION = "full_name like ?"
        private const val SELECTION_FILTER = "full_name like ? and folders like ?"

        /**
         * Returns false for null. For All and Search it returns true only when the address or
         * email flag is set; any other filter subtype always counts as filtering.
         */
        @JvmStatic
        fun isFiltering(state: ContactsFilter?): Boolean {
            return when (state) {
                null -> false
                is ContactsFilter.All -> state.address || state.email
                is ContactsFilter.Search -> state.address || state.email
                else -> true
            }
        }
    }

    /**
     * Written only from the poll observer on the main thread; it records that a sync was seen
     * running, so that its end can be detected.
     */
    private var isUpdating: Boolean = false
    /**
     * Throws at construction if the fragment has no context yet, so the presenter must be built
     * after the fragment is attached.
     */
    private val context: Context = fragment.context!!
    private var sortType: String? = null
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Replaced rather than cleared in getContacts, because a disposed CompositeDisposable
     * immediately disposes anything added to it later.
     */
    private var contactsDisposable: CompositeDisposable = CompositeDisposable()
    private val apiService: ApiService = App.apiManager.apiService
    private val preferences: AppConfigManager = AppConfigManager.getInstance()
    private var state: ContactsFilter? = ContactsFilter.All()
    override var searchString: String = ""
    /**
     * Built once with the empty initial search text; getContacts overwrites index 0 in place each
     * time, so the array's contents change but the array itself is never replaced.
     */
    private val SELECTION_ARGS = arrayOf(searchString)
    /**
     * Aliases one of the two argument arrays, so writes through it change whichever array the
     * current tab selected.
     */
    private var selectionArgs = SELECTION_ARGS
    private var selectionInit = SELECTION
    private var filterString = "%Hot%"
    /**
     * Index 1 is overwritten by setTab with the Hot or Cold pattern before this array is used.
     */
    private val SELECTION_FILTER_ARGS = arrayOf(searchString, filterString)

    /*CONTACTS MISSING INFO*/

    private fun initContactsMissingInfo() {
        // Runs from the success path of getContacts, so the missing-info count is refreshed after
        // each list load.
        val db = ContactsDbHelper.getDatabase()
        mvpView.setContactsMissingInfo(ContactsDbUtils.getContactsMissingInfo(db.readableDatabase))
    }

    /*CONTACTS*/

    override fun initContacts() {
        initServiceObserver()
    }

    /**
     * Picks the selection and its argument array for the next getContacts. Tab 0 matches on name
     * only; tabs 1 and 2 also require folders to contain Hot or Cold. Any other position leaves
     * the previous choice in place.
     */
    override fun setTab(position: Int){
        when(position){
            0 -> {
                selectionArgs = SELECTION_ARGS
                selectionInit = SELECTION
            }
            1 -> {
                selectionArgs = SELECTION_FILTER_ARGS
                selectionInit = SELECTION_FILTER
                filterString = "%Hot%"
                selectionArgs[1] = filterString
            }
            2 -> {
                selectionArgs = SELECTION_FILTER_ARGS
                selectionInit = SELECTION_FILTER
                filterString = "%Cold%"
                selectionArgs[1] = filterString
            }
        }
    }

    /**
     * The state parameter, not the field, drives the map and filter steps, so a later change to
     * the field cannot alter a query already in flight.
     */
    override fun getContacts(search: String?, state: ContactsFilter) {
        this.state = state
        // Disposing the previous load first keeps a slower earlier query from delivering its list
        // after this one.
        contactsDisposable.dispose()
        contactsDisposable = CompositeDisposable()
        mvpView.showProgress(true, isFiltering(state))
        contactsDisposable.add(
                Observable.create(ObservableOnSubscribe<List<ContactDetail>> { emitter ->
                    try {
                        this.searchString = search ?: ""
                        // Wraps the search in wildcards for the LIKE match; for example a search
                        // of "ann" becomes "%ann%", and null becomes "%%", which matches every
                        // name.
                        selectionArgs[0] = "%$searchString%"
                        sortType = UserManager.getPeopleSort()
                        // Name sorts get a secondary key so equal first or last names are ordered
                        // by the other name; any other sort value is used as the ORDER BY text
                        // unchanged.
                        var sort = sortType
                        when (sortType) {
                            "first_name" -> sort = "first_name, last_name"
                            "last_name" -> sort = "last_name, first_name"
                        }
                        // Hidden contacts are excluded on every tab.
                        val selection = selectionInit + " AND folders NOT LIKE '%Hidden%'"
                        // The GROUP BY clause is carried inside the selection text, so it groups
                        // by full_name only when the provider places the selection at the end of
                        // the statement it builds. On tab 1 with search "ann" the full text is
                        // "full_name like ? and folders like ? AND folders NOT LIKE '%Hidden%'
                        // GROUP BY full_name" with arguments "%ann%" and "%Hot%".
                        val sub =  selection + " GROUP BY full_name"
                        val cursor = context.contentResolver.query(ContactsContentProvider.PEOPLE_CONTENT_URI, null, sub , selectionArgs, "$sort COLLATE NOCASE")
                        val contacts = ArrayList<ContactDetail>()
                        // A null cursor produces an empty list rather than an error.
                        cursor?.let {
                            if (it.moveToFirst()) {
                                do {
                                    contacts.add(ContactDetail(cursor))
                                } while (it.moveToNext())
                            }
                            it.close()
                        }
                        emitter.onNext(contacts)
                        emitter.onComplete()
                    } catch (e: Exception) {
                        // Once the emitter is disposed, onError would be routed to RxJava's global
                        // error handler, so the exception is only printed.
                        if (!emitter.isDisposed)
                            emitter.onError(e)
                        else
                            e.printStackTrace()
                        return@ObservableOnSubscribe
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .map {
                            // get all contacts and emails and addresses
                            if (state.email && state.address) {
                                // When both flags are set, addresses are looked up on the
                                // email-enriched list, so each contact carries both.
                                val emails = ContactsDbHelper.getEmails(it)
                                ContactsDbHelper.getContactsWithAddresses(context, emails)
                            }
                            // get only emails
                            else if (state.email)
                                ContactsDbHelper.getEmails(it)
                            // get only contacts with address
                            else if (state.address)
                                ContactsDbHelper.getContactsWithAddresses(context, it)
                            else
                                it
                        }
                        .map(ContactsPresenterGetContactsSentSamplesMapper(state))
                        .flatMap(ContactsPresenterGetContactsListToItems) // flat all lists to single list
                        .filter(ContactsPresenterGetContactsStateFilter(state))
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<List<ContactDetail>>() {
                            override fun onSuccess(contacts: List<ContactDetail>) {

                                // While a swipe flow is active and the list is non-empty, the view
                                // returns to launch steps and none of the list, progress or panel
                                // updates below run.
                                if (mvpView.isSwipeStart() && !contacts.isEmpty()) {
                                    mvpView.goBackToLaunchSteps()
                                    return
                                } else {
                                    // The second argument is true only when auto-sync is off.
                                    mvpView.setContacts(contacts, !preferences.isContactsAutoSync(), true)
                                    mvpView.playRefreshSound()
                                    mvpView.switchTabs()
                                    // Search and filter flags let the view choose which
                                    // empty-state message to show.
                                    decideView(contacts.isEmpty(), searchString.isNotEmpty(), isFiltering(state))
                                    initContactsMissingInfo()
                                    mvpView.showProgress(false, false)
                                }
                            }

                            override fun onError(e: Throwable) {
                                mvpView.showProgress(false, false)
                                mvpView.showError(ErrorType.newInstance(e))
                            }
                        })
        )
    }

    override fun refreshContacts() {
        // Reloads only when the stored sort differs, ignoring case, from the sort used by the last
        // load; before any load sortType is null, so a non-null stored sort triggers a load.
        if (!UserManager.getPeopleSort().equals(sortType, true))
            getContacts(searchString, state ?: ContactsFilter.All())
    }

    override fun swipeContact(designation: String, contactId: String, isHotMovement: Boolean) {
        // Maps the external contact id to the internal row id used for the provider URI and the
        // lookups.
        val id = ContactsDbHelper.getInternalContactId(contactId)
        val contactDetail = ContactsDbHelper.getContactById(id)

        // Contacts flagged as missing info cannot be tagged; the view is asked to show what is
        // missing instead.
        if (contactDetail != null && !contactDetail.isMissingInfo) {

            // Swiping in the direction of the current tag clears it, and any other swipe sets it.
            // For example a contact in "Hot" swiped hot gets "", while the same contact swiped
            // cold gets "Cold".
            val tag = if (designation.contains("Hot") && isHotMovement || designation.contains("Cold") && !isHotMovement)
                ""
            else
                if (isHotMovement)
                    "Hot"
                else
                    "Cold"

            val analyticsTag = when {
                tag == "" -> "unmark"
                isHotMovement -> "hot"
                else -> "cold"
            }

            AnalyticsManager.swipeOnListing(analyticsTag)

            val info = ContentValues()
            // Replaces the whole folders value with the single tag, so any other folder names
            // stored in it are dropped.
            info.put("folders", tag)

            context.contentResolver?.update(
                    ContentUris.withAppendedId(ContactsContentProvider.PEOPLE_CONTENT_URI, id.toLong()),
                    info,
                    null,
                    null
            )

            // Read again after the update so that the folders value sent to the API is the new
            // tag.
            val contact = ContactsDbHelper.getContactById(id)

            when {
                contact != null -> {
                    // A positive API id means the contact already exists remotely and only needs
                    // its tags edited; otherwise it is created first.
                    if (contact.apiContactId > 0)
                        assignContact(contact.apiContactId.toString(), contact)
                    else
                        addContactToApi(contact)
                }
            }

        } else {
            mvpView.showMissingInfo(contactId)
        }
    }

    @SuppressLint("CheckResult")
    private fun addContactToApi(contactDetail: ContactDetail) {
        // Not added to the disposable, so this request outlives detachView; the error handler
        // checks isViewAttached for that reason.
        apiService.addContact(contactDetail.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RequestStatus>() {
                    override fun onNext(value: RequestStatus) {
                        if (value.requestSuccess != null) {
                            // The response may carry the id under either field name; contactId is
                            // preferred.
                            val id = if (value.requestSuccess.contactId != null) value.requestSuccess.contactId else value.requestSuccess.contact_id
                            contactDetail.apiContactId = id.toLong()
                            // Saving the new API id locally makes the next swipe take the edit
                            // path instead of creating the contact again.
                            ContactsDbHelper.saveContact(contactDetail)
                            assignContact(id, contactDetail)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (isViewAttached)
                            mvpView.showError(ErrorType.newInstance(e))
                    }

                    override fun onComplete() {}
                })
    }

    private fun assignContact(id: String, contactDetail: ContactDetail) {
        val map = hashMapOf<String, String>()
        // The contact's folders value is sent as tags_complete; the result is only logged.
        map.put("tags_complete", contactDetail.folders)

        disposable.add(
                apiService.editContact(id, map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<RequestStatus>() {
                            override fun onNext(value: RequestStatus) {
                                if (value.requestSuccess != null) {
                                    Log.d(TAG, "Success: " + value.requestSuccess?.contactId)
                                } else if (value.error != null) {
                                    Log.d(TAG, "Error: " + value.error?.message)
                                }
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                if (isViewAttached)
                                    mvpView.showError(ErrorType.newInstance(e))
                            }

                            override fun onComplete() {}
                        })
        )
    }

    private fun initServiceObserver() {
        // Reset so that a flag left from an earlier watch cannot trigger a reload on the first
        // false reading.
        isUpdating = false
        disposable.add(Observable.create<Boolean> {
            emitter ->
            while (true) {
                try {
                    emitter.onNext(ContactsSyncService.isInstanceCreated() || ContactsSyncService.isJobServiceOn(context))
                    Thread.sleep(100)
                } catch (e: Exception) {
                    if (!emitter.isDisposed)
                        emitter.onError(e)
                    else
                        e.printStackTrace()
                    return@create
                }
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Boolean>() {
                    override fun onNext(updating: Boolean) {
                        // Only a true-to-false transition reloads. For readings true, true, false,
                        // false, one reload runs on the first false, and the second false does
                        // nothing because isUpdating is already reset.
                        if (updating)
                            isUpdating = true
                        else if (isUpdating) {
                            isUpdating = false
                            getContacts(null, state ?: ContactsFilter.All())
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        mvpView.showError(ErrorType.newInstance(e))
                    }

                    override fun onComplete() {}
                })
        )
    }

    private fun permissionsGranted(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    override fun refreshContacts(quickSync: Boolean) {
        // Syncing needs the data-policy agreement; without it, the refresh indicator is stopped
        // and nothing is started.
        if (!preferences.isContactsDataPolicyAgreed()) {
            mvpView.setRefreshing(false)
            return
        }

        // A new sync is started only when no sync service is running and the user has made a sync
        // decision; otherwise the call does nothing.
        if (!ContactsSyncService.isInstanceCreated() && !ContactsSyncService.isJobServiceOn(context)) {
            if (preferences.isContactsSyncDecided()) {
                if (!quickSync)
                    UserManager.setSyncProgress(0)

                val sync = Intent(context, ContactsSyncService::class.java)

                // Auto-sync with quickSync gives SYNC_ALL_QUICK, and auto-sync without it gives
                // SYNC_ALL_LONG. Manual sync always gives SYNC_SELECT, whatever quickSync is.
                var type = ContactsSyncService.SYNC_ALL_LONG

                if (preferences.isContactsAutoSync()) {
                    if (quickSync)
                        type = ContactsSyncService.SYNC_ALL_QUICK
                } else
                    type = ContactsSyncService.SYNC_SELECT

                sync.putExtra("sync_type", type)

                context.startService(sync)
            }
        }
    }

    override fun addContacts(contacts: List<String>) {
        mvpView.showProgress(true, false)
        disposable.add(Observable.create<Boolean> {
            emitter ->
            try {
                // Stores the chosen ids on the io thread. On success a quick sync is requested,
                // which starts only if the conditions in refreshContacts hold; on error only the
                // progress indicator is hidden.
                ContactsDbUtils.addSelectedContactsIds(context, contacts)
                emitter.onNext(true)
                emitter.onComplete()
            } catch (e: Exception) {
                if (!emitter.isDisposed)
                    emitter.onError(e)
                else
                    e.printStackTrace()
                return@create
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Boolean>() {
                    override fun onNext(aBoolean: Boolean) {}

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        mvpView.showProgress(false, false)
                    }

                    override fun onComplete() {
                        refreshContacts(true)
                        mvpView.showProgress(false, false)
                    }
                })
        )
    }

    /*DECISION DIALOG*/

    override fun setSyncType(autosync: Boolean) {
        preferences.setContactsSyncDecided(true)
        preferences.setContactsAutoSync(autosync)
    }

    override fun requestSync() {
        // Without the contacts permission the view asks for it. With auto-sync a full long sync
        // starts; otherwise the selection screen opens and the local list is loaded.
        if (!permissionsGranted())
            mvpView.requestPermission(preferences.isContactsAutoSync())
        else if (preferences.isContactsAutoSync()) {
            mvpView.showProgress(true, false)
            refreshContacts(false)
        } else {
            mvpView.startSelectActivity()
            mvpView.showProgress(true, false)
            getContacts(null, state ?: ContactsFilter.All())
        }
    }

    /* DATA POLICY DIALOG */

    override fun syncAll() {
        mvpView.showProgress(true, false)
        AnalyticsManager.contactsSyncAll()
        // The agreement is stored before refreshContacts runs, so its data-policy check passes in
        // this same call.
        agreeDataPolicy()
        preferences.setContactsSyncDecided(true)
        preferences.setContactsAutoSync(true)
        preferences.setContactsSyncNotNow(false)
        refreshContacts(false)
        decideView(true, false)
    }

    private fun agreeDataPolicy() {
        preferences.setContactsDataPolicyAgreed(true)
        // The local flag is set before the request and is not reverted if the request fails.
        disposable.add(apiService.addCustomField("key_data_policy_agreed", true.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RequestStatus>() {
                    override fun onNext(value: RequestStatus) {
                        preferences.setContactsDataPolicyAgreed(true)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (isViewAttached)
                            mvpView.showError(ErrorType.newInstance(e))
                    }

                    override fun onComplete() {}
                }))
    }

    /**
     * Leaves the auto-sync flag unchanged, so the sync that refreshContacts starts depends on the
     * stored setting.
     */
    override fun syncSelect() {
        AnalyticsManager.contactsSyncSelect()
        agreeDataPolicy()
        preferences.setContactsSyncDecided(true)
        preferences.setContactsSyncNotNow(false)
        decideView(true, false)
        refreshContacts(false)
        mvpView.startSelectActivity()
    }

    override fun syncNotNow() {
        AnalyticsManager.contactsSyncNone()
        // With decided false and not-now true, isSyncDecided reports false and decideView passes
        // false as its second argument to showSyncDecision.
        preferences.setContactsSyncDecided(false)
        preferences.setContactsSyncNotNow(true)
        decideView(true, false)
    }

    override fun isNotNow() = preferences.isContactsSyncNotNow()

    /**
     * A stored decision does not count while "not now" is set.
     */
    override fun isSyncDecided() = preferences.isContactsSyncDecided() && !preferences.isContactsSyncNotNow()

    fun syncDeniedPermissions() {
        preferences.setContactsSyncDecided(true)
        decideView(true, false)
    }

    fun updateApiContact(contactId: String?) {
        // A null id does nothing; any failure shows the default error.
        if (contactId != null)
            disposable.add(
                    ContactDetailPresenter.getAndSaveContact(ContactsDbHelper.getContactById(contactId))
                            .subscribeWith(object : DisposableObserver<ContactDetail>() {
                                override fun onNext(contact: ContactDetail) {
                                    mvpView.showContactUpdated(contact.fullName)
                                }

                                override fun onError(e: Throwable) {
                                    mvpView.showError(ErrorType.DEFAULT)
                                }

                                override fun onComplete() {}
                            })
            )
    }

    /* VIEW DECIDER */

    private fun decideView(empty: Boolean, search: Boolean, filters: Boolean = false) {
        // With the permission granted, the list or its empty state is shown.
        if (permissionsGranted()) {
            mvpView.showPermissionsRequired(false)
            mvpView.showContacts(empty, search, filters)
        } else
            if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
                mvpView.showPermissionsRequired(true)
            else
                preferences.setContactsSyncDecided(false)

        val decision = !preferences.isContactsSyncDecided()

        // For example, decided false and not-now false give showSyncDecision(true, true).
        mvpView.showSyncDecision(decision, !preferences.isContactsSyncNotNow())
    }

    /* DATA POLICY DECIDER */

    override fun showDataPolicy(show: Boolean) {
        // Until the policy is agreed, only the policy dialog is shown. After that, show chooses
        // the sync: true syncs everything and false opens selection.
        if (!preferences.isContactsDataPolicyAgreed())
            mvpView.showDataPolicy(show)
        else
            if (show) syncAll()
            else syncSelect()
    }

    /*LIFECYLE*/

    override fun detachView() {
        super.detachView()
        // The disposable field is never replaced, so after this any later addContacts,
        // agreeDataPolicy, assignContact or updateApiContact subscription is disposed as soon as
        // it is added. getContacts still works because it creates a new composite.
        disposable.dispose()
        contactsDisposable.dispose()
    }

    /**
     * Falls back to an unfiltered All state when no state has been stored.
     */
    fun getState(): ContactsFilter = state ?: ContactsFilter.All()
}
