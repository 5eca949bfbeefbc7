/*
 * Loads the user's stored return address on a background thread and publishes it through LiveData,
 * turning long state names into short codes and country codes into display names. setReturnAddress
 * writes an edited address into UserManager and sends it to the server with editUser, unless it
 * matches one of the recipients set through setRecipients. The outcome is reported through the
 * ReturnState LiveData. Each LiveData is created lazily by its getter, so successfulSave() and
 * isAllInfoPresent() must be called before results can be posted to them. Pending work is cleared
 * in onCleared.
 */
package com.renlenor.mybuilder.features.samples.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.content.Context
import android.telephony.TelephonyManager
import android.widget.Toast

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.MissingResourceException

/**
 * View model that holds User's return address.
 */
class ReturnAddressViewModel : ViewModel() {

    private var mutableAddress: MutableLiveData<ReturnAddressFragment.Address>? = null
    private var countries: MutableLiveData<List<String>>? = null
    private var recipients: List<ContactsPickerViewModel.Recipient>? = null
    private val disposable = CompositeDisposable()
    private var successfulSave: MutableLiveData<ReturnState>? = null
    private var allInfoPresent: MutableLiveData<Boolean>? = null
    /**
     * Baseline that checkAllInfoPresent compares edits against; it is set by a finished load or by
     * setReturnAddress.
     */
    private var initialAddress: ReturnAddressFragment.Address? = null

    /**
     * Only the first call creates the LiveData and starts one load; later calls return the same
     * instance without reloading.
     */
    fun getReturnAddress(): LiveData<ReturnAddressFragment.Address> {
        if (mutableAddress == null) {
            mutableAddress = MutableLiveData()
            loadAddress()
        }
        return mutableAddress!!
    }

