/*
 * Lets the user enter or edit a return address and save it through a ReturnAddressViewModel. The
 * activity-scoped SendSampleViewModel supplies recipients, which are forwarded to the
 * return-address model; that model then supplies the stored address, the country list and a
 * completeness flag. Each edit in a text field or spinner is written into the fragment's own
 * Address and then calls checkEnabledSave. The isAllInfoPresent value that comes back recolors and
 * enables the Save menu item. Tapping Save hands the Address to the model, and the observed save
 * result either closes the screen or shows an identical-address dialog.
 */
package com.renlenor.mybuilder.features.samples

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.graphics.Color
import android.os.Parcelable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.people_feed.FooterPolicyFragment
import com.renlenor.mybuilder.features.samples.viewmodels.ReturnAddressViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.ui.widgets.TitleTextEdit
import com.renlenor.mybuilder.ui.widgets.TranslatedText

import java.util.Locale

import kotlinx.android.parcel.Parcelize

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Add or Edit address data as a return address
 */
class ReturnAddressFragment : FooterPolicyFragment() {

	companion object {
		@JvmStatic
		fun newInstance() = ReturnAddressFragment()
	}

	/**
	 * Obtained from the activity's ViewModelProvider in onCreate, so it is shared with other
	 * fragments of that activity; here it is only read for recipients.
	 */
	private lateinit var model: SendSampleViewModel
	private lateinit var returnAddressModel: ReturnAddressViewModel

