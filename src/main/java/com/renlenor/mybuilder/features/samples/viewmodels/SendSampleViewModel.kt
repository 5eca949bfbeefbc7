/*
 * Holds one sample order as LiveData that its screens observe. Server and database work runs on
 * the io scheduler with results delivered on the main thread, and all subscriptions live in one
 * CompositeDisposable that is cleared with the model. The sample and the credit counter are each
 * loaded once, on first request; each load and each change to the recipients recomputes the local
 * Charges. loadDetailedCharges has the server price the current sample and recipients, and pay
 * sends that server total. A successful payment publishes the orders per contact and then
 * refreshes the stored credits.
 */
package com.renlenor.mybuilder.features.samples.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestError
import com.renlenor.mybuilder.features.samples.data.DetailedCharges
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.features.samples.data.response.PaymentResponse
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel.Recipient
import com.renlenor.mybuilder.utils.ErrorType

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * The order of a sample (SendSampleActivity and its fragments): the sample, its recipients, what
 * they cost, the user's credits for it, and its payment (with credits, or with a card through the
 * Stripe customer the server keeps).
 */
class SendSampleViewModel : ViewModel() {

    /** The order before the server prices it: samples sent, credits they take, the rest in cents. */
    data class Charges(val samples: Int, val credits: Int, val money: Int)

    /**
     * Every subscription is added here so that onCleared can dispose pending calls together.
     */
    private val disposable = CompositeDisposable()

    /**
     * These three are created lazily. While null, no load has started; once set, later getter
     * calls reuse them.
     */
    private var sample: MutableLiveData<Sample>? = null
    private var creditCounter: MutableLiveData<Int>? = null
    /**
     * Only written by the credit counter load if showCreditsZero has already created it. A result
     * that arrives earlier is not recorded.
     */
    private var creditsZero: MutableLiveData<Boolean>? = null
    /**
     * Starts as an empty list, so recipient counts begin at zero.
     */
    private val mutableRecipients = MutableLiveData<List<Recipient>>(listOf())
    private val mutableCharges = MutableLiveData<Charges>()
    private val mutableDetailedCharges = MutableLiveData<DetailedCharges>()
    private val mutableInitCustomer = MutableLiveData<Boolean>()
    private val mutableReadyToPay = MutableLiveData<Boolean>()
    private val mutablePaymentToken = MutableLiveData<String>()
    private val mutableCardText = MutableLiveData<String>()
    private val mutablePaymentInProgress = MutableLiveData<Boolean>()
    private val mutablePaymentSuccess = MutableLiveData<Boolean>()
    /**
     * Maps each contact's server id to its order id, both as strings.
     */
    private val mutablePaymentOrders = MutableLiveData<Map<String, String>>()
    private val mutableGooglePay = MutableLiveData<Boolean>()
    private val mutableGooglePayReady = MutableLiveData<Boolean>()
    private val mutableRecipientError = MutableLiveData<String?>()

