/*
 * Decides which picker screen to show for a chosen contact and publishes that decision, plus the
 * chosen Recipient, through two LiveData streams. A selection loads the contact from the local
 * database and runs getContactState. That check looks for missing shipping fields, an unsupported
 * country, a duplicate, several emails or addresses, or an address equal to the user's return
 * address, and otherwise reports Ok. A contact with only a one-line address is first sent to the
 * remote parse service and saved, then checked again with parsing skipped. Both LiveData objects
 * exist only after getState or getPickedContact is called. All Rx work shares one
 * CompositeDisposable that is cleared with the ViewModel.
 */
package com.renlenor.mybuilder.features.samples.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.os.Parcelable

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.data.remote.address.ParsedAddress
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment.Address

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.parcel.Parcelize

class ContactsPickerViewModel : ViewModel() {

    /**
     * Each state carries the id of the contact it concerns, which may be null, as for Cancel and
     * Initial. MissingInfo also lists the absent fields and defaults to PRIMARY alone.
     */
    sealed class PickerState(val contactId: String? = null) {
        class Initial(contactId: String? = null) : PickerState(contactId)
        class Ok(contactId: String? = null) : PickerState(contactId)
        class Cancel(contactId: String? = null) : PickerState(contactId)
        class ShowEmails(contactId: String? = null) : PickerState(contactId)
        class ShowAddresses(contactId: String? = null) : PickerState(contactId)
        class MissingInfo(contactId: String? = null, val state: List<InfoMissing> = listOf(InfoMissing.PRIMARY)) : PickerState(contactId)
        class ShowEmailsAddresses(contactId: String? = null) : PickerState(contactId)
        class IncorrectCountry(contactId: String? = null) : PickerState(contactId)
        class ContactExists(contactId: String? = null) : PickerState(contactId)
        class AddressReturnSame(contactId: String? = null) : PickerState(contactId)
        class ParsingAddress(contactId: String? = null) : PickerState(contactId)

    }

    /**
     * Each missing-field kind maps to a string resource, so the screen can name the field to the
     * user.
     */
    enum class InfoMissing(val textResource: Int) {
        FIRST_NAME(R.string.first_name),
        LAST_NAME(R.string.last_name),
        EMAIL(R.string.email),
        PRIMARY(R.string.address),
        CITY(R.string.city),
        ZIP(R.string.zip_postal_code),
        STATE(R.string.state_select),
        COUNTRY(R.string.country);

        companion object {

            /**
             * Trims the input and compares it, ignoring case, against a fixed list of names for
             * the United States. For example, " us " gives true and "Canada" gives false.
             */
            @JvmStatic
            fun isCountrySupported(country: String) = country.trim().let {
                it.equals("USA", true) || it.equals("US", true) ||
                        it.equals("United States of America", true) || it.equals("United States", true) ||
                        it.equals("America", true) || it.equals("USofA", true)
            }

            /**
             * A null contact gives an empty list. A field counts as missing only when both the
             * flat API field and the same field of the first structured address are null or empty.
             * For example, an empty apiCity with addresses[0].city "Austin" adds no CITY. The list
             * keeps the order of the checks.
             */
            @JvmStatic
            fun getMissing(contact: ContactDetail?): List<InfoMissing> {
                val missing = mutableListOf<InfoMissing>()
                contact?.let {
                    if (it.firstName.isNullOrEmpty()) missing += FIRST_NAME
                    if (it.lastname.isNullOrEmpty()) missing += LAST_NAME
                    if (it.whateverEmail.isNullOrEmpty()) missing += EMAIL
                    // Only the first structured address is consulted. An empty list makes address
                    // null, so every address?.x check counts as empty.
                    val address = if (contact.addresses.size > 0) contact.addresses[0] else null
                    if (contact.address.isNullOrEmpty() && address?.primary.isNullOrEmpty()) missing += PRIMARY
                    if (contact.apiCity.isNullOrEmpty() && address?.city.isNullOrEmpty()) missing += CITY
                    if (contact.apiState.isNullOrEmpty() && address?.state.isNullOrEmpty()) missing += STATE
                    if (contact.apiZip.isNullOrEmpty() && address?.zip.isNullOrEmpty()) missing += ZIP
                    if (contact.apiCountry.isNullOrEmpty() && address?.country.isNullOrEmpty()) missing += COUNTRY
                }
                return missing
            }
        }
    }