    private fun loadAddress() {
        disposable.add(Single.create<ReturnAddressFragment.Address> { emitter ->
            try {
                val address = ReturnAddressFragment.Address()
                address.primary = UserManager.address1
                address.secondary = UserManager.address2
                address.city = UserManager.city
                address.zip = UserManager.zip
                var state = UserManager.state
                // A state longer than two characters is taken as a full name; if it is found at
                // index i in R.array.states, it is replaced by entry i of R.array.states_short,
                // which relies on the two arrays being parallel. Names that are not found are kept
                // unchanged.
                if (!state.isNullOrEmpty() && state!!.length > 2) {
                    val longVersion = App.instance.resources.getStringArray(R.array.states)
                    val index = longVersion.indexOf(state)
                    if (index != -1) {
                        val shortVersion = App.instance.resources.getStringArray(R.array.states_short)
                        state = shortVersion!![index]
                    }
                }
                address.state = state
                var country = UserManager.country
                // An empty stored country falls back to the SIM's ISO country code; if no
                // TelephonyManager is available, the country stays as stored.
                if (country.isNullOrEmpty()) {
                    val tm = App.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    if (tm != null) {
                        val countryCode = tm.simCountryIso
                        country = getFullCountryName(countryCode)
                    }
                } else if (country!!.length < 4) {
                    country = getFullCountryName(country)
                }
                address.country = country
                emitter.onSuccess(address)
            } catch (e: Exception) {
                // An error is signalled only while the subscriber is still attached; after
                // disposal it is only printed.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                } else {
                    e.printStackTrace()
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSingleObserver<ReturnAddressFragment.Address>() {
            override fun onSuccess(address: ReturnAddressFragment.Address) {
                // Setting the baseline here means an untouched loaded address later counts as
                // unchanged.
                initialAddress = address
                mutableAddress?.value = initialAddress
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }
        }))
    }

    /**
     * Scans every available locale and returns the trimmed display name of the first one whose
     * country matches case-insensitively. Locales that throw MissingResourceException are skipped,
     * and when nothing matches the input is returned unchanged, including null.
     */
    fun getFullCountryName(iso: String?): String? {
        val locales = Locale.getAvailableLocales()
        for (locale in locales) {
            try {
                if (iso.equals(locale.country, ignoreCase = true)) {
                    return locale.displayCountry.trim { it <= ' ' }
                }
            } catch (ignored: MissingResourceException) {
            }
        }
        return iso
    }

    /**
     * A recipient counts as a match when either its nested address's formattedAddress or its own
     * formattedAddress equals the candidate's. With no recipients set, the result is false.
     */
    private fun similarAddressExists(address: ReturnAddressFragment.Address?): Boolean {
        if (recipients != null) {
            for (recipient in recipients!!) {
                val redundant = if (recipient.address?.formattedAddress == address?.formattedAddress || recipient.formattedAddress == address?.formattedAddress) {
                    true
                } else {
                    false
                }
                if (redundant) {
                    return true
                }
            }
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * A match only posts SAME and skips saving; otherwise the address becomes the new value and
     * baseline before it is persisted.
     */
    fun setReturnAddress(address: ReturnAddressFragment.Address?) {
        if (!similarAddressExists(address)) {
            if (mutableAddress == null) {
                mutableAddress = MutableLiveData()
            }
            mutableAddress?.value = address
            initialAddress = address
            saveAddress()
        } else {
            successfulSave?.value = ReturnState.SAME
        }
    }

    /**
     * The local UserManager copy is written first, so it keeps the new values even if the server
     * request later fails.
     */
    private fun saveAddress() {
        run {
            val address = mutableAddress?.value
            if (address != null) {
                UserManager.address1 = address!!.primary
                UserManager.address2 = address!!.secondary
                UserManager.zip = address!!.zip
                UserManager.city = address!!.city
                UserManager.country = address!!.country
                UserManager.state = address!!.state
            }
        }
        val address = mutableAddress?.value
        if (address != null) {
            // Null fields are sent as empty strings, and LinkedHashMap keeps the parameters in
            // insertion order.
            val params = LinkedHashMap<String, String>()
            params.put("address1", address!!.primary ?: "")
            params.put("address2", address!!.secondary ?: "")
            params.put("zip", address!!.zip ?: "")
            params.put("city", address!!.city ?: "")
            params.put("state", address!!.state ?: "")
            params.put("country", address!!.country ?: "")
            disposable.add(App.apiManager.apiService.editUser(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<RequestStatus>() {
                // OK is posted only on completion; emitted RequestStatus values are ignored by
                // onNext.
                override fun onComplete() {
                    successfulSave?.value = ReturnState.OK
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A failure shows a short toast made of the translated error label and the
                    // exception message; successfulSave keeps its previous value.
                    Toast.makeText(App.instance, LocalizationManager.translate(App.instance.getString(R.string.error)) + ": " + e.message, Toast.LENGTH_SHORT).show()
                }

                override fun onNext(t: RequestStatus) {

                }
            }))
        }


    }

    /**
     * The list is built once: blank and duplicate display names are skipped and the rest sorted.
     * The translated prompt is inserted at index 0 after sorting, so index 0 is never a real
     * country.
     */
    fun getCountries(): LiveData<List<String>> {
        if (countries == null) {
            countries = MutableLiveData()
            val locales = Locale.getAvailableLocales()
            val countryNames = ArrayList<String>()
            for (loc in locales) {
                val country = loc.displayCountry
                if (country.trim { it <= ' ' }.length > 0 && !countryNames.contains(country)) {
                    countryNames.add(country)
                }
            }
            countryNames.sort()
            countryNames.add(0, LocalizationManager.translate(App.instance.getString(R.string.country_select)))
            countries?.value = countryNames
        }
        return countries!!
    }

    fun isAllInfoPresent(): LiveData<Boolean> {
        if (allInfoPresent == null) {
            allInfoPresent = MutableLiveData()
            allInfoPresent?.value = false
        }
        return allInfoPresent!!
    }

    fun checkAllInfoPresent(addressToCheck: ReturnAddressFragment.Address?) {
        if (addressToCheck != null) {
            // City, zip and primary are compared with null treated as empty, while state and
            // country are compared directly.
            val cityChanged = addressToCheck.city ?: "" != (initialAddress?.city)
            val zipChanged = addressToCheck.zip ?: "" != (initialAddress?.zip)
            val primaryChanged = addressToCheck.primary ?: "" != (initialAddress?.primary)
            val stateChanged = addressToCheck.state != (initialAddress?.state)
            val countryChanged = addressToCheck.country != (initialAddress?.country)
            // For example, a complete address identical to the baseline yields false. Saving is
            // enabled only when all five fields are non-empty and at least one differs from the
            // baseline.
            val allFields = !addressToCheck.city.isNullOrEmpty() && !addressToCheck.zip.isNullOrEmpty() && !addressToCheck.primary.isNullOrEmpty() && !addressToCheck.state.isNullOrEmpty() && !addressToCheck.country.isNullOrEmpty()
            allInfoPresent?.value = allFields && (cityChanged || zipChanged || primaryChanged || stateChanged || countryChanged)
        }
    }

    /**
     * Until this is called, similarAddressExists finds no match and every address is saved.
     */
    fun setRecipients(recipients: List<ContactsPickerViewModel.Recipient>) {
        this.recipients = recipients
    }

    fun successfulSave(): LiveData<ReturnState> {
        if (successfulSave == null) {
            successfulSave = MutableLiveData()
            successfulSave?.value = ReturnState.INITIAL
        }
        return successfulSave!!
    }

    /**
     * Returning to INITIAL keeps an observer from handling the same OK or SAME result again.
     */
    fun resetSave() {
        successfulSave?.value = ReturnState.INITIAL
    }

    /**
     * INITIAL means no result yet, OK means the server save completed, and SAME means the address
     * matched a recipient and was not saved.
     */
    enum class ReturnState {
        INITIAL, OK, SAME
    }
}
