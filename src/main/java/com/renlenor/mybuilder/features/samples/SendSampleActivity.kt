/*
 * Runs the sample-sending flow. On first creation it adds SendSampleFragment using the sample and
 * contact extras from the intent. After that, onItemClicked swaps fragments as the user moves
 * through the flow. Three SendSampleViewModel LiveData drive payment: readyToPay builds a Stripe
 * PaymentSession, googlePay starts GooglePayManager.pay, and paymentSuccess empties the back stack
 * and shows the success screen. Activity results go to both the Google Pay manager and the payment
 * session, and onDestroy releases both along with the progress dialog.
 */
package com.renlenor.mybuilder.features.samples

import android.app.ProgressDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.widget.Toast

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivityNoAnimation
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.features.people_feed.ContactPickedListener
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel.PickerState
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.VerifyViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.VerifyViewModel.VerifyState
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData

class SendSampleActivity : BaseActivityNoAnimation(), ItemClickListener.OnOneClickListener<Fragment>, ContactPickedListener {

    companion object {
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 333
    }

    private var mPaymentSession: PaymentSession? = null
    /**
     * Written only by the payment session listener, so it stays null until Stripe reports session
     * data.
     */
    private var mPaymentSessionData: PaymentSessionData? = null

    private lateinit var model: SendSampleViewModel
    private lateinit var pickerViewModel: ContactsPickerViewModel
    private lateinit var verifyViewModel: VerifyViewModel

