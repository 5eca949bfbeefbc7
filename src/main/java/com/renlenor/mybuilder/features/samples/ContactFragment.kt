/*
 * Shows one contact's email addresses and postal addresses in two lists, and lets the user choose
 * which email or address the current recipient uses, edit the contact, or remove it as a
 * recipient. All three view models come from the hosting activity, so their state is shared with
 * the activity's other screens. The contact view model drives the screen: its details fill both
 * lists and the photo, its recipient marks the chosen entries and is cached for the click
 * handlers, and its state raises warning dialogs. A click builds a new recipient from the cached
 * one plus the chosen value, hands it to the send-sample model, then tells the contact model which
 * value is now selected.
 */
package com.renlenor.mybuilder.features.samples

import android.app.Activity.RESULT_OK
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.contacts.ContactDetailFragment
import com.renlenor.mybuilder.features.samples.adapters.ContactDetailsAdapter
import com.renlenor.mybuilder.features.samples.viewmodels.ContactViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_contact.*
import kotlin.jvm.JvmStatic

class ContactFragment : BaseFragment(),
        ItemClickListener.OnOneClickListener<ReturnAddressFragment.Address>,
        ItemClickListener.OnClickListener<String> {

    companion object {
        @JvmStatic
        fun newInstance(contactId: String?) = ContactFragment().apply {
            arguments = Bundle().apply {
                putString("detail_contact_id", contactId)
            }
        }

    }

    private lateinit var contactModel: ContactViewModel
    private lateinit var pickContactsModel: ContactsPickerViewModel
    private lateinit var model: SendSampleViewModel
    private var recipient: ContactsPickerViewModel.Recipient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope lets these models share data with other fragments of the same activity;
        // calling this before the fragment is attached throws.
        pickContactsModel = ViewModelProviders.of(activity ?: throw NullPointerException()).get(ContactsPickerViewModel::class.java)
        contactModel = ViewModelProviders.of(activity ?: throw NullPointerException()).get(ContactViewModel::class.java)
        model = ViewModelProviders.of(activity ?: throw NullPointerException()).get(SendSampleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = LocalizationManager.translate(getString(R.string.contact_title))
        updateMenu(view, title)
        setHasOptionsMenu(true)

        emails_list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        emails_list.setHasFixedSize(true)
        emails_list.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        // The fragment is the click listener for both lists, passed in a different constructor
        // position to each adapter.
        val emailsAdapter = ContactDetailsAdapter(this)
        emails_list.adapter = emailsAdapter

        addresses_list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addresses_list.setHasFixedSize(true)
        addresses_list.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        val addressesAdapter = ContactDetailsAdapter(null, this)
        addresses_list.adapter = addressesAdapter

        // Null details clear both lists rather than leaving old rows.
        contactModel.getContactDetails().observe(this, Observer {
            emailsAdapter.setEmailsData(it?.emailAddresses ?: listOf())
            addressesAdapter.setAddressesData(it?.fullAddressesFiltered ?: listOf())

            // When details are null, the id handed to initRemoveContact is the text "null",
            // because toString is called on a nullable value.
            arguments?.getString("detail_contact_id")
                    ?.let {
                        remove_button.visibility = View.GONE
                    }
                    ?: initRemoveContact(it?.id.toString())

            // With no photo URL the image view is left unchanged; a failed load shows the
            // placeholder drawable.
            if (!it?.photoUrl.isNullOrEmpty()) {
                Picasso.get()
                        .load(it?.photoUrl)
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_contact_picture_360_holo_light)
                        .into(detail_contact_picture)
            }
        })

        // The cached recipient is the base from which both click handlers build a replacement
        // recipient.
        contactModel.getRecipient().observe(this, Observer {
            emailsAdapter.selectEmail(it?.apiEmailMain)
            addressesAdapter.selectAddress(it?.address)
            recipient = it
        })

        // Only the wrong-country and same-return-address states open a dialog; any other state is
        // ignored.
        contactModel.getState().observe(this, Observer {
            when (it) {
                is ContactsPickerViewModel.PickerState.IncorrectCountry -> {
                    ConfirmationDialog.incorrectCountry(context)
                    null
                }
                is ContactsPickerViewModel.PickerState.AddressReturnSame -> {
                    ConfirmationDialog.identicalAddress(context)
                    null
                }
                else -> null

            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater?.inflate(R.menu.menu_credit_fragment, menu)
        // Tints the edit icon with the theme's accent colour; SRC_ATOP keeps the icon's own shape
        // and transparency.
        menu?.findItem(R.id.action_edit)?.icon?.colorFilter = PorterDuffColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            R.id.action_edit -> {
                contactModel.editContact(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Nothing happens if the address is null or no recipient has been observed yet; the result is
     * true in every case.
     */
    override fun onItemClicked(item: ReturnAddressFragment.Address?): Boolean {
        item?.let {
            recipient?.let { ContactsPickerViewModel.Recipient(it, item) }
        }?.let {
            model.addRecipient(it)
            // If the rebuilt recipient has no address, the method returns early after the
            // recipient was already added, so the selection is not updated.
            contactModel.selectContactAddress(it.address ?: return true)
        }
        return true
    }

    /**
     * Email counterpart of onItemClicked: the same null checks apply, and a recipient without a
     * main email skips the selection update.
     */
    override fun onItemCounted(item: String?) {
        item?.let {
            recipient?.let { ContactsPickerViewModel.Recipient(it, item) }
        }?.let {
            model.addRecipient(it)
            contactModel.selectContactEmail(it.apiEmailMain ?: return)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Request code 4 retries editing the contact when the first permission is granted; a
            // denied or cancelled request shows an error toast instead.
            4 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    contactModel.editContact(this)
                } else {
                    showError(LocalizationManager.translate(getString(R.string.error)))
                    return
                }
            }
            else -> return
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Reloads the contact only after a successful edit; cancelled edits and other request
            // codes are ignored.
            ContactDetailFragment.EDIT_CONTACT_REQUEST -> if (resultCode == RESULT_OK) contactModel.updateContact()
            else -> return
        }
    }

    /**
     * Shows the remove button in the accent colour; a tap removes the recipient with this id from
     * the send-sample model and then leaves the screen.
     */
    private fun initRemoveContact(contactId: String) {

        remove_button.visibility = View.VISIBLE
        remove_button.setColor(ThemeManager.ACCENT_COLOR())

        remove_button.setOnClickListener({
            model.removeRecipient(contactId)
            activity?.onBackPressed()
        })
    }

    /**
     * The message is put after the translated error word; a null message is shown as the text
     * "null".
     */
    fun showError(message: String?) {
        Toast.makeText(context, "${LocalizationManager.translate(getString(R.string.error))} $message", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the translated "empty" text as a short toast.
     */
    fun showEmpty() {
        Toast.makeText(context, LocalizationManager.translate(getString(R.string.empty)), Toast.LENGTH_SHORT).show()
    }
}
