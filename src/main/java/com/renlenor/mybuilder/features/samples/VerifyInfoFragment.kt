/*
 * Shows the recipient's current address and, on save, passes the recipient together with that
 * address to VerifyViewModel. Tapping the address row opens EditAddressActivity for a result, and
 * an accepted result replaces the stored recipient with one built from the returned address and
 * refreshes the text. Arguments from newInstance supply the contact id, the recipient and a sample
 * key; the sample itself is delivered later through SendSampleViewModel's LiveData. The view
 * models are taken from the hosting activity, so their state is shared with the other screens of
 * that activity.
 */
package com.renlenor.mybuilder.features.samples

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment.Address
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.features.samples.viewmodels.ContactViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.VerifyViewModel
import com.renlenor.mybuilder.helpers.EditAddressActivity
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class VerifyInfoFragment : BaseFragment() {
    private lateinit var verifyViewModel: VerifyViewModel
    private lateinit var contactModel: ContactViewModel
    private lateinit var model: SendSampleViewModel
    /**
     * Null until the LiveData observer fires; whatever value is held at save time is forwarded.
     */
    private var sample: Sample? = null
    private var contactId: String? = null
    private var recipient: ContactsPickerViewModel.Recipient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope gives this fragment the same view model instances as the other sample
        // screens; it requires the fragment to be attached.
        activity!!.apply {
            verifyViewModel = ViewModelProviders.of(this).get(VerifyViewModel::class.java)
            contactModel = ViewModelProviders.of(this).get(ContactViewModel::class.java)
            model = ViewModelProviders.of(this).get(SendSampleViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_verify_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenu(view, LocalizationManager.translate(getString(R.string.title_address_verify)))
        setHasOptionsMenu(true)

        // The key must match the one written in newInstance, and the observer is tied to the
        // view's lifecycle.
        model.getSample(arguments?.getString("sample_extra")).observe(viewLifecycleOwner, object : Observer<Sample> {
            override fun onChanged(s: Sample) {
                sample = s
            }

        })

        arguments?.apply {
            recipient = getParcelable(EXTRA_RECIPIENT)
            contactId = getString(EXTRA_CONTACT_ID)
        }

        // Shows nothing if the recipient or its address is null.
        requireView().findViewById<TranslatedText>(R.id.tvSelectedAddress).text = recipient?.address?.formattedAddress

        requireView().findViewById<RelativeLayout>(R.id.llSelectedAddressContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The request code 1400 must match the check in onActivityResult or the edited
                // address is ignored.
                startActivityForResult(EditAddressActivity.newInstance(activity!! as AppCompatActivity, contactId, recipient), 1400)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit, a different request or a missing intent leaves the current recipient
        // and text unchanged.
        if (requestCode == 1400 && resultCode == Activity.RESULT_OK && data != null) {
            var address = data.getParcelableExtra<Address>("address")
            if (address != null) {
                // The rebuilt recipient replaces the old one, so the save action sends the edited
                // address; this requires that a recipient was supplied.
                recipient = ContactsPickerViewModel.Recipient(recipient!!, address)
                requireView().findViewById<TranslatedText>(R.id.tvSelectedAddress).text = address.formattedAddress
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_verify_address, menu)

        menu.findItem(com.renlenor.teamneolife.R.id.action_save)?.apply {
            icon?.colorFilter = PorterDuffColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            com.renlenor.teamneolife.R.id.action_save -> {
                // Both the recipient and its address must be non-null here, because the assertions
                // throw otherwise; returning true consumes the click.
                verifyViewModel.selectVerifiedAddress(contactId, recipient!!, recipient!!.address!!, sample)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * These keys are read back in onViewCreated.
         */
        private const val EXTRA_CONTACT_ID = "contact_id"
        private const val EXTRA_RECIPIENT = "recipient"

        /**
         * JvmStatic makes this callable from Java as a static factory; contactId may be omitted by
         * Kotlin callers.
         */
        @JvmStatic
        fun newInstance(
                contactId: String? = null,
                recipient: ContactsPickerViewModel.Recipient?,
                sampleKey: String?
        ): VerifyInfoFragment =
                VerifyInfoFragment().apply {
                    arguments = Bundle().apply {
                        putString(EXTRA_CONTACT_ID, contactId)
                        putParcelable(EXTRA_RECIPIENT, recipient)
                        putString("sample_extra", sampleKey)
                    }
                }
    }
}
