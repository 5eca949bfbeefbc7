/*
 * Runs a screen that either adds a new contact or edits an existing one, depending on the mode
 * stored in the fragment arguments by the two factory methods. On view creation it reads those
 * arguments, sets the title, attaches text watchers, observes the activity-scoped view model's
 * edit state, builds the country spinner and then fills the form from the contact. Saving builds a
 * fresh Contact from the form and hands it to addContact or saveContact. The preventSpinnersUpdate
 * flag links populateFields and the country spinner listener, so that a country chosen in code
 * does not rebuild the state spinner that populateFields just set.
 */
package com.renlenor.mybuilder.features.contacts

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.enums.Country
import com.renlenor.mybuilder.extensions.afterTextChanged
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.setShow
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.contacts.viewmodels.ExternalContactViewModel
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.utils.Utils
import kotlinx.android.synthetic.main.fragment_contact_detail_edit.view.*
import java.util.ArrayList
import java.util.Locale
import java.util.MissingResourceException

class EditContactFragment : BaseFragment() {
    /**
     * Read from the arguments in onViewCreated and null before that; Bundle.getInt gives 0 when
     * the key is absent.
     */
    private var mMode: Int? = null
    /**
     * Null in add mode; fillContact carries over only this contact's id.
     */
    private var mContact: Contact? = null
    private lateinit var contactViewModel: ExternalContactViewModel
    /**
     * Set to true just before populateFields selects a country in code; the country listener skips
     * its state handling while it is true and always resets it to false afterwards.
     */
    var preventSpinnersUpdate = false