    private lateinit var googlePayManager: GooglePayManager
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_samples)

        model = ViewModelProviders.of(this).get(SendSampleViewModel::class.java)
        pickerViewModel = ViewModelProviders.of(this).get(ContactsPickerViewModel::class.java)
        verifyViewModel = ViewModelProviders.of(this).get(VerifyViewModel::class.java)
        observePicker()
        observeErrorMessage()
        model.recipientError.observe(this, Observer { error ->
            if (error != null) {
                showError(error)
                model.resetRecipientError()
            }
        })

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            val contactId = intent.getStringExtra("detail_contact_id")
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, SendSampleFragment.newInstance(intent.getStringExtra("sample_extra"), contactId))
                    .commit()
        }

        // Any emission hides the progress dialog, including false or null; only true moves on to
        // the success screen.
        model.paymentSuccess.observe(this, Observer { success ->
            showProgress(false)
            if (success == true) {
                model.resetSuccess()
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back stack
                // entry, so Back cannot return from the success fragment into the flow.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_bottom, R.anim.stay)
                    .replace(R.id.container, SuccessSampleFragment.newInstance()).commit()
            }
        }
        )

        // A new PaymentSession is built each time true arrives; null and false are ignored.
        model.readyToPay.observe(this, Observer { readyToPay ->
            if (readyToPay == true) {
                setupPaymentSession()
            }
        })

        //设置GooglePay Manager
        googlePayManager = GooglePayManager(this, model)
        googlePayManager.init()
        googlePayManager.isReadyToPay()

        // LiveData redelivers its latest value to each new observer, so the flag is handed back to
        // the model as false as soon as pay() has started.
        model.googlePay.observe(this, Observer { canPayWithGoogle ->
            if (canPayWithGoogle == true) {
                googlePayManager.pay()
                model.payWithGooglePay(false)
            }
        })
    }

    /** A contact picked in the contacts list (ContactsFragment as a picker) is offered as a recipient. */
    override fun onContactSelected(id: String) {
        pickerViewModel.selectContactId(id)
    }

    override fun onContactItemSelected(contactDetail: ContactDetail, contact: String) {
        pickerViewModel.selectContactId(contactDetail.id.toString())
    }

    /**
     * A picked contact needs a name, an e-mail and a full address in a country samples go to; with
     * several, the user chooses. Its address is then checked (VerifyViewModel) before it joins the
     * order and the flow returns to the order.
     */
    private fun observePicker() {
        val sampleKey = intent.getStringExtra("sample_extra")
        pickerViewModel.getState().observe(this, Observer { state ->
            when (state) {
                is PickerState.Ok -> pickerViewModel.getPickedContact().value?.let { recipient ->
                    pickerViewModel.resetContact()
                    verifyViewModel.startAddressVerification(state.contactId ?: recipient.id ?: "", recipient, model.getSample(sampleKey).value)
                }
                is PickerState.ShowEmails, is PickerState.ShowAddresses, is PickerState.ShowEmailsAddresses ->
                    onItemClicked(SelectInfoFragment.newInstance(state.contactId))
                is PickerState.MissingInfo -> ConfirmationDialog.contactMissingInfo(this, state.state, null, false).show()
                is PickerState.IncorrectCountry -> ConfirmationDialog.incorrectCountry(this).show()
                is PickerState.ContactExists -> ConfirmationDialog.contactAlreadyAdded(this).show()
                is PickerState.AddressReturnSame -> ConfirmationDialog.identicalAddress(this).show()
                else -> return@Observer
            }
            pickerViewModel.resetState()
        })
        verifyViewModel.state.observe(this, Observer { state ->
            when (state) {
                is VerifyState.VerifyScreen -> onItemClicked(VerifyAddressFragment.newInstance(state.contactId, state.recipient, state.suggestedAddress, sampleKey))
                is VerifyState.VerifyUnable -> ConfirmationDialog.showUnableVerifyAddressDialog(this, DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) onItemClicked(VerifyInfoFragment.newInstance(state.contactId, state.recipient, sampleKey))
                }).show()
                is VerifyState.VerifyCantShip -> ConfirmationDialog.cantShipToAddress(this, state.message).show()
                else -> return@Observer
            }
            verifyViewModel.reset()
        })
        verifyViewModel.verifiedRecipient.observe(this, Observer { recipient ->
            if (recipient != null) {
                verifyViewModel.resetContact()
                model.addRecipient(recipient)
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        })
    }

    /** The address check's refusal, shown here while no list of the contact's addresses shows it. */
    fun observeErrorMessage() {
        verifyViewModel.errorMessage.observe(this, Observer { error ->
            if (error != null) {
                ConfirmationDialog.showGenericDialog(this, LocalizationManager.translate(getString(R.string.verify_address_error_title)), error.message).show()
                verifyViewModel.resetMessage()
            }
        })
    }

    /**
     * Once init succeeds, addCard receives the selected payment method id, or null if the listener
     * has not yet delivered session data.
     */
    private fun setupPaymentSession() {
        mPaymentSession = PaymentSession(this).also {
            val listener = object : PaymentSession.PaymentSessionListener {
                override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    showError(errorMessage)
                }

                override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
                    mPaymentSessionData = data
                }
            }
            if (it.init(listener, PaymentSessionConfig.Builder().build())) {
                model.addCard(mPaymentSessionData?.selectedPaymentMethodId)
            }
        }
    }

    /**
     * String concatenation turns a null message into the text "null", for example "Error null".
     */
    fun showError(message: String?) {
        Toast.makeText(this, LocalizationManager.translate(getString(R.string.error)) + " " + message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Метод управляющий отображением прогресс-бара
     * @param show параметр видимости
     */
    fun showProgress(show: Boolean) {
        // Each call with true builds a new dialog and overwrites the field, so a later false
        // dismisses only the most recent one; setCancelable(true) also lets Back close it.
        if (show) {
            progressDialog = ProgressDialog(this).also {
                it.setMessage(LocalizationManager.translate(getString(R.string.payment_progress)))
                it.setCancelable(true)
                it.show()
            }
        } else if(!show) {
            progressDialog?.dismiss()
        }
    }

    override fun onItemClicked(item: Fragment): Boolean {
        // The filter screen slides up from the bottom, while other fragments slide sideways and
        // have matching pop animations; both are added to the back stack so Back returns to the
        // previous screen.
        if (item is ContactsFilterFragment) {
            supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out)
                .replace(R.id.container, item)
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container, item)
                .commit()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the Google Pay manager first, then to the payment session if
        // one has been created.
        googlePayManager.handleResult(requestCode, resultCode, data)

        if (data != null) {
            mPaymentSession?.handlePaymentData(requestCode, resultCode, data)
        }
    }

    /**
     * Dismissing the dialog here keeps it from outliving the activity window.
     */
    override fun onDestroy() {
        super.onDestroy()
        googlePayManager.clear()
        mPaymentSession?.onDestroy()
        progressDialog?.dismiss()
    }
}