	/**
	 * Parcelable address value whose equality, hashing and text form use only the six address
	 * fields, so type never affects a comparison.
	 */
	@Parcelize
	data class Address @JvmOverloads constructor(
		var primary: String? = null,
		var secondary: String? = null,
		var zip: String? = null,
		var city: String? = null,
		var country: String? = null,
		var state: String? = null,
		var type: String? = null
	) : Parcelable {
		/**
		 * Copy constructor: copies the six compared fields and leaves type at its default null.
		 */
		constructor(address: Address) : this(
			address.primary,
			address.secondary,
			address.zip,
			address.city,
			address.country,
			address.state
		)

		/**
		 * Multi-line form: a part is included only when it is non-empty and is not the text "null"
		 * in any letter case. Example: primary "1 Main St", city "Springfield", state "IL", zip
		 * "62701", country "USA" and secondary null give "1 Main St\nSpringfield, IL 62701\nUSA".
		 */
		val formattedAddress : String get() {
			return ("${(if(primary.isNullOrEmpty().not() && primary.equals("null", ignoreCase = true).not() && primary.equals("", ignoreCase = true).not()) "$primary\n" else "")}" +
					"${(if(secondary.isNullOrEmpty().not() && secondary.equals("null", ignoreCase = true).not() && secondary.equals("", ignoreCase = true).not()) "$secondary\n" else "")}" +
					"${(if(city.isNullOrEmpty().not() && city.equals("null", ignoreCase = true).not() && city.equals("", ignoreCase = true).not()) "$city," else "")}" +
					"${(if(state.isNullOrEmpty().not() && state.equals("null", ignoreCase = true).not() && state.equals("", ignoreCase = true).not()) " $state" else "")}" +
					"${(if(zip.isNullOrEmpty().not() && zip.equals("null", ignoreCase = true).not() && zip.equals("", ignoreCase = true).not()) " $zip" else "")}" +
					"${(if(country.isNullOrEmpty().not() && country.equals("null", ignoreCase = true).not() && country.equals("", ignoreCase = true).not()) "\n$country" else "")}").let {
						if(it == ", ") "" else it
					}

		}

		/**
		 * Single-line form with the same inclusion rule, using spaces where formattedAddress uses
		 * line breaks; the example above becomes "1 Main St Springfield, IL 62701 USA". Without a
		 * city, the state follows the street after two spaces, as in "1 Main St  IL".
		 */
		fun getFormattedAddressLine() : String {
			return ("${(if(primary.isNullOrEmpty().not() && primary.equals("null", ignoreCase = true).not() && primary.equals("", ignoreCase = true).not()) "$primary " else "")}" +
					"${(if(secondary.isNullOrEmpty().not() && secondary.equals("null", ignoreCase = true).not() && secondary.equals("", ignoreCase = true).not()) "$secondary " else "")}" +
					"${(if(city.isNullOrEmpty().not() && city.equals("null", ignoreCase = true).not() && city.equals("", ignoreCase = true).not()) "$city," else "")}" +
					"${(if(state.isNullOrEmpty().not() && state.equals("null", ignoreCase = true).not() && state.equals("", ignoreCase = true).not()) " $state" else "")}" +
					"${(if(zip.isNullOrEmpty().not() && zip.equals("null", ignoreCase = true).not() && zip.equals("", ignoreCase = true).not()) " $zip" else "")}" +
					"${(if(country.isNullOrEmpty().not() && country.equals("null", ignoreCase = true).not() && country.equals("", ignoreCase = true).not()) " $country" else "")}").let {
						if(it == ", ") "" else it
					}
		}

		/**
		 * True when street, zip, city, country and state are all non-empty; secondary is optional.
		 * Unlike the formatters, the text "null" counts as present here.
		 */
		fun hasEverything(): Boolean {
			return primary.isNullOrEmpty().not() &&
					zip.isNullOrEmpty().not() &&
					city.isNullOrEmpty().not() &&
					country.isNullOrEmpty().not()&&
					state.isNullOrEmpty().not()
		}

		/**
		 * True when the street is set and zip, city, country and state are all null or empty;
		 * secondary is not checked.
		 */
		fun hasAddressOnly(): Boolean {
			return primary.isNullOrEmpty().not() &&
					zip.isNullOrEmpty() &&
					city.isNullOrEmpty() &&
					country.isNullOrEmpty()&&
					state.isNullOrEmpty()
		}

		/**
		 * Compares through EssentialData's generated data-class equality over the six fields, so
		 * two addresses that differ only in type are equal.
		 */
		override fun equals(other: Any?): Boolean {
			val currData = EssentialData(this)
			val nextData = EssentialData(other as Address)

			return currData == nextData
		}

		/**
		 * Hashes the same six fields that equals compares, so equal addresses get equal hash
		 * codes.
		 */
		override fun hashCode(): Int {
			return EssentialData(this).hashCode()
		}

		override fun toString(): String {
			// Reuses the generated data-class text and renames its prefix, giving for example
			// Address(primary=1 Main St, secondary=null, ...).
			return EssentialData(this).toString().replaceFirst("EssentialData", "Address")
		}

		/**
		 * Private mirror of Address without type; it exists so Address can borrow the generated
		 * equals, hashCode and toString.
		 */
		private data class EssentialData(
			var primary: String? = null,
			var secondary: String? = null,
			var zip: String? = null,
			var city: String? = null,
			var country: String? = null,
			var state: String? = null
		) {
			constructor(address: Address) : this(
				address.primary,
				address.secondary,
				address.zip,
				address.city,
				address.country,
				address.state
			)
		}
	}

	/**
	 * Working copy edited by the field and spinner listeners. This code never assigns it from the
	 * loaded return address, and it is the object Save submits.
	 */
	var address = Address()
	/**
	 * Null until onCreateOptionsMenu runs; initSaveButton uses safe calls, so an earlier call has
	 * no item to update.
	 */
	var save: MenuItem? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Both models come from the activity's provider, so they outlive this fragment; activity!!
		// throws if the fragment is not attached.
		activity!!.run {
			model = ViewModelProviders.of(this).get(SendSampleViewModel::class.java)

			returnAddressModel = ViewModelProviders.of(this).get(ReturnAddressViewModel::class.java)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_return_address, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		updateMenu(view, LocalizationManager.translate(getString(R.string.return_address)))
		setHasOptionsMenu(true)

		// Order matters: initSpinners sets the state adapter synchronously, and the observer in
		// initAddress casts that adapter to ArrayAdapter, which fails on a null adapter.
		initFields()
		initSpinners()
		initAddress()

		returnAddressModel.run {
			resetSave()

			// OK leaves the screen through back navigation, SAME shows the identical-address
			// dialog, and any other state does nothing.
			successfulSave().observe(this@ReturnAddressFragment, Observer {
				when(it) {
					ReturnAddressViewModel.ReturnState.OK -> {
						activity?.onBackPressed()
					}

					ReturnAddressViewModel.ReturnState.SAME -> {
						ConfirmationDialog.identicalAddress(context).show()
					}

					else -> {}
				}

			})

		}
	}

