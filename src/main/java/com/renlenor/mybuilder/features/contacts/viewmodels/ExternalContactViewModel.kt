/*
 * Holds the UI state for searching, fetching, adding and editing external contacts, exposing each
 * piece as LiveData backed by a MutableLiveData field that its getter creates on first read.
 * Requests go through App.apiManager.apiService as RxJava streams that run on the io scheduler and
 * deliver on the main thread, and every subscription is added to one CompositeDisposable that
 * onCleared clears. Results reach the UI only through those mutable fields, and every write uses a
 * safe call, so a field no getter has created yet silently drops its updates. search and
 * fetchContact each refuse overlapping calls with a boolean flag, while addContact, saveContact
 * and updateSelectedPWS send a request on every call.
 */
package com.renlenor.mybuilder.features.contacts.viewmodels

import android.app.SearchManager
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.data.remote.ContactRemote
import com.renlenor.mybuilder.data.remote.user_custom_fields.PWS
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class ExternalContactViewModel: ViewModel() {

    /**
     * Variables
     */
    private val disposable = CompositeDisposable()

    // Search
    private var mutableSearchState: MutableLiveData<ContactSearchState>? = null
    /**
     * Stays null until the searches getter is read, so results posted by search before then are
     * lost.
     */
    private var mutableSearchResults: MutableLiveData<List<ContactRemote>>? = null
    /**
     * True while a search request is running; it is reset in both onNext and onError of the search
     * observer.
     */
    private var isSearchingContact = false

    // Add/edit contact
    private var mutableSelectedContact: MutableLiveData<Contact>? = null
    /**
     * Shared by createContact, addContact and saveContact; each of them writes nothing until
     * editState has been read.
     */
    private var mutableEditState: MutableLiveData<ContactEditState>? = null
    private var mutableSelectedEditContact: MutableLiveData<Contact>? = null
    private var mutableSelectedLead: MutableLiveData<Contact>? = null
    /**
     * Exposed through verifiedLead, but no method in this class writes to it.
     */
    private var mutableVerifiedLead: MutableLiveData<Contact>? = null //verified lead

    /**
     * Guards fetchContact the same way isSearchingContact guards search.
     */
    private var isFetchingContact = false

    /**
     * clear disposes the collected subscriptions but leaves the composite usable, so pending
     * responses no longer touch the LiveData fields.
     */
    override fun onCleared() {
        super.onCleared()

        disposable.clear()
    }


    /**
     * Inner classes
     */

    sealed class ContactEditState {
        /**
         * ContactEditStart comes before both add and save requests. The success states carry
         * requestSuccess.contact from the response, which may be null.
         */
        class ContactAdd(): ContactEditState()
        class ContactAddSuccess(val contact: Contact?): ContactEditState()
        class ContactEditStart(): ContactEditState()
        class ContactEditSuccess(val contact: Contact? = null): ContactEditState()
        class ContactEditFailed(val message: String): ContactEditState()
    }

    /**
     * Used by both search and fetchContact: both end with ContactSearchFinished through
     * hideLoadingView, and only fetchContact reports ContactSearchFailed.
     */
    sealed class ContactSearchState {
        class ContactSearchStart(): ContactSearchState()
        class ContactSearchFinished(): ContactSearchState()
        class ContactSearchFailed(val message: String): ContactSearchState()
    }


    /**
     * Getters
     */

    val selectedLead: LiveData<Contact>
        get() {
            // Every getter in this class follows this pattern: create once, then return the same
            // instance, so observers that subscribe at different times share one stream.
            if(mutableSelectedLead == null)
            {
                mutableSelectedLead = MutableLiveData()
            }

            return mutableSelectedLead!!
        }

    val verifiedLead: LiveData<Contact>
        get() {
            if(mutableVerifiedLead == null)
            {
                mutableVerifiedLead = MutableLiveData()
            }

            return mutableVerifiedLead!!
        }

    /**
     * Only fetches when mutableSelectedContact is still null. A later call, or a call made after
     * the contact getter created the field, returns the existing LiveData without a request,
     * whatever id is passed.
     */
    fun getContact(id: String): LiveData<Contact> {

        if(mutableSelectedContact == null)
        {
            mutableSelectedContact = MutableLiveData()

            // internalEndpoint is true, so the id goes straight to getContact, and openContact
            // posts the result into the LiveData returned below.
            fetchContact(id, this@ExternalContactViewModel::openContact,true)
        }

        return mutableSelectedContact!!
    }

    val contact: LiveData<Contact>
        get() {
            if(mutableSelectedContact == null)
            {
                mutableSelectedContact = MutableLiveData()
            }

            return mutableSelectedContact!!
        }

    /**
     * Posts nothing unless editState has already been read.
     */
    fun createContact() {
        mutableEditState?.postValue(ContactEditState.ContactAdd())
    }

    val editContact: LiveData<Contact>
        get() {
            if(mutableSelectedEditContact == null)
            {
                mutableSelectedEditContact = MutableLiveData()
            }

            return mutableSelectedEditContact!!
        }

    val editState: LiveData<ContactEditState>
        get() {
            if(mutableEditState == null)
            {
                mutableEditState = MutableLiveData()
            }

            return mutableEditState!!
        }

    /**
     * Uses setValue, so it must run on the main thread. Observers of editState then receive null
     * and must allow for it.
     */
    fun resetEditState() {
        mutableEditState?.value = null
    }

    fun resetLead() {
        mutableSelectedLead?.value = null
    }

    val searchState: LiveData<ContactSearchState>
        get() {

            if(mutableSearchState == null)
            {
                mutableSearchState = MutableLiveData<ContactSearchState>()
            }

            return mutableSearchState!!
        }

    val searches: LiveData<List<ContactRemote>>
        get() {
            if(mutableSearchResults == null)
            {
                mutableSearchResults = MutableLiveData<List<ContactRemote>>()
            }

            return mutableSearchResults!!
        }

    /**
     * Uses setValue and so needs the main thread, while openContact and openLead use postValue,
     * which can be called from any thread and delivers later on the main thread.
     */
    fun editContact(contact: Contact) {
        mutableSelectedEditContact?.value = contact
    }

    fun openContact(contact: Contact) {
        mutableSelectedContact?.postValue(contact)
    }

    fun openLead(contact: Contact) {
        mutableSelectedLead?.postValue(contact)
    }

    fun hideLoadingView() {
        mutableSearchState?.postValue(ContactSearchState.ContactSearchFinished())
    }

    /**
     * Only ACTION_SEARCH intents that carry a non-null QUERY extra start a search. Every other
     * intent is ignored.
     */
    fun handleIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            intent.getStringExtra(SearchManager.QUERY)?.also { query ->
                search(query)
            }
        }
    }

    fun search(query: String) {

        // A query that arrives while another search is running is dropped, not queued, and no
        // start state is posted for it.
        if(isSearchingContact) return
        isSearchingContact = true

        // Tell the ui we are starting the search
        mutableSearchState?.postValue(ContactSearchState.ContactSearchStart())

        // Launch search request
        App.apiManager.apiService.searchContacts(query)
            .map(ExternalContactViewModelSearchClosure)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object: Observer<List<ContactRemote>> {

            override fun onComplete() {

            }

            // subscribeOn still moves the request onto the io scheduler even though it comes after
            // observeOn, and observeOn makes these callbacks run on the main thread. The response
            // is first mapped by ExternalContactViewModelSearchClosure into the list type.
            override fun onSubscribe(d: Disposable) {
                disposable.add(d)
            }

            // Two postValue calls go to two different LiveData fields, so observers of searches
            // and of searchState are notified separately.
            override fun onNext(contacts: List<ContactRemote>) {

                // Send contacts to observers
                mutableSearchResults?.postValue(contacts)
                isSearchingContact = false

                // Hide loading view
                this@ExternalContactViewModel.hideLoadingView()
            }

            // Errors are only logged. The UI gets the same ContactSearchFinished as on success,
            // with the previous results unchanged.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                isSearchingContact = false

                // Hide loading view
                this@ExternalContactViewModel.hideLoadingView()
            }
        })
    }

    /**
     * With internalEndpoint the id goes to getContact; otherwise getCustomFields is fetched first
     * and flatMapped through ExternalContactViewModelFetchContactObsClosure(id). Both routes are
     * mapped to a Contact by ExternalContactViewModelFetchContactClosure. A call made while a
     * fetch is running returns at once, and its onFetch never runs.
     */
    fun fetchContact(id: String, onFetch: (Contact)->Unit, internalEndpoint: Boolean = false) {

        if(isFetchingContact) return
        isFetchingContact = true

        (if(internalEndpoint) // contact ID
            App.apiManager.apiService.getContact(id)
        else
            App.apiManager.apiService.getCustomFields()
                .flatMap(ExternalContactViewModelFetchContactObsClosure(id)))
            .map(ExternalContactViewModelFetchContactClosure)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object: Observer<Contact> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                // onFetch runs before the flag is reset, so if it starts another fetch, that fetch
                // is dropped.
                override fun onNext(contact: Contact) {
                    // Return through callback
                    onFetch(contact)

                    // Hide loading view
                    this@ExternalContactViewModel.hideLoadingView()

                    // Allow the next fetch
                    isFetchingContact = false
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()

                    // Hide loading view
                    this@ExternalContactViewModel.hideLoadingView()

                    // Allow the next fetch
                    isFetchingContact = false

                    // Only HTTP errors produce a failure state; any other error ends with just
                    // ContactSearchFinished.
                    if(e is HttpException) {
                        val response = e.response()
                        // string() consumes the error body, so it can be read only this once.
                        val json =  response?.errorBody()?.string()

                        if (json != null) {
                            try {
                                val requestStatus: RequestStatus? = Gson().fromJson(json, RequestStatus::class.java)

                                if (requestStatus != null) {
                                    // This post follows the Finished post from just above. Because
                                    // postValue keeps only the latest value until the main thread
                                    // runs, observers may see just this Failed state.
                                    mutableSearchState?.postValue(ContactSearchState.ContactSearchFailed(requestStatus.errorMessage))
                                    return
                                }
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                            }
                        }

                        // Fallback when the body is missing or does not parse: the HTTP status
                        // message from Retrofit.
                        mutableSearchState?.postValue(ContactSearchState.ContactSearchFailed(e.message()))
                    }
                }
            })
    }

    /**
     * Must be called on the main thread because the start state uses setValue. The contact is
     * wrapped in ContactDetail and sent as the map from toMap.
     */
    fun addContact(contact: Contact) {


        // Tell the ui we are starting the contact update
        mutableEditState?.value = ContactEditState.ContactEditStart()

        val contactDetail = ContactDetail(contact)
        App.apiManager.apiService.addContact(contactDetail.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<RequestStatus> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onNext(t: RequestStatus) {

                    // Reports the contact echoed back in the response, not the one passed in.
                    mutableEditState?.value = ContactEditState.ContactAddSuccess(t.requestSuccess.contact)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()


                    if(e is HttpException) {
                        val response = e.response()
                        val json =  response?.errorBody()?.string()

                        // Unlike fetchContact, a null body is not checked first; Gson returns null
                        // for null input, so the code falls through to the generic message.
                        try {
                            val requestStatus: RequestStatus? = Gson().fromJson(json, RequestStatus::class.java)

                            if (requestStatus != null) {
                                mutableEditState?.value = ContactEditState.ContactEditFailed(requestStatus.errorMessage)
                                return
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                    }

                    // Throwable.message is nullable, so it goes through toStringDefaultEmpty
                    // before reaching ContactEditFailed, which needs a String.
                    mutableEditState?.value = ContactEditState.ContactEditFailed(e.message.toStringDefaultEmpty())
                }

            })
    }

    /**
     * Same flow as addContact, but it calls editContact with contact.id and reports
     * ContactEditSuccess.
     */
    fun saveContact(contact: Contact) {


        // Tell the ui we are starting the contact update
        mutableEditState?.value = ContactEditState.ContactEditStart()

        val contactDetail = ContactDetail(contact)
        App.apiManager.apiService.editContact(contact.id, contactDetail.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<RequestStatus> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onNext(t: RequestStatus) {

                    // Update edit state
                    mutableEditState?.value = ContactEditState.ContactEditSuccess(t.requestSuccess.contact)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()


                    if(e is HttpException) {
                        val response = e.response()
                        val json =  response?.errorBody()?.string()

                        try {
                            val requestStatus: RequestStatus? = Gson().fromJson(json, RequestStatus::class.java)

                            if (requestStatus != null) {
                                mutableEditState?.value = ContactEditState.ContactEditFailed(requestStatus.errorMessage)
                                return
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                    }

                    mutableEditState?.value = ContactEditState.ContactEditFailed(e.message.toStringDefaultEmpty())
                }

            })
    }

    /**
     * setSelected changes the caller's PWS object before the request is sent, so that object keeps
     * the new selection even if the save fails. Errors are only logged and no state is posted.
     */
    fun updateSelectedPWS(pws: PWS, idx: Int) {

        // Set the new selected value
        pws.setSelected(idx)
        val pwsJsonString = Gson().toJson(pws)

        // Save
        App.apiManager.apiService.addCustomField("pws", pwsJsonString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<RequestStatus> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onNext(t: RequestStatus) {
                    // The local "pws" config value is updated only after the server accepts the
                    // same JSON string.
                    AppConfigManager.set("pws", pwsJsonString)

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

}