    companion object {
        /**
         * The "extra:contact" key must match the literal read back in onViewCreated.
         */
        fun newInstance(contact: Contact): EditContactFragment {
            val fragment = EditContactFragment()

            fragment.arguments = Bundle().apply {
                putParcelable("extra:contact", contact)
                putInt(EXTRA_MODE, MODE_EDIT)
            }

            return fragment
        }

        /**
         * No contact is stored, so populateFields leaves every field empty and shows a blank
         * avatar.
         */
        fun newInstance(): EditContactFragment {
            val fragment = EditContactFragment()

            fragment.arguments = Bundle().apply {
                putInt(EXTRA_MODE, MODE_ADD)
            }

            return fragment
        }

        const val EXTRA_MODE = "extra:mode"
        const val MODE_ADD = 10
        const val MODE_EDIT = 11
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_detail_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the host activity rather than the fragment, so the view model and its
        // editState outlive this view.
        contactViewModel = ViewModelProviders.of(requireActivity()).get(ExternalContactViewModel::class.java)

        arguments?.apply {
            mContact = getParcelable("extra:contact")
            mMode = getInt(EXTRA_MODE)
        }

        // Any mode other than MODE_ADD gets the edit title, including a missing mode read as 0.
        val title = when (mMode != MODE_ADD) {
            true -> LocalizationManager.translate(getString(R.string.external_contact_edit))
            false -> LocalizationManager.translate(getString(R.string.external_contact_add))
        }

        updateMenu(view, title)

        // Only attaches watchers; it needs the inflated view because every watcher goes through
        // requireView.
        validateFields()

        // Start shows the loading view; success and failure both hide it and re-enable the save
        // button that the click handler disabled.
        contactViewModel.editState.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                if (it is ExternalContactViewModel.ContactEditState.ContactEditStart) {
                    requireView().vLoading.show()
                }

                if (it is ExternalContactViewModel.ContactEditState.ContactEditSuccess) {
                    requireView().action_save.isEnabled = true
                    requireView().vLoading.gone()
                }

                if (it is ExternalContactViewModel.ContactEditState.ContactEditFailed) {
                    requireView().vLoading.gone()
                    requireView().action_save.isEnabled = true

                    ConfirmationDialog.showGenericDialog(this.requireContext(),
                        LocalizationManager.translate(
                            getString(R.string.error)
                        ), it.message).show()
                    // Resetting after a failure keeps the same failed state from being handled
                    // again, for example when the observer attaches to a recreated view.
                    contactViewModel.resetEditState()
                }
            }
        })

        // Must run before populateFields, which casts the countries adapter and looks up positions
        // in it.
        initSpinners()
        populateFields()
    }

    private fun initSpinners() {
        // Many locales share a country, so several locales can have the same display name; the
        // contains check keeps each name once.
        val locales = Locale.getAvailableLocales()
        val countries = ArrayList<String>()
        val desiredCountryISO = listOf("USA", "CAN")

        for (locale in locales) {
            val country = locale.displayCountry
            try {
                // isO3Country throws MissingResourceException when a locale has no three-letter
                // country code, hence the try around the whole test.
                if (country.trim().isNotEmpty() && desiredCountryISO.contains(locale.isO3Country) && !countries.contains(country)) {
                    countries.add(country)
                }
            } catch (e: MissingResourceException) {
                // Locales without an ISO3 country code are skipped
            }
        }

        countries.sort()
        // The prompt is inserted after sorting so it stays at index 0; every listener and
        // fillContact treat position 0 as "no country".
        countries.add(0, LocalizationManager.translate(App.getInstance().getString(R.string.country_select)))

        val adapter: ArrayAdapter<*> =
            ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, countries)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().spinner_countries.prompt = LocalizationManager.translate(getString(R.string.country_select))
        requireView().spinner_countries.adapter = adapter

        requireView().spinner_countries.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val localAdapter = adapter as ArrayAdapter<String>

                // Skips the prompt and selections made by populateFields. Example: the user picks
                // Canada, so isCanada is true, the state spinner shows, the free-text state field
                // hides, and the state spinner gets the Canadian list.
                if (i > 0 && !preventSpinnersUpdate) {
                    val isUSA = Country.isAmerica(requireContext(), localAdapter.getItem(i)!!)
                    val isCanada = Country.isCanada(requireContext(), localAdapter.getItem(i)!!)
                    val hasStates = isUSA || isCanada

                    requireView().spinner_states.setShow(hasStates)

                    requireView().tilState.setShow(hasStates.not())

                    if (hasStates.not()) {
                        requireView().etState.setText("")
                    }

                    if (isUSA) {
                        initStateSpinner(Country.US)
                    }

                    if (isCanada) {
                        initStateSpinner(Country.CA)
                    }
                }

                // Reset on every callback, so only the first selection event after populateFields
                // is skipped.
                preventSpinnersUpdate = false

                // The country affects the address rule in getAllFieldsValidate, so validity is
                // rechecked.
                enableSaveButton()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    fun initStateSpinner(country: Country) {
        // Countries are compared by iso2; any country other than Canada gets the default state
        // list.
        val res = if (country.iso2 == Country.CA.iso2) R.array.states_canada else R.array.states

        val states = ArrayAdapter.createFromResource(
            requireContext(),
            res,
            android.R.layout.simple_spinner_item
        )
        states.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Replacing the adapter discards any previous state selection.
        requireView().spinner_states.adapter = states
        requireView().spinner_states.prompt = LocalizationManager.translate(getString(R.string.state_select))

        requireView().spinner_states.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Index 0 is skipped as the prompt. The short-code arrays are indexed with the
                // same position as the displayed list, so each pair of arrays must line up entry
                // for entry; etState then holds the short code, which fillContact saves.
                if (i > 0) {
                    if (country.iso2 == Country.CA.iso2) {
                        requireView().etState.setText(requireContext().resources.getStringArray(R.array.states_canada_short)[i])
                    } else {
                        requireView().etState.setText(requireContext().resources.getStringArray(R.array.states_short)[i])
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
    }

    private fun populateFields() {
        mContact?.apply {
            requireView().etFirstName.setText(firstName)
            requireView().etLastName.setText(lastName)
            requireView().etPhone.setText(smsPhone)
            requireView().etEmail.setText(email)
            requireView().etAddress.setText(address)
            requireView().etApt.setText(address2)
            requireView().etCity.setText(city)
            requireView().etZip.setText(zip)

            // getPosition first matches a country stored as a display name, which is what
            // fillContact saves; stored "US" and "CA" codes are mapped to their display names
            // below.
            val adapter = requireView().spinner_countries.adapter as ArrayAdapter<String>
            var countryPosition = adapter.getPosition(mContact!!.country)
            var statePosition = 0
            var hasStates = false

            when (mContact!!.country) {
                "US" -> {
                    countryPosition = adapter.getPosition(Country.US.getName(requireContext()))
                    requireView().spinner_countries.setSelection(countryPosition)
                    val states = requireContext().resources.getStringArray(R.array.states_short)
                    // The contact's state is stored as a short code, so its index in the short
                    // array is also its position in the displayed state list.
                    statePosition = states.indexOf(mContact!!.state)
                    hasStates = true

                    initStateSpinner(Country.US)
                }

                "CA" -> {
                    countryPosition = adapter.getPosition(Country.CA.getName(requireContext()))
                    val states = requireContext().resources.getStringArray(R.array.states_canada_short)
                    statePosition = states.indexOf(mContact!!.state)
                    hasStates = true

                    initStateSpinner(Country.CA)
                }
            }

            // The countries adapter always holds at least the prompt, so this reduces to
            // hasStates.
            val showStates = hasStates && requireView().spinner_countries.adapter.count > 0
            requireView().spinner_states.setShow(showStates)
            requireView().tilState.setShow(hasStates.not())

            // Set before the selections so the country listener does not reload the state adapter
            // and wipe the state selection made on the next line.
            preventSpinnersUpdate = true
            requireView().spinner_countries.setSelection(countryPosition)
            requireView().spinner_states.setSelection(statePosition)

            updateAvatar(fullName)
        }

        // In add mode the avatar is drawn from an empty name.
        if (mContact == null) {
            updateAvatar("")
        }

        requireView().action_save.setOnClickListener {
            // Disabled at once to block repeated taps; the editState observer re-enables it on
            // success or failure.
            it.isEnabled = false

            if (mMode == MODE_ADD) {
                contactViewModel.addContact(fillContact())
            }

            if (mMode == MODE_EDIT) {
                contactViewModel.saveContact(fillContact())
            }
        }
    }

    fun fillContact(): Contact {
        // Starts from a new Contact, so fields of the original other than id are not carried over;
        // everything else comes from the form.
        val contact = Contact()

        mContact?.apply {
            contact.id = id
        }

        contact.firstName = requireView().etFirstName.text.toString()
        contact.lastName = requireView().etLastName.text.toString()
        // The phone field is filled from smsPhone in populateFields but is saved into phone here.
        contact.phone = requireView().etPhone.text.toString()
        contact.email = requireView().etEmail.text.toString()
        contact.address = requireView().etAddress.text.toString()
        contact.address2 = requireView().etApt.text.toString()
        contact.state = requireView().etState.text.toString()
        contact.city = requireView().etCity.text.toString()
        contact.zip = requireView().etZip.text.toString()
        // Position 0 is the prompt and becomes null; otherwise the country's display name is
        // stored, not a code.
        contact.country = if (requireView().spinner_countries.selectedItemPosition == 0) null else requireView().spinner_countries.selectedItem.toString()

        return contact
    }

    /**
     * Every field rechecks the save button on each change; the two name fields also redraw the
     * avatar from "first last".
     */
    fun validateFields() {
        requireView().etFirstName.afterTextChanged {
            enableSaveButton()
            updateAvatar("${requireView().etFirstName.text} ${requireView().etLastName.text}")
        }
        requireView().etLastName.afterTextChanged {
            enableSaveButton()
            updateAvatar("${requireView().etFirstName.text} ${requireView().etLastName.text}")
        }
        requireView().etPhone.afterTextChanged {
            enableSaveButton()
        }
        requireView().etEmail.afterTextChanged {
            enableSaveButton()
        }
        requireView().etAddress.afterTextChanged {
            enableSaveButton()
        }
        requireView().etApt.afterTextChanged {
            enableSaveButton()
        }
        requireView().etCity.afterTextChanged {
            enableSaveButton()
        }
        requireView().etZip.afterTextChanged {
            enableSaveButton()
        }
        requireView().etState.afterTextChanged {
            enableSaveButton()
        }
    }

    private fun updateAvatar(name: String?) {
        // A null name leaves the image unchanged; an empty name still sets an icon.
        name?.let {
            requireView().ivContactImage.setImageDrawable(
                Utils.iconFromName(
                    name
                )
            )
        }
    }

    /**
     * Name, last name and email are always required, and phone is never checked. Example: names
     * and email filled and only the city typed gives isAddressEmpty false and isAddressChainEmpty
     * true, so the result is false.
     */
    private fun getAllFieldsValidate(): Boolean {
        val view = requireView()

        val isNamesChainEmpty =
            view.etFirstName.text.isNullOrEmpty() || view.etLastName.text.isNullOrEmpty()

        val isEmailsChainEmpty =
            view.etEmail.text.isNullOrEmpty()

        val isAddressChainEmpty =
            view.etAddress.text.isNullOrEmpty() || view.etCity.text.isNullOrEmpty()
                    || view.etState.text.isNullOrEmpty() || view.etZip.text.isNullOrEmpty()

        // Apartment alone also makes the address non-empty, yet it is not in the required chain;
        // "<= 0" covers both the prompt at 0 and no selection at -1.
        val isAddressEmpty =
            view.etAddress.text.isNullOrEmpty() && view.etCity.text.isNullOrEmpty()
                    && view.etState.text.isNullOrEmpty() && view.etZip.text.isNullOrEmpty()
                    && view.etApt.text.isNullOrEmpty() && view.spinner_countries.selectedItemPosition <= 0
                    && view.spinner_states.selectedItemPosition <= 0

        val isCountryEmpty = view.spinner_countries.selectedItemPosition <= 0

        // The address is optional, but once any part of it is filled the whole address and a country are required
        val isCorrect =
            isNamesChainEmpty.not() && isEmailsChainEmpty.not() && (isAddressEmpty || isAddressChainEmpty.not() && isCountryEmpty.not())

        return (isCorrect)
    }

    /**
     * Rechecks validity and colours the button to match: the theme accent string when enabled,
     * which must be a format Color.parseColor accepts, and a gray resource when disabled.
     */
    fun enableSaveButton() {
        requireView().action_save.isEnabled = getAllFieldsValidate()

        val color = if (requireView().action_save.isEnabled) {
            Color.parseColor(ThemeManager.ACCENT_COLOR())
        } else {
            ContextCompat.getColor(
                requireContext(),
                R.color.lighter_gray
            )
        }

        requireView().action_save.setTextColor(color)
    }
}
