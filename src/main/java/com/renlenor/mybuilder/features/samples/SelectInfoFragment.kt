/*
 * Shows one stored contact's photo, addresses and email addresses in two lists and lets the user
 * pick one of each. On view creation it reads a contact id from the arguments, loads that contact
 * from the database and presets it into an activity-scoped view model, whose live contact data
 * then fills both adapters. Each tap records the adapter's current selection, and once both an
 * address and an email are chosen the pair is passed with the contact to the picker view model.
 * While its view exists the fragment shows verification errors itself and hands them back to the
 * host activity when the view is destroyed.
 */
package com.renlenor.mybuilder.features.samples

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.features.contacts.ContactDetailFragment
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment.Address
import com.renlenor.mybuilder.features.samples.adapters.ContactDetailsAdapter
import com.renlenor.mybuilder.features.samples.viewmodels.ContactViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.VerifyViewModel
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.squareup.picasso.Picasso

class SelectInfoFragment : BaseFragment(), ItemClickListener.OnOneClickListener<Address>, ItemClickListener.OnClickListener<String> {

    private var contactId: String? = null
    private var contactDetail: ContactDetail? = null

    private lateinit var contactModel: ContactViewModel
    private lateinit var verifyViewModel: VerifyViewModel
    private lateinit var pickerViewModel: ContactsPickerViewModel

    var selectedAddress: Address? = null
    var selectedEmail: String? = null

    lateinit var addressesAdapter: ContactDetailsAdapter
    lateinit var emailsAdapter: ContactDetailsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three view models are scoped to the host activity, so their state is shared with
        // other screens of that activity; activity!! throws if the fragment is not yet attached.
        contactModel = ViewModelProviders.of(activity!!).get(ContactViewModel::class.java)
        pickerViewModel = ViewModelProviders.of(activity!!).get(ContactsPickerViewModel::class.java)
        verifyViewModel = ViewModelProviders.of(activity!!).get(VerifyViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title =  LocalizationManager.translate(getString(R.string.title_address_verify_info))

        updateMenu(view, title)
        setHasOptionsMenu(true)

        // Without arguments contactDetail stays null, so no photo loads, presetContact receives
        // null and selectIfNotNull would throw on contactDetail!!.
        if (arguments != null) {
            contactId = arguments!!.getString(SELECT_CONTACT_ID)
            contactDetail =
                ContactsDbHelper.getContactById(
                    contactId
                )
        }

        // TextUtils.isEmpty treats null as empty, so a missing contact or URL leaves the image
        // view as laid out; a failed load shows the placeholder drawable.
        if (!TextUtils.isEmpty(contactDetail?.photoUrl)) {
            Picasso.get()
                .load(contactDetail?.photoUrl)
                .fit()
                .centerCrop()
                .error(R.drawable.ic_contact_picture_360_holo_light)
                .into(requireView().findViewById<ImageView>(R.id.detail_contact_picture))
        }


        //-- address

        requireView().findViewById<RecyclerView>(R.id.addresses_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.addresses_list)
            .addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Both lists use the same adapter class but each gets only one listener, both pointing at
        // this fragment through its two listener interfaces.
        addressesAdapter =
            ContactDetailsAdapter(
                addressListener = this
            )

        requireView().findViewById<RecyclerView>(R.id.addresses_list).adapter = addressesAdapter

        // -- emails
        requireView().findViewById<RecyclerView>(R.id.emails_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.emails_list)
            .addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        emailsAdapter =
            ContactDetailsAdapter(
                emailListener = this
            )

        requireView().findViewById<RecyclerView>(R.id.emails_list).adapter = emailsAdapter

        // Observers registered with the activity as owner are dropped so errors appear inline in
        // the address list instead; onDestroyView re-registers the activity's observer.
        verifyViewModel.errorMessage.removeObservers(activity as SendSampleActivity)
        verifyViewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer { t ->
                if (t != null) {
                    addressesAdapter.setAddressError(t.message)
                    // The message is reset only after the adapter receives it, and null values are
                    // skipped, so the cleared state does not reach the adapter.
                    verifyViewModel.resetMessage()
                }
            }
        )

        // A null contact clears both lists to empty rather than leaving stale rows.
        contactModel.getContactDetails().observe(viewLifecycleOwner, Observer { contact: ContactDetail? ->
            emailsAdapter.setEmailsData(contact?.emailAddresses ?: emptyList())
            val list = contact?.fullAddressesFiltered ?: emptyList()
            addressesAdapter.setAddressesData(list)
        })

        // The loaded contact reaches the lists only through the view model, via the observer
        // registered above.
        contactModel.presetContact(contactDetail)
    }

    /**
     * Returns error handling to the activity; the cast fails if the host is not
     * SendSampleActivity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as SendSampleActivity).observeErrorMessage()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_credit_fragment, menu)
        val item = menu.findItem(R.id.action_edit)
        // SRC_ATOP paints the accent color only where the icon is opaque, keeping its shape.
        item?.icon?.colorFilter = PorterDuffColorFilter(
            Color.parseColor(ThemeManager.ACCENT_COLOR()),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                // The editor's result returns through onActivityResult, and a contacts permission
                // request through onRequestPermissionsResult.
                contactModel.editContact(this)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onItemClicked(item: Address?): Boolean {
        if (item != null) {
            addressesAdapter.selectAddress(item)
            // The stored address is read back from the adapter at its selection index after
            // selectAddress, not taken from the tapped item directly.
            selectedAddress = addressesAdapter.addresses[addressesAdapter.selectedAddress]
            selectIfNotNull()
        }

        // The click is reported as handled even when item is null.
        return true
    }

    override fun onItemCounted(item: String?) {
        if (item != null) {
            emailsAdapter.selectEmail(item)
            // Each email row is indexable; index 1 of the selected row is kept as the chosen email
            // string.
            selectedEmail = emailsAdapter.emails[emailsAdapter.selectedEmail][1]
            selectIfNotNull()
        }
    }

    /**
     * Fires only when both selections exist, in whichever order they were made, and again on every
     * later change to either one.
     */
    fun selectIfNotNull() {
        if (selectedAddress != null && selectedEmail != null) {
            pickerViewModel.selectContactAddressAndEmail(
                contactDetail!!,
                selectedEmail!!,
                selectedAddress!!
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // contacts permission request
            4 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                contactModel.editContact(this)
            } else {
                showError(LocalizationManager.translate(getString(R.string.error)))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // returning from the contact editor
        if ((requestCode == ContactDetailFragment.EDIT_CONTACT_REQUEST) && (resultCode == Activity.RESULT_OK)) {
            contactModel.updateContact()
        }
    }

    /**
     * The given message is prefixed with the translated error text and a space.
     */
    fun showError(msg: String) {
        Toast.makeText(
            context,
            LocalizationManager.translate(getString(R.string.error)) + " " + msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun showEmpty() {
        Toast.makeText(
            context,
            LocalizationManager.translate(getString(R.string.empty)),
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        private const val SELECT_CONTACT_ID = "detail_contact_id"

        @JvmStatic
        fun newInstance(contactId: String?): SelectInfoFragment {
            // A null contactId is stored as-is, leading to the null-contact path in onViewCreated.
            return SelectInfoFragment().apply {
                val bundle = Bundle()
                bundle.putString(SELECT_CONTACT_ID, contactId)
                arguments = bundle
            }
        }
    }
}
