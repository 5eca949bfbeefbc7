/*
 * Checks a sample recipient's postal address and whether a sample may be shipped to them, and
 * reports each outcome to the UI through LiveData. Non-US addresses are accepted at once. Contacts
 * already marked verified skip the remote address check. Other addresses go to the verification
 * service, where a success with no differing suggestion moves on to checkUserState, and a
 * differing suggestion, a warning or an error becomes a VerifyState. checkUserState asks the API
 * about shipping only for samples flagged isRestrictedStates, and ends in postRecipient or
 * postCantShipRecipient. The LiveData holders are created only when their getters are first read,
 * and every request subscription is held in one CompositeDisposable.
 */
package com.renlenor.mybuilder.features.samples.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.data.remote.address.CanUserShipStateResponse
import com.renlenor.mybuilder.data.remote.address.VerifiedAddressResponse
import com.renlenor.mybuilder.enums.Country
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment
import com.renlenor.mybuilder.features.samples.data.Sample
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class VerifyViewModel : ViewModel() {

    companion object {

        /**
         * Response headers are lowercased with the default locale before being compared with these
         * values, so a header of "Success" also matches VERIFY_SUCCESS.
         */
        const val VERIFY_SUCCESS = "success"
        const val VERIFY_ERROR = "error"
        const val VERIFY_WARNING = "warning"
    }

    private val disposable = CompositeDisposable()
    /**
     * Stays null until the state getter is first read, and every write uses ?., so a value posted
     * before any getter has run is silently dropped.
     */
    private var stateData: MutableLiveData<VerifyState>? = null

    private var verifiedRecipientData: MutableLiveData<ContactsPickerViewModel.Recipient>? =
        null

    private var errorMessageData: MutableLiveData<ErrorModel>? = null
    private var editContactData: MutableLiveData<ErrorModel>? = null


    /**
     * Outcomes a screen observes: VerifyFinish follows a successful check, and the other variants
     * carry what the UI needs to show a message or ask the user to choose.
     */
    sealed class VerifyState() {
        class VerifyFinish : VerifyState()
        class VerifyError(val message: String? = null) : VerifyState()
        class VerifyCantShip(
            val message: String?,
            val recipient: ContactsPickerViewModel.Recipient
        ) : VerifyState()

        class VerifyUnable(val contactId: String, val recipient: ContactsPickerViewModel.Recipient) :
            VerifyState()

        /**
         * Carries the service's suggested address so the user can pick it, and that choice is then
         * handled by selectVerifiedAddress.
         */
        class VerifyScreen(
            val contactId: String,
            val recipient: ContactsPickerViewModel.Recipient,
            val suggestedAddress: ReturnAddressFragment.Address
        ) : VerifyState()

    }

    override fun onCleared() {
        super.onCleared()

        // Disposes pending verification, sample and shipping requests, so their callbacks cannot
        // post into LiveData after the ViewModel is gone.
        disposable.clear()
    }

    /**
     * Creates the holder on first read and returns the same instance afterwards, so all observers
     * share one stream.
     */
    val state: LiveData<VerifyState>
        get() {
            if (stateData == null) {
                stateData = MutableLiveData()
            }

            return stateData!!
        }

    val verifiedRecipient: LiveData<ContactsPickerViewModel.Recipient>
        get() {
            if (verifiedRecipientData == null) {
                verifiedRecipientData = MutableLiveData()
            }

            return verifiedRecipientData!!
        }
    val errorMessage: LiveData<ErrorModel>
        get() {
            if (errorMessageData == null) {
                errorMessageData = MutableLiveData()
            }

            return errorMessageData!!
        }

    val editcontact: LiveData<ErrorModel>
        get() {
            if (editContactData == null) {
                editContactData = MutableLiveData()
            }

            return editContactData!!
        }

    /**
     * Setting null clears a one-shot event so it is not delivered again to a re-attached observer,
     * which means observers must ignore null values.
     */
    fun reset() {

        stateData?.value = null
    }

    fun resetContact() {
        verifiedRecipientData?.value = null
    }

    fun resetMessage() {
        errorMessageData?.value = null
    }

    fun resetEditContact() {
        editContactData?.value = null
    }

    /**
     * State is set before the recipient, and because setValue notifies observers synchronously, a
     * state observer sees VerifyFinish before verifiedRecipient changes. Like every setter here,
     * it must run on the main thread, which the observeOn(mainThread) callbacks ensure.
     */
    fun postRecipient(recipient: ContactsPickerViewModel.Recipient) {
        stateData?.value = VerifyState.VerifyFinish()
        verifiedRecipientData?.value = recipient
    }

    fun postCantShipRecipient(recipient: ContactsPickerViewModel.Recipient, message: String?) {
        stateData?.value = VerifyState.VerifyCantShip(message, recipient)
    }

    fun postEditContact(errorModel: ErrorModel) {
        editContactData?.value = errorModel
    }


    @SuppressLint("CheckResult")
    fun startAddressVerification(contact: Contact, sampleKey: String?) {

        // This overload builds the recipient from a Contact and, once the address is checked,
        // looks up the sample by its key.
        val cd = ContactDetail(contact)
        val email = cd.apiEmailMain
        val address = cd.getAddressObject()

        val recipient = ContactsPickerViewModel.Recipient(cd, email, address)

        if (recipient.address != null) {
            // The country is normalised first. For example, "CA" or "Canada" does not compare
            // equal to "us", so the recipient is posted as finished with no address or shipping
            // check.
            if (!"us".equals(ContactDetail.tryToFormatCountry(recipient.address!!.country), ignoreCase = true)) {
                postRecipient(recipient)
                return
            }
        }

        if (cd.isAddressVerified) {

            // Calls the String overload of checkUserState because sampleKey is a String?, so the
            // sample is loaded by key first.
            checkUserState(recipient, cd.apiContactId, sampleKey)
            return
        }

        recipient.address?.let {

            disposable.add(App.getApiManager().getApiService()
                .verifyAddress(it.primary, it.secondary, it.city, it.state, it.zip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableObserver<VerifiedAddressResponse>() {

                    override fun onNext(t: VerifiedAddressResponse) {

                        // The success, warning and error checks are separate ifs. A response
                        // carrying several headers posts several states in turn, and the last one
                        // stays as the current value.
                        if (t.success?.header?.lowercase(Locale.getDefault()) == VERIFY_SUCCESS) {

                            // The suggestion's country is always set to US, since only US
                            // addresses reach this point.
                            var suggestedAddress: ReturnAddressFragment.Address? = null
                            t.success?.address?.let { address ->

                                suggestedAddress = ReturnAddressFragment.Address(
                                    address.address1,
                                    address.address2,
                                    address.zip,
                                    address.city,
                                    Country.US.iso2,
                                    address.state
                                )
                            }

                            // No suggested address means the entered one is accepted as is
                            if (suggestedAddress == null || recipient.address!! == suggestedAddress) {
                                // Compared with ==, which calls Address.equals. A suggestion equal
                                // to the entered address is treated as confirmed.
                                checkUserState(recipient, cd.apiContactId, sampleKey)
                            } else {
                                // The contact id is empty in this overload because the contact is
                                // not tied to a local database id.
                                stateData?.value =
                                    VerifyState.VerifyScreen(
                                        "",
                                        recipient,
                                        suggestedAddress!!
                                    )
                            }
                        }

                        if (t.warning?.header?.lowercase(Locale.getDefault()) == VERIFY_WARNING) {

                            stateData?.value = VerifyState.VerifyUnable("", recipient)
                        }

                        if (t.error?.header?.lowercase(Locale.getDefault()) == VERIFY_ERROR) {

                            // The error text travels inside VerifyError here, while the contact-id
                            // overload sends it through errorMessage.
                            stateData?.value =
                                VerifyState.VerifyError(
                                    t.error?.message
                                )
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Network or parsing failures are only printed, so no state is posted.
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                        // IGNORED
                    }
                })
            )
        }
    }

    /**
     * This overload works from a local contact id. The database record decides whether the service
     * can be skipped and is updated after a confirmed success.
     */
    @SuppressLint("CheckResult")
    fun startAddressVerification(
        contactId: String,
        recipient: ContactsPickerViewModel.Recipient,
        sample: Sample?
    ) {

        if (recipient.address != null) {
            if (!"us".equals(ContactDetail.tryToFormatCountry(recipient.address!!.country), ignoreCase = true)) {
                postRecipient(recipient)
                return
            }
        }

        val contact = ContactsDbHelper.getContactById(contactId)

        // A contact missing from the database falls through to the remote check as if it were
        // unverified.
        if (contact != null && contact.isAddressVerified) {

            checkUserState(recipient, contact.apiContactId, sample)
            return
        }

        recipient.address?.let {

            disposable.add(App.getApiManager().getApiService()
                .verifyAddress(it.primary, it.secondary, it.city, it.state, it.zip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableObserver<VerifiedAddressResponse>() {

                    override fun onNext(t: VerifiedAddressResponse) {

                        if (t.success?.header?.lowercase(Locale.getDefault()) == VERIFY_SUCCESS) {

                            var suggestedAddress: ReturnAddressFragment.Address? = null
                            t.success?.address?.let { address ->

                                suggestedAddress = ReturnAddressFragment.Address(
                                    address.address1,
                                    address.address2,
                                    address.zip,
                                    address.city,
                                    Country.US.iso2,
                                    address.state
                                )
                            }

                            // No suggested address means the entered one is accepted as is
                            if (suggestedAddress == null || recipient.address!! == suggestedAddress) {

                                // Persisting the verified flag lets the next call for this contact
                                // take the early path and skip the service.
                                contact?.let { c ->
                                    c.setAddressVerified("1")
                                    ContactsDbHelper.saveContact(c)
                                }

                                // A null contact gives a null id, so checkUserState posts the
                                // recipient without asking about shipping restrictions.
                                checkUserState(recipient, contact?.apiContactId, sample)
                            } else {
                                stateData?.value =
                                    VerifyState.VerifyScreen(
                                        contactId,
                                        recipient,
                                        suggestedAddress!!
                                    )
                            }
                        }

                        if (t.warning?.header?.lowercase(Locale.getDefault()) == VERIFY_WARNING) {

                            stateData?.value = VerifyState.VerifyUnable(contactId, recipient)
                        }

                        if (t.error?.header?.lowercase(Locale.getDefault()) == VERIFY_ERROR) {

                            // The VerifyError carries no message here. The text is sent with the
                            // contact id through errorMessage so the UI can link it to the right
                            // contact.
                            stateData?.value = VerifyState.VerifyError()
                            errorMessageData?.value = ErrorModel(contactId, t.error?.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                        // IGNORED
                    }
                })
            )
        }
    }

    /**
     * Resolves a sample key into a Sample through the data manager, then continues in the Sample
     * overload. A null key posts the recipient directly.
     */
    @SuppressLint("CheckResult")
    fun checkUserState(
        recipient: ContactsPickerViewModel.Recipient,
        contactId: Long?,
        sampleKey: String?
    ) {

        if (sampleKey != null) {
            disposable.add(
                App.getDataManager()
                    .getItemAsObservable(Sample::class.java, "key", sampleKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<Sample>() {

                        override fun onNext(t: Sample) {

                            // Each Sample the observable emits starts its own check, so repeated
                            // emissions can post the recipient more than once.
                            checkUserState(recipient, contactId, t)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onComplete() {

                            // IGNORED
                        }
                    }))
        } else {
            postRecipient(recipient)
        }
    }

    @SuppressLint("CheckResult")
    fun checkUserState(recipient: ContactsPickerViewModel.Recipient, contactId: Long?, sample: Sample?) {

        // A null contact id or a null sample both end in postRecipient through the elvis
        // operators. The inner let never yields null, so the elvis runs only for the null cases.
        contactId?.let { id ->

            sample?.let { sample ->

                if (sample.isRestrictedStates) {

                    disposable.add(
                        App.getApiManager().getApiService()
                            .canShipToContact(
                                id,
                                sample.id
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object :
                                DisposableObserver<CanUserShipStateResponse>() {

                                override fun onNext(t: CanUserShipStateResponse) {
                                    // Only the exact string "true" allows shipping. Any other
                                    // text, or a missing success block (null.equals gives false),
                                    // posts VerifyCantShip with that message, possibly null.
                                    if (t.success?.message.equals("true")) {

                                        postRecipient(recipient)
                                    } else {

                                        postCantShipRecipient(recipient, t.success?.message)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    e.printStackTrace()
                                }

                                override fun onComplete() {

                                    // IGNORED
                                }
                            })
                    )

                } else {
                    postRecipient(recipient)
                }
            } ?: postRecipient(recipient)
        } ?: postRecipient(recipient)
    }

    /**
     * Applies the address the user chose from a VerifyScreen to the local contact, marks it
     * verified and saves it. The shipping check then runs on a recipient built from the saved
     * contact and the chosen address.
     */
    @SuppressLint("CheckResult")
    fun selectVerifiedAddress(
        contactId: String?,
        recipient: ContactsPickerViewModel.Recipient?,
        address: ReturnAddressFragment.Address,
        sample: Sample?
    ) {

        ContactsDbHelper.getContactById(contactId)?.let {

            it.address = address.primary
            it.apiAddress2 = address.secondary
            it.apiCity = address.city
            it.apiState = address.state
            it.apiCountry = address.country
            it.apiZip = address.zip
            it.setAddressVerified("1")

            ContactsDbHelper.saveContact(it)

            val recipientToPost = ContactsPickerViewModel.Recipient(it, it.apiEmailMain, address)

            checkUserState(recipientToPost, it.apiContactId, sample)
        }
    }

    /**
     * Pairs a message with the contact id it concerns. It is used by both errorMessage and
     * editcontact.
     */
    class ErrorModel(val contactId: String, val message: String?)
}
