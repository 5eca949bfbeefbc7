/*
 * Lets the user search for a contact and hands the choice back to the caller through setResult,
 * then finishes. The chosen item goes back as a Contact under "args_contact", or, in picking mode,
 * as a Recipient under EXTRA_RECIPIENT. Launch extras set shareType, isPicking and sampleKey, and
 * then observers on two view models turn their results into dialogs, fragment changes or a
 * returned result. In picking mode an editable contact goes through VerifyViewModel's address
 * check, and its outcome comes back through state or verifiedRecipient. handleIntent runs only
 * after every observer is registered, and again for each new intent.
 */
package com.renlenor.mybuilder.features.contacts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.contacts.fragments.ExternalContactDetailFragment
import com.renlenor.mybuilder.features.contacts.fragments.SearchContactFragment
import com.renlenor.mybuilder.features.contacts.viewmodels.ExternalContactViewModel
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.VerifyViewModel
import com.renlenor.mybuilder.ui.ConfirmationDialog

class SearchContactActivity : BaseActivity() {

    private lateinit var contactDetailViewModel: ExternalContactViewModel
    private lateinit var verifyViewModel: VerifyViewModel
    var sampleKey : String? = null
    /**
     * Chooses the required contact field: 1 needs a phone, 2 needs an e-mail, and any other value,
     * including the default 0, needs neither.
     */
    var shareType = 0
    /**
     * True when launched with EXTRA_CONTACT_PICK; the result is then a Recipient, not a Contact.
     */
    var isPicking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        setContentView(R.layout.activity_search_contact)

        contactDetailViewModel =
                ViewModelProviders.of(this).get(ExternalContactViewModel::class.java)
        verifyViewModel =
                ViewModelProviders.of(this).get(VerifyViewModel::class.java)