    val recipients: LiveData<List<Recipient>> get() = mutableRecipients
    val charges: LiveData<Charges> get() = mutableCharges
    val detailedCharges: LiveData<DetailedCharges> get() = mutableDetailedCharges
    val initCustomer: LiveData<Boolean> get() = mutableInitCustomer
    val readyToPay: LiveData<Boolean> get() = mutableReadyToPay
    val paymentToken: LiveData<String> get() = mutablePaymentToken
    val cardText: LiveData<String> get() = mutableCardText
    val isPaymentInProgress: LiveData<Boolean> get() = mutablePaymentInProgress
    val paymentSuccess: LiveData<Boolean> get() = mutablePaymentSuccess
    val paymentOrders: LiveData<Map<String, String>> get() = mutablePaymentOrders
    val googlePay: LiveData<Boolean> get() = mutableGooglePay
    val googlePayReady: LiveData<Boolean> get() = mutableGooglePayReady
    val recipientError: LiveData<String?> get() = mutableRecipientError

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /** The sample of the order, read once by its key; later calls (any key) give the same one. */
    fun getSample(key: String?): LiveData<Sample> {
        // Only the first call starts a load. Keys passed later are ignored.
        if (sample == null) {
            sample = MutableLiveData()
            disposable.add(Single.fromCallable { App.getDataManager().getItem(Sample::class.java, "key", key ?: "") }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<Sample>() {
                        override fun onSuccess(loaded: Sample) {
                            sample?.value = loaded
                            // Recomputes the charges now that the price is known.
                            updateCharges()
                        }

                        override fun onError(e: Throwable) {
                            // On failure the LiveData keeps no value, and nothing reloads it
                            // because sample is no longer null.
                            e.printStackTrace()
                        }
                    }))
        }
        // Returned at once, before the load finishes. Observers receive the sample when it
        // arrives.
        return sample!!
    }

    /**
     * The user's credits that the sample can take, fresh from the server; -1 when the user neither
     * has nor is shown credits.
     */
    fun getCreditCounter(key: String?): LiveData<Int> {
        if (creditCounter == null) {
            creditCounter = MutableLiveData()
            // The fetched credits are reduced to a count for this sample by
            // SendSampleViewModelRefreshCreditCounterClosure.
            disposable.add(App.getApiManager().apiService.getCredits()
                    .flatMap(SendSampleViewModelRefreshCreditCounterClosure(key ?: ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<Int>() {
                        override fun onSuccess(count: Int) {
                            val shown = UserManager.isShowSampleCredits()
                            // With a count of 0 and credits hidden, the counter becomes -1. With 0
                            // and credits shown, it becomes 0 and creditsZero is true. With 3, it
                            // is 3 either way and creditsZero is false.
                            creditCounter?.value = if (count <= 0 && !shown) -1 else count
                            creditsZero?.value = count <= 0 && shown
                            updateCharges()
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    }))
        }
        return creditCounter!!
    }

    /** True when the user is shown credits and has none for the sample. */
    fun showCreditsZero(): LiveData<Boolean> {
        // Call this before the credit counter load succeeds, or its result is not recorded.
        if (creditsZero == null) creditsZero = MutableLiveData()
        return creditsZero!!
    }

    /**
     * Makes the recipient's chosen e-mail and address the contact's own on the server, then adds
     * the contact as it was saved, in place of an earlier entry for it.
     */
    fun addRecipient(recipient: Recipient) {
        // Recipients whose contact is not in the local database are dropped without any message.
        val contact = ContactsDbHelper.getContactById(recipient.id) ?: return
        val fields = contact.toMap(recipient.address)
        // The recipient's chosen e-mail, when present, overrides the contact's in the fields sent.
        recipient.apiEmailMain?.let { fields["email"] = it }
        disposable.add(App.getApiManager().apiService.editContact(contact.apiContactId.toString(), fields)
                .flatMap(SendSampleViewModelAddRecipientStatusToRecipient(recipient))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Recipient>() {
                    override fun onNext(saved: Recipient) {
                        // Any earlier entry with the same id is removed and the saved one is
                        // appended, so [a, b] with a saved again becomes [b, a].
                        mutableRecipients.value = (recipients.value ?: listOf()).filter { it.id != saved.id } + saved
                        updateCharges()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // The message stays until resetRecipientError sets it back to null.
                        mutableRecipientError.value = ErrorType.newInstance(e).toString()
                    }

                    override fun onComplete() {}
                }))
    }

    fun removeRecipient(contactId: String) {
        // Removing an id that is not in the list leaves it unchanged, but the charges are still
        // recomputed.
        mutableRecipients.value = (recipients.value ?: listOf()).filter { it.id != contactId }
        updateCharges()
    }

    private fun updateCharges() {
        val count = recipients.value?.size ?: 0
        // A counter of -1 is clamped to 0, and credits never exceed the number of recipients.
        val credits = Math.min(count, Math.max(creditCounter?.value ?: 0, 0))
        // Rounding keeps a price like 4.99 at 499 cents instead of truncating 498.99… to 498. A
        // missing or unparsable price counts as 0.
        val price = Math.round((sample?.value?.price?.toDoubleOrNull() ?: 0.0) * 100).toInt()
        // With 3 recipients, 1 credit and a price of "4.99", this gives Charges(3, 1, 998).
        mutableCharges.value = Charges(count, credits, (count - credits) * price)
    }

    /**
     * Uses the contacts' server ids, which are what the pricing and payment calls take.
     */
    private fun contactIds() = (recipients.value ?: listOf()).map { it.apiContactId }

    /** The server's price of the order, recipient by recipient. */
    fun loadDetailedCharges() {
        // Does nothing until the sample has loaded.
        val sampleId = sample?.value?.id ?: return
        disposable.add(App.getApiManager().apiService.calculatePayment(sampleId, contactIds())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<DetailedCharges>() {
                    override fun onSuccess(charges: DetailedCharges) {
                        mutableDetailedCharges.value = charges
                    }

                    override fun onError(e: Throwable) {
                        // A failure is published in the same stream, as a DetailedCharges that
                        // carries a RequestError.
                        mutableDetailedCharges.value = DetailedCharges(error = RequestError(ErrorType.newInstance(e).toString()))
                    }
                }))
    }

    /** Asks the server for the user's Stripe customer key; with it, cards can be chosen. */
    fun initPayment() {
        // The response body is not read. Any successful answer marks the customer as initialised
        // and ready to pay.
        disposable.add(App.getApiManager().apiService.createEphemeralKey(mapOf("api_version" to STRIPE_API_VERSION))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ResponseBody>() {
                    override fun onNext(key: ResponseBody) {
                        mutableInitCustomer.value = true
                        mutableReadyToPay.value = true
                    }

                    override fun onError(e: Throwable) {
                        mutableInitCustomer.value = false
                        // On failure the error text is shown through cardText.
                        mutableCardText.value = ErrorType.newInstance(e).toString()
                    }

                    override fun onComplete() {}
                }))
    }

    /** The payment method (a Stripe source or card id) the order is paid with. */
    fun addCard(id: String?) {
        // A null id keeps the previous payment method.
        if (id != null) mutablePaymentToken.value = id
    }

    /** Places the order; [pay] is the payment method, none when credits or allowances cover it. */
    fun pay(pay: String? = null) {
        // Does nothing until the sample has loaded.
        val sampleId = sample?.value?.id ?: return
        mutablePaymentInProgress.value = true
        // Sends the server's total from loadDetailedCharges, or 0 when no priced total is
        // available.
        val amount = detailedCharges.value?.total?.total ?: 0
        disposable.add(App.getApiManager().apiService.pay(sampleId, contactIds(), amount, source = pay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<PaymentResponse>() {
                    override fun onSuccess(response: PaymentResponse) {
                        mutablePaymentInProgress.value = false
                        val success = response.success
                        if (success != null) {
                            // If two orders share a contact id, the later one wins in the map.
                            mutablePaymentOrders.value = success.orders.associate { it.contactId.toString() to it.orderId.toString() }
                            // Refreshes the stored allowances now that credits may have been
                            // spent.
                            updateCredits()
                        } else {
                            // A declined payment surfaces the server's message through cardText.
                            mutableCardText.value = response.error?.message
                        }
                        // Set after the orders, so an observer that reacts to success already
                        // finds them.
                        mutablePaymentSuccess.value = success != null
                    }

                    override fun onError(e: Throwable) {
                        mutablePaymentInProgress.value = false
                        // A request failure publishes no message, only the failed state.
                        mutablePaymentSuccess.value = false
                    }
                }))
    }

    /**
     * Fetches the credits. The store mapper replaces the stored allowances, and the observer only
     * logs failures; nothing here updates a LiveData.
     */
    private fun updateCredits() {
        disposable.add(App.getApiManager().apiService.getCredits()
                .flatMap(SendSampleViewModelUpdateCreditsStoreMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(SendSampleViewModelUpdateCreditsObserver()))
    }

    fun resetSuccess() {
        // LiveData hands its last value to new observers, so this stops a past success from being
        // acted on again.
        mutablePaymentSuccess.value = false
    }

    fun resetRecipientError() {
        mutableRecipientError.value = null
    }

    fun payWithGooglePay(pay: Boolean) {
        mutableGooglePay.value = pay
    }

    fun setGooglePayReady(ready: Boolean) {
        // GooglePayManager sets this, and there it is always false.
        mutableGooglePayReady.value = ready
    }

    companion object {
        const val STRIPE_API_VERSION = "2019-05-16"
    }
}