    /**
     * Stays null until getState runs, and every mutableState?.value write before then is silently
     * dropped.
     */
    private var mutableState: MutableLiveData<PickerState>? = null

    /**
     * Stays null until getPickedContact runs, and writes before then are dropped in the same way.
     */
    private var contactPicked: MutableLiveData<Recipient?>? = null

    /**
     * Holds the address chosen in the two-argument selectContactAddressAndEmail until
     * selectContactEmail pairs it with an email. resetContact clears it.
     */
    private var addressPicked: Address? = null

    /**
     * Holds the apiContactIds of recipients already added. setRecipients replaces it, and
     * getContactState reports ContactExists for any id found here.
     */
    private var addedContacts = mutableListOf<String>()


    private val disposable = CompositeDisposable()


    override fun onCleared() {
        super.onCleared()
        // Disposes any database read or parse request still in flight, so no callback writes to
        // LiveData after the ViewModel is gone.
        disposable.clear()
    }

    /**
     * Loads the contact on the calling thread. If none is found, nothing is published. A prefilled
     * Recipient is built only when the contact has an email and at least one full address;
     * otherwise null is passed. That recipient is posted only if getContactState reaches its Ok
     * branch.
     */
    fun selectContactId(contactId: String?) {
        ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(contactId))?.let {
            val contact = if (it.whateverEmail.isNullOrEmpty() || it.fullAddresses.size <= 0) {
                null
            } else {
                ContactsPickerViewModel.Recipient(it, it.whateverEmail.toString(), it.fullAddresses[0])
            }
            // Passes the internal id, so chooseState reloads the contact by that id on the io
            // thread.
            chooseState(it.id.toString(), contact)
        }
    }

    /**
     * With at least one full address, the recipient is published at once, and none of the
     * getContactState checks run. Without an address, the state checks run with no recipient.
     */
    fun selectContact(contactId: String?) {
        ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(contactId))?.let {
            if (it.fullAddresses.size > 0) {
                contactPicked?.value = ContactsPickerViewModel.Recipient(it, it.whateverEmail.toString(), it.fullAddresses[0])
            } else chooseState(it.id.toString())
        }
    }

    /**
     * Second step after the two-argument selectContactAddressAndEmail. The recipient starts from
     * the contact's own fields, then its email and address are replaced, using the address stored
     * in addressPicked.
     */
    fun selectContactEmail(contact: ContactDetail, email: String?) {
        mutableState?.value = PickerState.Ok(contact.id.toString())
        val recipient = ContactsPickerViewModel.Recipient(contact).copy(apiEmailMain = email, address = addressPicked)
        contactPicked?.value = recipient
    }

    fun selectContactAddress(contact: ContactDetail, address: Address) {
        // An address identical to the user's return address is rejected, and no recipient is
        // published.
        if (returnAddressSame(address)) {
            mutableState?.value = PickerState.AddressReturnSame(contact.id.toString())
        } else {
            mutableState?.value = PickerState.Ok(contact.id.toString())
            val recipient = ContactsPickerViewModel.Recipient(contact).copy(address = address)
            contactPicked?.value = recipient
        }
    }


    fun selectContactAddressAndEmail(contact: ContactDetail, address: Address) {
        if (returnAddressSame(address)) {
            mutableState?.value = PickerState.AddressReturnSame(contact.id.toString())
        } else {
            // Stores the address so the email picker shown next can combine it in
            // selectContactEmail.
            addressPicked = address
            mutableState?.value = PickerState.ShowEmails(contact.id.toString())
        }

    }


    /** The e-mail and address chosen among a contact's several (SelectInfoFragment). */
    fun selectContactAddressAndEmail(contact: ContactDetail, email: String, address: Address) {
        if (returnAddressSame(address)) {
            mutableState?.value = PickerState.AddressReturnSame(contact.id.toString())
        } else {
            // Here the recipient is set before Ok, so a state observer reading the picked contact
            // already sees it.
            contactPicked?.value = ContactsPickerViewModel.Recipient(contact, email, address)
            mutableState?.value = PickerState.Ok(contact.id.toString())
        }
    }

    // skipOneLine: do not try to parse a single-line address again
    private fun chooseState(contactId: String?, recipient: Recipient? = null, skipOneLine: Boolean = false) {
        // A null id ends the flow with Cancel. Otherwise the lookup runs on the io scheduler and
        // the result arrives on the main thread. A contact that is not found becomes a
        // NullPointerException, which is only printed, and the state stays unchanged.
        if (contactId != null) {
            disposable.add(Single.create(SingleOnSubscribe<ContactDetail> {
                try {
                    val contact = ContactsDbHelper.getContactById(contactId)
                    if (contact != null) {
                        it.onSuccess(contact)
                    } else it.onError(NullPointerException())
                } catch (ex: Exception) {
                    // A disposed subscriber cannot receive the error, so the error is printed
                    // instead.
                    if (!it.isDisposed) {
                        it.onError(ex)
                    } else ex.printStackTrace()

                }
            }).flatMap({ contact ->
                if (!skipOneLine && contact.hasOnlyAddressLine()) {
                    checkContactAddresses(contactId)
                    Single.just(PickerState.ParsingAddress(contactId))
                } else getContactState(contact, contactId, recipient)
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<PickerState>() {
                        override fun onSuccess(contactState: PickerState) {
                            mutableState?.value = contactState
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    }))
        } else {
            mutableState?.value = PickerState.Cancel()
        }
    }

    /**
     * The first matching branch wins. For example, a contact with two emails but no supported
     * country gets IncorrectCountry, not ShowEmails. This runs inside flatMap on the io thread,
     * which is why the Ok branch uses postValue.
     */
    private fun getContactState(contact: ContactDetail, contactId: String, recipient: Recipient?): Single<PickerState> =
            when {
                contact.isMissingShippingInfo() -> {
                    Single.just(PickerState.MissingInfo(contactId, InfoMissing.getMissing(contact)))
                }
                // Passes no country string, so only the countries of the contact's full addresses
                // decide.
                !isCountrySupported(null, contact) -> {
                    Single.just(PickerState.IncorrectCountry(contactId))
                }
                addedContacts.contains(contact.apiContactId.toString()) -> {
                    Single.just(PickerState.ContactExists(contactId))
                }
                // Checked before the single-list branches, so a contact with several emails and
                // several addresses is asked about both.
                contact.emailAddresses.size > 1 && contact.fullAddressesForAdapter.size > 1 -> {
                    Single.just(PickerState.ShowEmailsAddresses(contactId))
                }
                contact.emailAddresses.size > 1 -> {
                    Single.just(PickerState.ShowEmails(contactId))
                }
                contact.fullAddressesForAdapter.size > 1 -> {
                    Single.just(PickerState.ShowAddresses(contactId))
                }
                // Even a lone address is rejected when it equals the user's return address.
                contact.fullAddresses.size > 0 && returnAddressSame(contact.fullAddresses[0]) -> {
                    Single.just(PickerState.AddressReturnSame(contactId))
                }
                else -> {
                    // The recipient may be null, for example after a parse or from selectContact
                    // without an address. Posting it sets the picked contact to null.
                    contactPicked?.postValue(recipient)
                    Single.just(PickerState.Ok(contactId))
                }
            }


    /**
     * Re-reads the contact and sends its first one-line address to the parse service. Every path,
     * including success, an empty parse, an error, and no contact or address, ends in chooseState
     * with skipOneLine true.
     */
    private fun checkContactAddresses(contactId: String) {
        val contact = ContactsDbHelper.getContactById(contactId)
        val address = contact?.firstOneLineAddress
        if (contact != null && address != null) {

            disposable.add(App.apiManager.apiService.parseAddress(address)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<ParsedAddress>() {
                        override fun onSuccess(parsedAddress: ParsedAddress) {
                            val parsed = parsedAddress.success
                            if (parsed != null) {
                                // Joins houseNumber, house, road and unit with spaces and skips
                                // empty parts. For example, "12" and "Main St" with the rest empty
                                // give "12 Main St".
                                val addressFormatted = StringBuilder()
                                        .append(if (parsed.houseNumber.isNullOrEmpty()) "" else parsed.houseNumber + " ")
                                        .append(if (parsed.house.isNullOrEmpty()) "" else parsed.house + " ")
                                        .append(if (parsed.road.isNullOrEmpty()) "" else parsed.road + " ")
                                        .append(if (parsed.unit.isNullOrEmpty()) "" else parsed.unit + " ")
                                        .toString().trim()

                                // Overwrites the flat fields with the parsed values, nulls
                                // included.
                                contact.apply {
                                    this.address = addressFormatted
                                    this.apiCity = parsed.city
                                    this.apiState = parsed.state
                                    this.apiCountry = parsed.country
                                    this.apiZip = parsed.postcode
                                }
                                // Saved before re-checking, because chooseState reloads the
                                // contact from the database.
                                ContactsDbHelper.saveContact(contact)
                                contact.let {
                                    // This Recipient carries the contact's own main email and no
                                    // structured Address.
                                    chooseState(contactId, Recipient(it), true)
                                }
                            } else {
                                chooseState(contactId, null, true)
                            }
                        }

                        override fun onError(e: Throwable) {
                            // Even on failure the check continues with parsing skipped, so the
                            // screen does not stay in ParsingAddress.
                            chooseState(contactId, null, true)
                            e.printStackTrace()
                        }

                    }))
        } else {
            chooseState(contactId, null, true)
        }
    }


    fun resetState() {
        // Only the state is reset; the picked contact and addressPicked keep their values.
        mutableState?.value = PickerState.Initial()
    }

    /**
     * Creates the LiveData on first call with a null value. Later calls return the same instance.
     */
    fun getPickedContact(): LiveData<Recipient?> {
        if (contactPicked == null) {
            contactPicked = MutableLiveData()
            contactPicked?.value = null
        }
        return contactPicked!!
    }

    /**
     * Creates the LiveData on first call with Initial. Later calls return the same instance.
     */
    fun getState(): LiveData<PickerState> {
        if (mutableState == null) {
            mutableState = MutableLiveData()
            mutableState?.value = PickerState.Initial()
        }
        return mutableState!!
    }


    fun setRecipients(recipients: List<ContactsPickerViewModel.Recipient>?) {
        // Replaces the list rather than appending, so a null argument leaves no contact counted as
        // already added.
        addedContacts = mutableListOf()
        recipients?.forEach { recipient ->
            addedContacts.add(recipient.apiContactId)
        }
    }

    @Parcelize
    data class Recipient(val apiContactId: String,
                         val apiEmailMain: String? = null,
                         val fullName: String? = null,
                         val photoUrl: String? = null,
                         val formattedAddress: String? = null,
                         val id: String? = null,
                         val address: Address? = null
    ) : Parcelable {
        /**
         * Uses the contact's main email and leaves address null. Callers set the address later
         * with copy.
         */
        constructor(contact: ContactDetail) : this(
                contact.apiContactId.toString(),
                contact.apiEmailMain,
                contact.fullName,
                contact.photoUrl,
                contact.formattedAddress,
                contact.id.toString(),
                null
        )

        constructor(contact: ContactDetail, email: String, address: Address) : this(
                contact.apiContactId.toString(),
                email,
                contact.fullName,
                contact.photoUrl,
                contact.formattedAddress,
                contact.id.toString(),
                address)

        constructor(contact: Recipient, address: Address) : this(
                contact.apiContactId,
                contact.apiEmailMain,
                contact.fullName,
                contact.photoUrl,
                contact.formattedAddress,
                contact.id.toString(),
                address)

        constructor(contact: Recipient, email: String) : this(
                contact.apiContactId,
                email,
                contact.fullName,
                contact.photoUrl,
                contact.formattedAddress,
                contact.id.toString(),
                contact.address)
    }

    /**
     * Clears the picked contact and the pending address but leaves the screen state unchanged.
     */
    fun resetContact() {
        contactPicked?.value = null
        addressPicked = null
    }

    companion object {
        fun returnAddressSame(address: Address): Boolean {
            // When the user allows the same recipient and return address, nothing is rejected.
            // Otherwise the result is true only when all five fields match, ignoring case.
            return if (UserManager.isAllowSameRecipientAndReturnAddress) {
                false
            } else {
                UserManager.address1.equals(address.primary, true) &&
                        UserManager.city.equals(address.city, true) &&
                        UserManager.zip.equals(address.zip, true) &&
                        UserManager.state.equals(address.state, true) &&
                        UserManager.country.equals(address.country, true)

            }

        }

        /**
         * An explicit country wins over the contact. For a contact, one full address with a
         * supported country is enough. With neither argument, the result is false.
         */
        fun isCountrySupported(country: String? = null, contact: ContactDetail? = null): Boolean {
            return when {
                country != null -> InfoMissing.isCountrySupported(country)
                contact != null -> {
                    val addresses = contact.fullAddresses
                    addresses.any { address ->
                        val addressCountry = address.country
                        addressCountry != null && InfoMissing.isCountrySupported(addressCountry)
                    }
                }
                else -> false
            }
        }
    }
}
