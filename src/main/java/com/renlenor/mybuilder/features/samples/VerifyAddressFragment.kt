/*
 * Lets the user choose between a suggested address and the recipient's original address, then
 * hands the chosen one to VerifyViewModel when the save action is tapped. newInstance packs the
 * recipient, the suggested address, a contact id and a sample key into the arguments, and
 * onViewCreated reads them back. The suggested address is selected by default, and tapping either
 * row switches the selection and moves the check mark. The sample arrives asynchronously through
 * SendSampleViewModel's LiveData and is stored in a field, so saving reads whatever has arrived by
 * then.
 */
package com.renlenor.mybuilder.features.samples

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment.Address
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.VerifyViewModel
import com.renlenor.mybuilder.ui.widgets.PaintedImageView
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class VerifyAddressFragment : BaseFragment() {
    private lateinit var pickContactsModel: ContactsPickerViewModel
    private lateinit var verifyViewModel: VerifyViewModel
    private lateinit var model: SendSampleViewModel
    /**
     * Stays null until the LiveData observer first delivers, and is passed to
     * selectVerifiedAddress as it is, null included.
     */
    private var sample: Sample? = null
    private var suggestedAddress: Address? = null
    private var originalAddress: Address? = null
    /**
     * Assigned in onViewCreated and changed by the row taps; the save action reads it, so that
     * action must not run before the view is created.
     */
    private lateinit var selectedAddress: Address

    private var contactId: String? = null
    private var recipient: ContactsPickerViewModel.Recipient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity rather than the fragment lets these view models hold state
        // shared with the other sample screens of the same activity; it requires the fragment to
        // be attached.
        activity!!.apply {
            pickContactsModel = ViewModelProviders.of(this).get(ContactsPickerViewModel::class.java)
            verifyViewModel = ViewModelProviders.of(this).get(VerifyViewModel::class.java)
            model = ViewModelProviders.of(this).get(SendSampleViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_verify_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenu(view, LocalizationManager.translate(getString(R.string.title_address_verify)))
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected below are not invoked
        // for this fragment.
        setHasOptionsMenu(true)

        // The key must match the one written in newInstance; observing with viewLifecycleOwner
        // detaches the observer when the view is destroyed.
        model.getSample(arguments?.getString("sample_extra")).observe(viewLifecycleOwner, object : Observer<Sample> {
            override fun onChanged(s: Sample) {
                sample = s
            }

        })

        arguments?.apply {
            suggestedAddress = getParcelable(EXTRA_SUGGESTED_ADDRESS)
            recipient = getParcelable(EXTRA_RECIPIENT)
            contactId = getString(EXTRA_CONTACT_ID)

            // Both recipient and suggestedAddress must have been supplied to newInstance, because
            // the not-null assertions here throw otherwise.
            originalAddress = recipient!!.address
            selectedAddress = suggestedAddress!!
        }

        requireView().findViewById<TranslatedText>(R.id.tvSuggestedAddress).text = suggestedAddress?.formattedAddress
        requireView().findViewById<TranslatedText>(R.id.tvOriginalAddress).text = originalAddress?.formattedAddress

        // Each row tap updates selectedAddress and toggles the two check images, so the visible
        // check always matches what save will send.
        requireView().findViewById<RelativeLayout>(R.id.llSuggestedAddressContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedAddress = suggestedAddress!!
                requireView().findViewById<PaintedImageView>(R.id.ivCheckSuggested).show()
                requireView().findViewById<PaintedImageView>(R.id.ivCheckOriginal).gone()
            }

        })

        requireView().findViewById<RelativeLayout>(R.id.llOriginalAddressContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedAddress = originalAddress!!
                requireView().findViewById<PaintedImageView>(R.id.ivCheckSuggested).gone()
                requireView().findViewById<PaintedImageView>(R.id.ivCheckOriginal).show()
            }

        })

        // Matches the default selection of the suggested address made above.
        requireView().findViewById<PaintedImageView>(R.id.ivCheckSuggested).show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_verify_address, menu)

        // Tints the save icon with the theme accent; Color.parseColor throws if the accent string
        // is not a parsable color.
        menu.findItem(com.renlenor.teamneolife.R.id.action_save)?.apply {
            icon?.colorFilter = PorterDuffColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            com.renlenor.teamneolife.R.id.action_save -> {
                // Returning true consumes the click so the event is not passed further.
                verifyViewModel.selectVerifiedAddress(contactId, recipient, selectedAddress, sample)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * The same keys are read back in onViewCreated, so a change here must be mirrored there.
         */
        private const val EXTRA_RECIPIENT = "recipient"
        private const val EXTRA_SUGGESTED_ADDRESS = "suggested_address"
        private const val EXTRA_CONTACT_ID = "contact_id"

        /**
         * JvmStatic exposes this as a static method to Java callers; the default values let Kotlin
         * callers omit the contact id and the suggested address.
         */
        @JvmStatic
        fun newInstance(
                contactId: String? = null,
                recipient: ContactsPickerViewModel.Recipient?,
                suggestedAddress: Address? = null,
                sampleKey: String?
        ): VerifyAddressFragment =
                VerifyAddressFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(EXTRA_SUGGESTED_ADDRESS, suggestedAddress)
                        putParcelable(EXTRA_RECIPIENT, recipient)
                        putString(EXTRA_CONTACT_ID, contactId)
                        putString("sample_extra", sampleKey)
                    }
                }
    }
}
