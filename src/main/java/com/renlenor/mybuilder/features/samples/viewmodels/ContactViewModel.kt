/*
 * Holds the state of picking a contact as lazily created LiveData: the picked recipient, its
 * detail record, an init flag and a picker state. selectRecipient fills the recipient and reads
 * its detail from ContactsDbHelper by recipient id. selectContactEmail and selectContactAddress
 * then replace the recipient with a copy that differs in one field, and do nothing while none is
 * picked. editContact and updateContact both act on the current detail. The update runs on the io
 * scheduler and publishes on the main thread, and it is tracked by a disposable that onCleared
 * clears.
 */
package com.renlenor.mybuilder.features.samples.viewmodels

import android.Manifest
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat

import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.features.contacts.presenters.ContactDetailPresenter
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment.Address
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel.PickerState
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel.Recipient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ContactViewModel: ViewModel() {

    /**
     * Collects the updateContact subscription, so clearing it in onCleared stops a late result
     * from being written to a view model that is gone.
     */
    private val disposable = CompositeDisposable()

    /**
     * Each LiveData is created on first use by its getter or by a setter. While one is still null,
     * every write through ?. is skipped without error.
     */
    private var contactPicked: MutableLiveData<Recipient>? = null
    private var contactDetailed: MutableLiveData<ContactDetail>? = null
    private var contactInit: MutableLiveData<Boolean>? = null
    private var state: MutableLiveData<PickerState>? = null

    override fun onCleared() {
        super.onCleared()

        disposable.clear()
    }

    /**
     * Replaces the picked recipient with a copy carrying the given email, which may be null. The
     * let runs only when a recipient is already set, so calling this before selectRecipient
     * changes nothing.
     */
    fun selectContactEmail(email: String?) {

        contactPicked?.value?.let {contact ->

            contactPicked?.value = Recipient(
                    apiContactId = contact.apiContactId,
                    apiEmailMain = email,

                    fullName = contact.fullName,
                    photoUrl = contact.photoUrl,

                    formattedAddress = contact.formattedAddress,

                    id = contact.id,

                    address = contact.address)

        }

    }

    /**
     * Selects [Address]
     *
     * @param address
     * */
    fun selectContactAddress(address: Address) {
        // The branches are checked in order, so an address equal to the return address reports
        // AddressReturnSame even when its country is unsupported. Either error leaves the
        // recipient untouched, and it reaches observers only if getState has already created the
        // state LiveData.
        when {
            ContactsPickerViewModel.returnAddressSame(address) -> state?.value = PickerState.AddressReturnSame()
            !ContactsPickerViewModel.isCountrySupported(address.country) -> state?.value = PickerState.IncorrectCountry()

            else -> {
                // Only the address changes in the copy; all other fields are carried over from the
                // current recipient.
                contactPicked?.value?.let {contact ->

                    contactPicked?.value = Recipient(
                            apiContactId = contact.apiContactId,
                            apiEmailMain = contact.apiEmailMain,

                            fullName = contact.fullName,
                            photoUrl = contact.photoUrl,

                            formattedAddress = contact.formattedAddress,

                            id = contact.id,

                            address = address)

                }
            }
        }
    }

    /**
     * Returns the same instance on every call. It has no value until selectRecipient or a later
     * copy sets one.
     */
    fun getRecipient(): LiveData<Recipient> {

        if (contactPicked == null) contactPicked = MutableLiveData()
        return contactPicked!!

    }

    fun getState(): LiveData<PickerState> {

        // Ok is assigned only when the LiveData is first created. After resetContact sets it to
        // null, later calls return the existing object without restoring Ok.
        if (state == null) {
            state = MutableLiveData()
            state?.value = PickerState.Ok()
        }
        return state!!

    }

    /**
     * Shares its instance with presetContact and selectRecipient, so observers see whichever of
     * the two wrote last.
     */
    fun getContactDetails(): LiveData<ContactDetail> {

        if (contactDetailed == null) {
            contactDetailed = MutableLiveData()
        }
        return contactDetailed!!
    }

    /** Shows a contact that was not picked as a recipient yet. */
    fun presetContact(contact: ContactDetail?) {
        if (contactDetailed == null) contactDetailed = MutableLiveData()
        contactDetailed?.value = contact
    }

    /**
     * Clears values but keeps the LiveData objects, so observers stay attached and receive null
     * and must handle it. Fields never created stay null.
     */
    fun resetContact() {

        state?.value = null
        contactInit?.value = null
        contactDetailed?.value = null
        contactPicked?.value = null

    }

    fun selectRecipient(recipient: Recipient): LiveData<Boolean> {

        // A fresh LiveData is made on every call, so whoever observed an earlier return value gets
        // no further updates from it.
        contactInit = MutableLiveData()
        contactInit?.value = true

        if (contactPicked == null) contactPicked = MutableLiveData()
        contactPicked?.value = recipient

        if (contactDetailed == null) contactDetailed = MutableLiveData()
        // The detail is read synchronously on the calling thread, replacing any value set by
        // presetContact.
        contactDetailed?.value = ContactsDbHelper.getContactById(recipient.id)

        return contactInit!!

    }

    /**
     * Starts contact edition, or requests the contacts write permission if it is missing
     * */
    fun editContact(fragment: Fragment) {

        // Throws NullPointerException when the fragment has no context. Otherwise it passes the
        // current detail, which may be null, to the presenter.
        fragment.context?.let {context ->

            if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

                ContactDetailPresenter.editContact(fragment, contactDetailed?.value, null)

            } else {
                // The permission result comes back to the fragment's own callback with request
                // code 4.
                fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_CONTACTS), 4)
            }
        } ?: throw NullPointerException()


    }

    /**
     * Reloads and saves the current contact detail, then publishes the result
     *
     * See:
     *   * [ContactDetailPresenter.getAndSaveContact]
     * */
    @SuppressLint("CheckResult")
    fun updateContact() {
        // Each detail the presenter emits replaces contactDetailed on the main thread. On error
        // the stack trace is only printed and the detail keeps its old value. Results are lost if
        // the LiveData was never created.
        disposable.add(ContactDetailPresenter.getAndSaveContact(contactDetailed?.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ContactDetail>() {
                    override fun onComplete() {

                    }

                    override fun onNext(contact: ContactDetail) {

                        contactDetailed?.value = contact

                    }

                    override fun onError(e: Throwable) {

                        e.printStackTrace()

                    }
                }))

    }


}
