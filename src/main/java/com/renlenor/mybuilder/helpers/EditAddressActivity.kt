/*
 * Lets the user edit a recipient's postal address and hand it back to the calling screen. The
 * caller builds the launch Intent with newInstance, and onCreate unpacks the recipient's address.
 * Every text watcher and spinner listener writes straight into that one address object, then asks
 * ReturnAddressViewModel to re-check whether the required fields are filled. The view model's
 * isAllInfoPresent LiveData drives the Save menu item's colour and enabled state. The country
 * spinner is filled only once the view model's country list arrives, and only then are the stored
 * values copied into the fields.
 */
package com.renlenor.mybuilder.helpers

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivityNoAnimation
import com.renlenor.mybuilder.data.managers.LocalizationManager.translate
import com.renlenor.mybuilder.data.managers.ThemeManager.ACCENT_COLOR
import com.renlenor.mybuilder.data.managers.ThemeManager.HEADER_BACKGROUND
import com.renlenor.mybuilder.enums.Country
import com.renlenor.mybuilder.extensions.setShow
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel
import com.renlenor.mybuilder.features.samples.viewmodels.ReturnAddressViewModel
import com.renlenor.mybuilder.ui.widgets.TitleTextEdit

import kotlin.jvm.JvmStatic

class EditAddressActivity : BaseActivityNoAnimation() {

