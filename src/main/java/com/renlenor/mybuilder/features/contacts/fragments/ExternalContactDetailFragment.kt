/*
 * Shows one contact's details and lets the user save it, open a lead for it, or edit it. The two
 * newInstance factories write the arguments, onCreate reads them, and onViewCreated either draws a
 * passed contact at once or loads one by id. Add and edit results come back through the view
 * model's editState rather than as return values. initUI rebuilds the whole screen from contact
 * and the mode flags each time it runs, so it is safe to call again after every reload or edit.
 */
package com.renlenor.mybuilder.features.contacts.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.database.room.model.RecentContactQuery
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.data.remote.user_custom_fields.PWS
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.contacts.adapters.ContactDetailsAdapter
import com.renlenor.mybuilder.features.contacts.adapters.ContactPWSAdapter
import com.renlenor.mybuilder.features.contacts.viewmodels.ExternalContactViewModel
import com.renlenor.mybuilder.features.contacts.viewmodels.ExternalContactViewModel.ContactEditState
import com.renlenor.mybuilder.features.drips_campaign.ContactDetailItem
import com.renlenor.mybuilder.features.drips_campaign.ContactDetailsDialog
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.utils.Utils

import kotlinx.android.synthetic.main.fragment_contact_detail_external.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExternalContactDetailFragment : BaseFragment() {
    private lateinit var contactDetailViewModel: ExternalContactViewModel
    internal var contact: Contact? = null
    /**
     * Set from isMissingId() only for a contact passed in the arguments, never for one loaded by
     * id. When true, the button becomes Save (addContact) and every detail row is shown.
     */
    private var isImportingFromNative = false
    private var isViewing = false
    private var isPicking = false
    /**
     * Read with getInt, so it is 0 rather than null whenever arguments exist but have no "type"
     * key, as in pick and view mode. A value of 1 allows the phone rows and 2 allows the email
     * row.
     */
    private var shareType: Int? = null
    private var contactId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_detail_external, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the activity, so it outlives this fragment and its editState
        // can carry results from calls made before a view recreation.
        contactDetailViewModel = ViewModelProviders.of(activity!!)[ExternalContactViewModel::class.java]
        arguments?.let {
            contact = it.getParcelable("extra:contact")
            contactId = it.getString("detail_contact_id")
            shareType = it.getInt("type")
            isViewing = it.getBoolean("extra:contact:view")
            isPicking = it.getBoolean("extra:contact:pick")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenu(view, LocalizationManager.translate(getString(R.string.external_contact_detail_title)))
        // initUI is called only with a non-null contact here, so the contact!! in its click
        // handlers relies on this guard or on the id path below.
        contact?.let {
            isImportingFromNative = it.isMissingId()
            initUI()
        }

        // Id mode shows the loader and draws once the LiveData gives a non-null contact. initUI
        // hides the loader at its end, and null emissions leave the loader showing.
        contactId?.let {
            vLoading.show()
            contactDetailViewModel.getContact(it).observe(viewLifecycleOwner, Observer { contact ->
                contact?.let {
                    this.contact = contact
                    initUI()
                }
            })
        }

        contactDetailViewModel.editState.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                if (it is ContactEditState.ContactEditStart) {
                    vLoading.show()
                }

                // Re-enables the button that the save click disabled.
                if (it is ContactEditState.ContactAddSuccess) {
                    bSave.isEnabled = true
                    vLoading.gone()
                }

                // No explicit vLoading.gone() is needed here, because initUI hides the loader as
                // its last step.
                if (it is ContactEditState.ContactEditSuccess) {
                    it.contact?.let { editContact ->
                        contact = editContact
                        initUI()
                    }
                }

                // Failure restores the button and hides the loader before showing the view model's
                // message in a generic error dialog.
                if (it is ContactEditState.ContactEditFailed) {
                    bSave.isEnabled = true
                    vLoading.gone()

                    ConfirmationDialog.showGenericDialog(
                        requireContext(),
                        LocalizationManager.translate(getString(R.string.error)),
                        it.message
                    ).show()
                }
            }
        })
    }

    /**
     * Every run replaces both adapters and re-registers the click listeners, so repeated calls do
     * not stack handlers.
     */
    private fun initUI() {
        val icon = Utils.iconFromName(contact?.fullName)
        icon.setTint(Color.parseColor(ThemeManager.ACCENT_COLOR()))
        ivAvatar.setImageDrawable(icon)
        tvName.text = contact?.fullName
        val contactDetailsList = ArrayList<ContactDetailItem>()
        // For example, shareType 1 with no other flag yields only the Home, Work and Mobile rows.
        // shareType 2 yields only the Main email row. Pick, view or import mode shows every
        // non-empty field, including the address.
        if ((shareType == 1 || isImportingFromNative) || isViewing || isPicking) {
            contact?.phone?.let {
                if (it.isNotEmpty()) contactDetailsList.add(
                    ContactDetailItem(
                        ContactDetailsDialog.DETAIL_TYPE.PHONE,
                        "Home",
                        it
                    )
                )
            }

            contact?.phone2?.let {
                if (it.isNotEmpty()) contactDetailsList.add(
                    ContactDetailItem(
                        ContactDetailsDialog.DETAIL_TYPE.PHONE,
                        "Work",
                        it
                    )
                )
            }

            contact?.smsPhone?.let {
                if (it.isNotEmpty()) contactDetailsList.add(
                    ContactDetailItem(
                        ContactDetailsDialog.DETAIL_TYPE.PHONE,
                        "Mobile",
                        it
                    )
                )
            }
        }

        if ((shareType == 2 || isImportingFromNative) || isViewing || isPicking) {
            contact?.email?.let {
                if (it.isNotEmpty()) contactDetailsList.add(
                    ContactDetailItem(
                        ContactDetailsDialog.DETAIL_TYPE.EMAIL,
                        "Main",
                        it
                    )
                )
            }
        }

        if (isImportingFromNative || isViewing || isPicking) {
            contact?.address?.let {
                if (it.isNotEmpty()) contactDetailsList.add(
                    ContactDetailItem(
                        ContactDetailsDialog.DETAIL_TYPE.ADDRESS,
                        "Main",
                        it
                    )
                )
            }
        }

        bSave.text = if (isImportingFromNative) LocalizationManager.translate(getString(R.string.save)) else LocalizationManager.translate(getString(R.string.drip_send))

        val gson = Gson()
        // The PWS data is parsed from JSON held by AppConfigManager on each call. Its pws list and
        // selected index seed the adapter.
        val pws: PWS = gson.fromJson(AppConfigManager.getInstance().pws, PWS::class.java)

        var pwsClickListener: ItemClickListener.OnOneClickListener<Int>? = null
        // In view mode the listener stays null, so the adapter receives no click handler. The card
        // is hidden in that mode anyway.
        if (!isViewing) {
            pwsClickListener = object : ItemClickListener.OnOneClickListener<Int> {
                override fun onItemClicked(index: Int): Boolean {
                    (rvContactPWS.adapter as ContactPWSAdapter).setSelectedPw(index)
                    contactDetailViewModel.updateSelectedPWS(pws, index)
                    return true
                }
            }
        }

        rvContactPWS.adapter = ContactPWSAdapter(pws.pws, pws.selected, pwsClickListener)

        rvContactDetails.adapter = ContactDetailsAdapter(contactDetailsList)

        bSave.setOnClickListener {
            // Disabled to block double taps. Only the add-success and edit-failed states re-enable
            // it, so after openLead this fragment leaves it disabled.
            bSave.isEnabled = false
            if (isImportingFromNative) {
                contactDetailViewModel.addContact(contact!!)
            } else {
                // Store the contact's name as a recent search before opening the lead
                CoroutineScope(Dispatchers.IO).launch {
                    App.dataManager.addRecentQuery(RecentContactQuery("${this@ExternalContactDetailFragment.contact!!.firstName} ${this@ExternalContactDetailFragment.contact!!.lastName}"))
                }
                contactDetailViewModel.openLead(contact!!)
            }
        }

        bEdit.setOnClickListener {
            contactDetailViewModel.editContact(contact!!)
        }

        if (isViewing) {
            bSave.gone()
        } else {
            bSave.show()
        }

        // The PWS picker appears only in share mode, that is, when a positive shareType was given
        // and the contact has an id.
        if (isViewing || isPicking || isImportingFromNative) {
            cvPWSContainer.gone()
        } else {
            cvPWSContainer.show()
        }

        // Edit visibility is left unchanged when contact is null, which happens only if initUI is
        // somehow reached without one.
        contact?.let {
            if (it.isEditable()) {
                bEdit.show()
            } else {
                bEdit.gone()
            }
        }

        bEdit.backgroundTintList = ColorStateList.valueOf(Color.parseColor(ThemeManager.ACCENT_COLOR()))

        vLoading.gone()
    }

    companion object {
        /**
         * A positive shareType is stored as "type". Zero or a negative value switches to pick mode
         * instead, so shareType then reads as 0.
         */
        fun newInstance(contact: Contact, shareType: Int): ExternalContactDetailFragment {
            val fragment = ExternalContactDetailFragment()
            val args = Bundle()
            args.putParcelable("extra:contact", contact)
            if (shareType > 0) {
                args.putInt("type", shareType)
            } else {
                args.putBoolean("extra:contact:pick", true)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Opens read-only view mode: the contact is fetched by id, the button and PWS card are
         * hidden, and every detail row is listed.
         */
        fun newInstance(id: String): ExternalContactDetailFragment {
            val fragment = ExternalContactDetailFragment()
            val args = Bundle()
            args.putString("detail_contact_id", id)
            args.putBoolean("extra:contact:view", true)
            fragment.arguments = args
            return fragment
        }
    }
}