        shareType = intent.getIntExtra("type", 0)
        isPicking =  intent.getBooleanExtra(ExternalContactDetailActivity.EXTRA_CONTACT_PICK, false)
        // Passed only to startAddressVerification; it may be null.
        sampleKey = intent.getStringExtra("sample_extra")

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container,
                    SearchContactFragment.newInstance(shareType)).commit()
        }

        // Routes a chosen lead. An invalid lead gets the missing-field dialog, and outside picking
        // mode a valid lead is returned at once. In picking mode, a lead that can't be shipped to
        // shows its own canShipSoMessage. A shippable, editable lead is sent for address
        // verification, and a shippable, non-editable lead is returned directly as a Recipient.
        contactDetailViewModel.selectedLead.observe(this, Observer {
            if (it != null) {
                contactDetailViewModel.hideLoadingView()

                if (isValidForSharing(it)) {
                    if (isPicking) {
                        if (it.isCanShipTo) {
                            if (it.isEditable) {
                                verifyViewModel.startAddressVerification(it, sampleKey)
                            } else {
                                selectRecipient(ContactsPickerViewModel.Recipient(ContactDetail(it)))
                            }
                        }
                        else {
                            showEditDialog(it.canShipSoMessage)
                        }
                    }
                    else {
                        selectContact(it)
                    }
                } else {
                    showEditDialog()
                }
                // Runs after every non-null lead, whichever branch was taken.
                contactDetailViewModel.resetLead()
            }
        })

        verifyViewModel.verifiedRecipient.observe(this, Observer {
            if (it != null) {
                selectRecipient(it)
            }
        })


        verifyViewModel.state.observe(this, Observer {
            if (it != null) {
                // The state types are checked one by one with separate ifs, and reset() follows
                // whichever one matched.
                if (it is VerifyViewModel.VerifyState.VerifyCantShip) {
                    ConfirmationDialog.cantShipToAddress(this, it.message).show()
                }
                if (it is VerifyViewModel.VerifyState.VerifyError) {
                    ConfirmationDialog.showGenericDialog(
                        this,
                        LocalizationManager.translate(getString(R.string.verify_address_error_title)),
                        it.message
                    ).show()
                }
                if (it is VerifyViewModel.VerifyState.VerifyScreen) {
                    selectAddresses(it.recipient, it.suggestedAddress)
                }
                if (it is VerifyViewModel.VerifyState.VerifyUnable) {
                    ConfirmationDialog
                        .showUnableVerifyAddressDialog(this,
                            DialogInterface.OnClickListener { _, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Here it is the VerifyUnable state from the outer observer,
                                    // since the click lambda names its own parameters; its
                                    // recipient is returned only on the positive button.
                                    selectRecipient(it.recipient)
                                }
                            }).show()
                }
                verifyViewModel.reset()
            }
        })


        contactDetailViewModel.contact.observe(this, Observer {
            if (it != null) {
                contactDetailViewModel.hideLoadingView()

                if (isValidForSharing(it)) {
                    // Pushed onto the back stack so that Back goes from the detail to the search
                    // results.
                    supportFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.container,
                            ExternalContactDetailFragment.newInstance(it, shareType)).commit()
                } else {
                    showEditDialog()
                }
            }
        })

        contactDetailViewModel.editState.observe(this, Observer {
            if (it != null) {
                if (it is ExternalContactViewModel.ContactEditState.ContactAdd) {
                    supportFragmentManager.beginTransaction().replace(R.id.container,
                            EditContactFragment.newInstance())
                            .addToBackStack(EditContactFragment::class.java.name).commit()
                }
                if (it is ExternalContactViewModel.ContactEditState.ContactEditSuccess) {
                    onBackPressed()
                }
                // The editor is popped first, and then the newly added contact is opened when the
                // result carries one.
                if (it is ExternalContactViewModel.ContactEditState.ContactAddSuccess) {
                    onBackPressed()
                    it.contact?.let { c -> contactDetailViewModel.openContact(c) }
                }

            }
        })

        contactDetailViewModel.editContact.observe(this, Observer {
            if (it != null) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.container, EditContactFragment.newInstance(it))
                        .addToBackStack(EditContactFragment::class.java.name)
                        .commit()
            }
        })

        contactDetailViewModel.verifiedLead.observe(this, Observer {
            if (it != null) {
                selectContact(it)
            }
        })

        // Called last so every observer is attached before the intent can produce values.
        contactDetailViewModel.handleIntent(intent)
    }

    /**
     * Examples: shareType 2 with no e-mail gives false, and shareType 1 with no phone gives false.
     * shareType 2 with a phone but no e-mail still fails, while shareType 0 always gives true.
     */
    private fun isValidForSharing(contact : Contact):Boolean {
        // share type 2 needs an e-mail, share type 1 needs a phone number
        if (shareType == 2 && contact.isMissingEmail){
            return false
        }
        return shareType != 1 || !contact.isMissingPhone
    }


    /**
     * Reached only when isValidForSharing fails, so shareType is 1 or 2. Type 2 names the e-mail
     * field and type 1 the phone field, and that name replaces INVALID_FIELDS in the translated
     * message.
     */
    private fun showEditDialog() {
        val field = if (shareType == 2)
            LocalizationManager.translate(getString(R.string.email)) else
            LocalizationManager.translate(getString(R.string.phone))
        val message = LocalizationManager
            .translate(getString(R.string.dialog_external_contact_missing_info_description))
        showEditDialog(message.replace("INVALID_FIELDS", field))
    }

    private fun showEditDialog(message: String) {
        ConfirmationDialog.showMissingInformationExternalContact(this, message).show()
    }

    override fun onNewIntent(intent: Intent) {
        // Updated so that intent reads the latest launch, not the one that first created the
        // activity.
        setIntent(intent)
        contactDetailViewModel.handleIntent(intent)
    }

    /**
     * Offers the verifier's suggested address against the contact's own address in a bottom sheet.
     * Either tap returns a result and finishes, so the selector toggles show only briefly.
     */
    fun selectAddresses(recipient: ContactsPickerViewModel.Recipient,
                        suggestedAddress: ReturnAddressFragment.Address) {
        BottomSheetDialog(this).apply {
            val v = this@SearchContactActivity.layoutInflater.inflate(R.layout.bottomsheet_select_address, null)
            v.findViewById<TextView>(R.id.tvSuggestedAddress).text = suggestedAddress.formattedAddress
            v.findViewById<TextView>(R.id.tvOriginalAddress).text = recipient.address?.formattedAddress

            v.findViewById<RelativeLayout>(R.id.llSuggestedAddressContainer).setOnClickListener {
                // Keeps every field of the original recipient but puts in the suggested formatted
                // address and Address object.
                val rec = ContactsPickerViewModel.Recipient(
                    recipient.apiContactId,
                    recipient.apiEmailMain,
                    recipient.fullName,
                    recipient.photoUrl,
                    suggestedAddress.formattedAddress,
                    recipient.id,
                    suggestedAddress
                )
                v.findViewById<View>(R.id.suggestedSelector).show()
                v.findViewById<View>(R.id.originalSelector).gone()
                selectRecipient(rec)
            }

            v.findViewById<RelativeLayout>(R.id.llOriginalAddressContainer).setOnClickListener {
                v.findViewById<View>(R.id.suggestedSelector).gone()
                v.findViewById<View>(R.id.originalSelector).show()
                selectRecipient(recipient)
            }

            setContentView(v)
            show()
        }
    }



    /**
     * Finishing here leads to onPause with isFinishing true, which plays the slide-out animation.
     */
    fun selectRecipient(recipient: ContactsPickerViewModel.Recipient) {
        val data = Intent()
        data.putExtra(EXTRA_RECIPIENT, recipient)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun selectContact(contact : Contact) {
        val data = Intent()
        data.putExtra("args_contact", contact)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Only on finish, so that other pauses keep the default transition.
        if (isFinishing) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
        }
    }

    companion object {
        const val EXTRA_RECIPIENT = "extra:recipient"
        const val EXTRA_NATIVE = "extra:pick:native"
    }
}