    /**
     * Supplies the country list, full country names for two-letter codes, and the required-fields
     * check whose result enables Save.
     */
    private lateinit var returnAddressModel: ReturnAddressViewModel
    private var contactId: String? = null
    private var recipient: ContactsPickerViewModel.Recipient? = null
    /**
     * The single address that every field edits in place and that Save returns, so it must be set
     * in onCreate before any listener can run.
     */
    private lateinit var address: ReturnAddressFragment.Address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_address)

        // Get the ViewModel.
        returnAddressModel = ViewModelProviders.of(this).get(ReturnAddressViewModel::class.java)

        initToolbar()

        intent?.extras?.let {
            contactId = it.getString(EXTRA_CONTACT_ID)
            recipient = it.getParcelable(EXTRA_RECIPIENT)
            // The !! means a recipient extra without an address ends with a NullPointerException
            // here rather than an empty form.
            address = recipient?.address !!
        }

        // Watchers are attached before the spinners load, so the later setText calls in
        // initAddress also pass through them and trigger a required-fields check.
        initFields()
        initSpinners()

        // Enable or disable save button, based on required fields.
        returnAddressModel.isAllInfoPresent().observe(this, Observer { initSaveButton(it?:false) })
    }

    /**
     * Copies the address into the widgets; it runs from the country observer after the country
     * adapter is set, because spinner positions can only be looked up once an adapter exists.
     */
    fun initAddress(){

        findViewById<TitleTextEdit>(R.id.address_primary).setText(address.primary)
        findViewById<TitleTextEdit>(R.id.address_secondary).setText(address.secondary)
        findViewById<TitleTextEdit>(R.id.city).setText(address.city)

        // getPosition gives -1 when the country is not in the list; the fallback 0 applies only
        // when no adapter is set.
        var pos = (findViewById<Spinner>(R.id.spinner_countries).adapter as ArrayAdapter<String>?)?.getPosition(address.country) ?: 0
        // The listeners ignore index 0, so anything below 1 counts as no match; a two-letter code
        // such as US is then retried through its full country name.
        if(pos < 1 && address.country?.length == 2){
            pos = (findViewById<Spinner>(R.id.spinner_countries).adapter as ArrayAdapter<String>?)?.getPosition(returnAddressModel.getFullCountryName(address.country)) ?: 0
        }
        findViewById<Spinner>(R.id.spinner_countries).setSelection(pos)

        // The state is looked up the same way in the states_short list and is also written to the
        // free-text field, so whichever of the two is visible shows it.
        val spos = (findViewById<Spinner>(R.id.spinner_states).adapter as ArrayAdapter<String>?)?.getPosition(address.state) ?: 0
        findViewById<Spinner>(R.id.spinner_states).setSelection(spos)

        findViewById<TitleTextEdit>(R.id.edt_state).setText(address.state)
        findViewById<TitleTextEdit>(R.id.zip_code).setText(address.zip)
    }

    fun initToolbar(){
        setSupportActionBar(findViewById(R.id.main_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = translate(getString(R.string.title_address_verify))
        // Header and icon colours come from ThemeManager as colour strings; parseColor throws if
        // one is not a colour it can read.
        findViewById<Toolbar>(R.id.main_toolbar).setBackgroundColor(Color.parseColor(HEADER_BACKGROUND()))
        findViewById<Toolbar>(R.id.main_toolbar).navigationIcon?.setColorFilter(Color.parseColor(ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Marks the three required inputs with a translated asterisk in their hints and binds each of
     * the five text fields to its address property.
     */
    fun initFields(){
        findViewById<TitleTextEdit>(R.id.address_primary).hint =
                translate(getString(R.string.sample_address)) + " " + translate(getString(R.string.share_setup_asterisk))
        findViewById<TitleTextEdit>(R.id.city).hint =
                translate(getString(R.string.city)) + " " + translate(getString(R.string.share_setup_asterisk))

        findViewById<TitleTextEdit>(R.id.zip_code).hint =
                translate(getString(R.string.zip_postal_code)) + " " + translate(getString(R.string.share_setup_asterisk))

        findViewById<TitleTextEdit>(R.id.address_primary).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change stores the whole text, with a null CharSequence stored as an empty
            // string, and re-runs the required-fields check; the other four watchers follow the
            // same pattern.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address.primary = s?.toString()?: ""
                checkEnabledSave()
            }
        })
        findViewById<TitleTextEdit>(R.id.address_secondary).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address.secondary = s?.toString()?: ""
                checkEnabledSave()
            }
        })
        findViewById<TitleTextEdit>(R.id.city).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address.city = s?.toString()?: ""
                checkEnabledSave()
            }
        })
        findViewById<TitleTextEdit>(R.id.edt_state).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address.state = s?.toString()?: ""
                checkEnabledSave()
            }
        })
        findViewById<TitleTextEdit>(R.id.zip_code).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address.zip = s?.toString()?: ""
                checkEnabledSave()
            }
        })
    }

    /**
     * Fills both spinners: countries arrive asynchronously from the view model, while states come
     * from a fixed string array.
     */
    private fun initSpinners() {

        // Observe the country list.
        returnAddressModel.getCountries().observe(this, object: Observer<List<String>> {
            // Runs again for every new country list, rebuilding the adapter and listener and then
            // re-applying the address to the fields.
            override fun onChanged(countries: List<String>) {
                // Update the UI.
                countries?.let { items ->
                    val countriesAdapter = ArrayAdapter(this@EditAddressActivity, android.R.layout.simple_spinner_dropdown_item, items)
                    countriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    findViewById<Spinner>(R.id.spinner_countries).prompt = translate(getString(R.string.country_select))
                    findViewById<Spinner>(R.id.spinner_countries).adapter = countriesAdapter
                    findViewById<Spinner>(R.id.spinner_countries).onItemSelectedListener = object : OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            // Position 0 is skipped, so the first list item never becomes the
                            // country and the previous value stays until a real pick.
                            if (position > 0) {
                                address.country = countriesAdapter.getItem(position)
                                // The two state inputs get opposite flags: the states spinner for
                                // America, the free-text field otherwise.
                                val isUSA = Country.isAmerica(this@EditAddressActivity, address.country)
                                findViewById<Spinner>(R.id.spinner_states).setShow(isUSA)
                                findViewById<TitleTextEdit>(R.id.edt_state).setShow(!isUSA)

                                checkEnabledSave()
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {

                        }
                    }
                }

                // Init the text.
                initAddress()
            }
        })

        // Create an ArrayAdapter using the string array and a default spinner layout.
        val statesAdapter = ArrayAdapter.createFromResource(this,
                R.array.states_short,
                android.R.layout.simple_spinner_item)
        // Specify the layout to use when the list of choices appears.
        statesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<Spinner>(R.id.spinner_states).adapter = statesAdapter
        findViewById<Spinner>(R.id.spinner_states).prompt = translate(getString(R.string.state_select))

        findViewById<Spinner>(R.id.spinner_states).onItemSelectedListener = object: OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // As with countries, the first entry is not stored, so choosing it leaves the
                // previous state in place.
                if(position > 0) {
                    address.state = statesAdapter.getItem(position)?.toString()
                    checkEnabledSave()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * Only triggers the view model's check; the result comes back through the isAllInfoPresent
     * observer set in onCreate, which recolours Save.
     */
    fun checkEnabledSave(){
        returnAddressModel.checkAllInfoPresent(address)
    }

    /**
     * Null until the options menu is created, so observer calls that arrive before then leave no
     * item to change.
     */
    var save: MenuItem? = null
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_send_sample_fragment, menu)
        save = menu?.findItem(com.renlenor.teamneolife.R.id.action_save)
        // Before the view model has published a value, Save is shown as enabled.
        initSaveButton(returnAddressModel.isAllInfoPresent().value ?: true)
        return true
    }

    /**
     * Colours the whole title with the accent colour when enabled and gray otherwise, and sets the
     * enabled flag to match.
     */
    private fun initSaveButton(enabled: Boolean){
        var s = SpannableString(translate(getString(R.string.save)));
        s.setSpan(ForegroundColorSpan(if(enabled) Color.parseColor(ACCENT_COLOR()) else Color.GRAY), 0, s.length, 0);
        save?.title = s
        save?.isEnabled = enabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Sends the edited address back under EXTRA_ADDRESS with RESULT_OK and closes; any
            // other item, such as the home arrow, goes to the base class.
            item.itemId == com.renlenor.teamneolife.R.id.action_save -> {
                val resultIntent = Intent()
                resultIntent.putExtra(EXTRA_ADDRESS, address)
                setResult(AppCompatActivity.RESULT_OK, resultIntent)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        private const val EXTRA_CONTACT_ID = "contact_id"
        private const val EXTRA_RECIPIENT = "recipient"

        /**
         * Builds the launch Intent; the recipient is put as a Parcelable extra and must carry an
         * address for onCreate to succeed.
         */
        @JvmStatic
        fun newInstance(act: AppCompatActivity, contactId: String? = null, recipient: ContactsPickerViewModel.Recipient?) =
                Intent(act, EditAddressActivity::class.java).apply {
                    putExtra(EXTRA_CONTACT_ID, contactId)
                    putExtra(EXTRA_RECIPIENT, recipient)
                }

        /**
         * Public key under which the edited address is returned to the caller.
         */
        const val EXTRA_ADDRESS = "address"
    }


}