	private fun initSpinners() {
		returnAddressModel
			.getCountries()
			.observe(this, Observer { countries ->
				context?.let { context ->
					if(countries != null) {
						// Position 0 holds the translated prompt, and the first entry of countries
						// is dropped before the rest are translated. As a result, adapter position
						// i (from 1 on) shows countries[i].
						val countryAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, mutableListOf<String>().apply {
							add(LocalizationManager.translate(getString(R.string.country_select)))
						})
						countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
						countryAdapter.addAll(countries.drop(1).map { LocalizationManager.translate(it) })

						view!!.findViewById<Spinner>(R.id.spinner_countries).run {
							adapter = countryAdapter
							// Chooses the default entry by scanning countries for the name that
							// equals the display name of the locale's country code in the device's
							// default language. The last match wins, and without a match locale
							// stays an empty string.
							val countryCode = LocalizationManager.getLocaleCountryCode()?.toLowerCase()
							var locale = ""
							if(countryCode != null) {
								for(country in countries) {
									if(Locale("", countryCode).displayCountry == country) {
										locale = country
									}
								}
							}

							// getPosition looks the raw country name up among the adapter's
							// translated entries.
							setSelection(countryAdapter.getPosition(locale))
							setPrompt(LocalizationManager.translate(getString(R.string.country_select)))
							onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
								override fun onNothingSelected(adapterView: AdapterView<*>?) { }
								override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, idx: Int, id: Long) {
									// Index 0 is the prompt, so picking it never overwrites
									// address.country; the stored value is the translated text
									// shown in the spinner.
									if(idx > 0) {
										address.country = countryAdapter.getItem(idx)?.toString()
										checkEnabledSave()
									}
								}
							}
						}
					}
				}

			})

		val stateAdapter = ArrayAdapter.createFromResource(context, R.array.states_short, android.R.layout.simple_spinner_item)
		stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		view!!.findViewById<Spinner>(R.id.spinner_states).run {
			adapter = stateAdapter

			setPrompt(LocalizationManager.translate(getString(R.string.state_select)))
			onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onNothingSelected(adapterView: AdapterView<*>?) { }
				override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, idx: Int, id: Long) {
					// Skipping index 0 keeps the first entry of the states array out of
					// address.state.
					if(idx > 0) {
						address.state = stateAdapter.getItem(idx)?.toString()
						checkEnabledSave()
					}
				}
			}
		}
	}

	private fun initAddress() {
		// Each non-null recipients value published by the shared model is passed on to the
		// return-address model.
		model.recipients.observe(this, Observer {
			if (it != null) {
				this.returnAddressModel.setRecipients(it)
			}
		})

		returnAddressModel.run {
			getReturnAddress().observe(this@ReturnAddressFragment, Observer {
				it?.let {
					// The title reads "return address" for a complete stored address and "add
					// address" otherwise.
					if (it.hasEverything()) {
						view!!.findViewById<TranslatedText>(R.id.address_title).text = LocalizationManager.translate(getString(R.string.return_address))
					} else {
						view!!.findViewById<TranslatedText>(R.id.address_title).text = LocalizationManager.translate(getString(R.string.add_address))
					}
                    view!!.findViewById<TitleTextEdit>(R.id.address_primary).setText(it.primary)
                    view!!.findViewById<TitleTextEdit>(R.id.address_secondary).setText(it.secondary)
                    view!!.findViewById<TitleTextEdit>(R.id.zip_code).setText(it.zip)
                    view!!.findViewById<TitleTextEdit>(R.id.city).setText(it.city)
					// Spinners are positioned by looking up the stored text in their adapters. The
					// country adapter is assigned only after the countries observer has run.
					view!!.findViewById<Spinner>(R.id.spinner_states).run {
						(adapter as ArrayAdapter<String?>).getPosition(it.state).let {
							setSelection(it)
						}
					}
					view!!.findViewById<Spinner>(R.id.spinner_countries).run {
						(adapter as ArrayAdapter<String?>).getPosition(it.country).let {
							setSelection(it)
						}
					}
				}
			})

			isAllInfoPresent().observe(this@ReturnAddressFragment, Observer {
				// A null flag counts as incomplete, which keeps Save disabled.
				initSaveButton(it ?: false)
			})
		}
	}

	private fun initFields() {
		view!!.findViewById<TitleTextEdit>(R.id.address_primary).run {
			// The street, city and zip hints get the translated asterisk text appended; the
			// secondary field gets no hint here.
			hint = "${LocalizationManager.translate(getString(R.string.sample_address))} ${LocalizationManager.translate(getString(R.string.share_setup_asterisk))}"
		}

		view!!.findViewById<TitleTextEdit>(R.id.city).run {
			hint = "${LocalizationManager.translate(getString(R.string.city))} ${LocalizationManager.translate(getString(R.string.share_setup_asterisk))}"
		}

		view!!.findViewById<TitleTextEdit>(R.id.zip_code).run {
			hint = "${LocalizationManager.translate(getString(R.string.zip_postal_code))} ${LocalizationManager.translate(getString(R.string.share_setup_asterisk))}"
		}

		view!!.findViewById<TitleTextEdit>(R.id.address_primary).run {
			// Each watcher copies the field's text into address on every change, storing an empty
			// string rather than null, and then asks the model to re-check completeness.
			addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(editable: Editable?) { }
				override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }
				override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
					address.primary = charSequence?.toString() ?: ""
					checkEnabledSave()
				}
			})
		}

        view!!.findViewById<TitleTextEdit>(R.id.address_secondary).run {
			addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(editable: Editable?) { }
				override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }
				override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
					address.secondary = charSequence?.toString() ?: ""
					checkEnabledSave()
				}
			})
		}

        view!!.findViewById<TitleTextEdit>(R.id.zip_code).run {
			addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(editable: Editable?) { }
				override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }
				override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
					address.zip = charSequence?.toString() ?: ""
					checkEnabledSave()
				}
			})
		}

        view!!.findViewById<TitleTextEdit>(R.id.city).run {
			addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(editable: Editable?) { }
				override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }
				override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
					address.city = charSequence?.toString() ?: ""
					checkEnabledSave()
				}
			})
		}
	}

	/**
	 * The answer comes back through the isAllInfoPresent observer set in initAddress, not as a
	 * return value.
	 */
	fun checkEnabledSave() {
		returnAddressModel.checkAllInfoPresent(address)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater?.inflate(R.menu.menu_send_sample_fragment, menu)
		save = menu?.findItem(com.renlenor.teamneolife.R.id.action_save)
		// The item starts gray and disabled and is enabled only when isAllInfoPresent later
		// reports true.
		initSaveButton(false)
	}

	private fun initSaveButton(enabled: Boolean) {
		val saveText = SpannableString(LocalizationManager.translate(getString(R.string.asset_save)))
		// Accent color from ThemeManager when enabled, gray otherwise; Color.parseColor throws
		// IllegalArgumentException on an unparseable color string.
		val textColor = if (enabled) Color.parseColor(ThemeManager.ACCENT_COLOR()) else Color.GRAY
		// The span covers the whole title, so the full word takes the chosen color.
		saveText.setSpan(ForegroundColorSpan(textColor), 0, saveText.length, 0)
		save?.title = saveText
		save?.isEnabled = enabled
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item?.itemId) {
			com.renlenor.teamneolife.R.id.action_save -> {
				// Submits the working copy; the outcome arrives through the successfulSave
				// observer registered in onViewCreated.
				returnAddressModel.setReturnAddress(address)
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}
}
