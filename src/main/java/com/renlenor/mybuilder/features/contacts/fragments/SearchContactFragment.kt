/*
 * Lets the user find a contact through a toolbar SearchView or pick one from the device address
 * book, and passes the chosen contact to a view model shared with the host activity. Search
 * results and search progress arrive as LiveData from ExternalContactViewModel; each new result
 * list replaces the adapter, and both of its click handlers fetch the full contact through that
 * view model with different callbacks. The device path checks READ_CONTACTS, asks for it when
 * missing, then starts the system picker, and reads the picked contact back through the contacts
 * provider. Focusing the search field shows recent queries, which are loaded on an IO coroutine.
 */
package com.renlenor.mybuilder.features.contacts.fragments

import android.Manifest
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.database.room.model.RecentContactQuery
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.data.remote.ContactRemote
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.contacts.adapters.SearchContactAdapter
import com.renlenor.mybuilder.features.contacts.viewmodels.ExternalContactViewModel
import com.renlenor.mybuilder.features.contacts.viewmodels.ExternalContactViewModel.ContactSearchState
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.ConfirmationDialog

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_search_contact.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchContactFragment: BaseFragment() {

    /**
     * Both view models are obtained from the activity, not the fragment, so any fragment of the
     * same activity sees the same instances and the same LiveData.
     */
    private lateinit var contactDetailViewModel: ExternalContactViewModel
    private lateinit var pickerViewModel: ContactsPickerViewModel
    var mSearchView: SearchView? = null

    val disposable = CompositeDisposable()
    /**
     * Defaults to 1 and is replaced in onCreate by the "type" argument that newInstance writes.
     */
    var shareType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // activity!! throws if the fragment is not attached, which does not happen during
        // onCreate.
        contactDetailViewModel = ViewModelProviders.of(activity!!).get(
                ExternalContactViewModel::class.java)

        pickerViewModel = ViewModelProviders.of(activity!!).get(ContactsPickerViewModel::class.java)

        // A fragment built without newInstance has no arguments, so shareType stays 1.
        arguments?.let {
            shareType = it.getInt("type", 1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        updateMenu(view)
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view never gets duplicate observers or touches stale synthetic views.
        contactDetailViewModel.searches.observe(viewLifecycleOwner, Observer {
            // Any non-null list, even an empty one, ends the loading state and hides the initial
            // empty placeholder before the results are drawn.
            it?.let {
                vLoading.gone()
                rlInitialEmptyContainer.gone()
                setContactsData(it)
            }
        })

        contactDetailViewModel.searchState.observe(
                viewLifecycleOwner, Observer { state ->
            state?.let { nnState ->
                when (nnState) {
                    is ContactSearchState.ContactSearchStart -> {
                        vLoading.show()
                    }
                    is ContactSearchState.ContactSearchFinished -> {
                        vLoading.gone()
                    }
                    is ContactSearchState.ContactSearchFailed -> {
                        vLoading.gone()
                        // A failed search hides the spinner and shows the failure message from the
                        // state object in a dialog.
                        ConfirmationDialog.showMissingInformationExternalContact(
                                requireContext(),
                                nnState.message
                        ).show()
                    }
                }
            }
        })
    }

    private fun setupUI() {
        /**--- Clicking on search from phone ---**/
        bSearchNative.setOnClickListener {
            // Only the picker path needs READ_CONTACTS; searching through the view model does not
            // check it.
            val permissionCheck = ActivityCompat.checkSelfPermission(
                    App.instance,
                    Manifest.permission.READ_CONTACTS
            )

            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                activity?.let { pickContactNatively() }
            } else {
                // Uses the fragment's requestPermissions, so the answer arrives in this fragment's
                // onRequestPermissionsResult, which matches the same request code 22.
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 22)
            }
        }

        bAdd.setOnClickListener {
            contactDetailViewModel.createContact()
        }

        // Color.parseColor throws IllegalArgumentException if the theme's accent string is not a
        // color it can parse.
        bAdd.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(ThemeManager.ACCENT_COLOR())
        )
    }

    private fun pickContactNatively() {
        // The picked contact comes back in onActivityResult under the same request code 761.
        startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                761
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick gives a result other than RESULT_OK and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                761 -> {
                    // Stops here when the picker returned no URI, so the data.data!! in
                    // createContact always sees a value.
                    if (data?.data == null) return
                    contactDetailViewModel.openContact(createContact(data))
                }
            }
        }
    }

    private fun createContact(data: Intent): Contact{
        val c = Contact()
        val uri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_URI,
                data.data!!.lastPathSegment
        ).buildUpon().apply {
            appendPath("entities")
        }.build()
        // The DATA1 to DATA10 columns are generic; what each holds depends on the row's MIMETYPE,
        // which the loop below checks first.
        val projection = arrayOf(
                ContactsContract.RawContacts.Entity.RAW_CONTACT_ID,
                ContactsContract.RawContacts.Entity.DATA1,
                ContactsContract.RawContacts.Entity.DATA2,
                ContactsContract.RawContacts.Entity.DATA3,
                ContactsContract.RawContacts.Entity.DATA4,
                ContactsContract.RawContacts.Entity.DATA5,
                ContactsContract.RawContacts.Entity.DATA6,
                ContactsContract.RawContacts.Entity.DATA7,
                ContactsContract.RawContacts.Entity.DATA8,
                ContactsContract.RawContacts.Entity.DATA9,
                ContactsContract.RawContacts.Entity.DATA10,
                ContactsContract.RawContacts.Entity.MIMETYPE
        )

        // The !! throws if the provider returns no cursor.
        val cur = requireActivity().contentResolver
                .query(
                        uri,
                        projection,
                        null,
                        null,
                        ContactsContract.RawContacts.Entity.RAW_CONTACT_ID + " ASC")!!

        // A contact with no data rows skips the loop and returns an empty Contact.
        if (cur.moveToFirst()) {
            do {
                val mime = cur.getString(cur.getColumnIndex(
                        ContactsContract.RawContacts.Entity.MIMETYPE
                ))

                // For structured name rows DATA1 is the display name, DATA2 the given name and
                // DATA3 the family name.
                if (mime.equals(
                                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                                ignoreCase = true)) {
                    // Only the first name row with a given name is kept; a row whose given name is
                    // null leaves firstName null, so a later name row may overwrite all three
                    // fields.
                    if (c.firstName == null) {
                        c.firstName = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA2
                        ))
                        c.lastName = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA3
                        ))
                        //Fill out full name
                        c.fullName = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA1
                        ))
                    }
                }

                // For postal rows DATA4 is the street, DATA5 the PO box, DATA6 the neighborhood,
                // DATA7 the city, DATA8 the region, DATA9 the postcode and DATA10 the country.
                if (mime.equals(
                                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                                ignoreCase = true)) {
                    if (c.address == null) {
                        c.address = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA4
                        ))
                        // PO box and neighborhood are joined with a space, skipping nulls: PO box
                        // "Box 5" with no neighborhood gives "Box 5", and both null gives an empty
                        // string.
                        c.address2 = listOfNotNull(cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA5
                        )), cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA6
                        ))).joinToString(" ")
                        c.city = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA7
                        ))
                        c.state = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA8
                        ))
                        c.zip = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA9
                        ))
                        c.country = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA10
                        ))
                    }
                }

                if (mime.equals(
                                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, true)) {
                    // For email rows DATA1 is the address; only the first address found is kept.
                    if (c.email == null) {
                        c.email = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA1))
                    }
                }

                if (mime.equals(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, true)) {
                    // For phone rows DATA2 is the type code, read here as a string, so each check
                    // compares against the constant's text, for example "2" for TYPE_MOBILE.
                    val phoneType = cur.getString(cur.getColumnIndex(
                            ContactsContract.RawContacts.Entity.DATA2
                    ))


                    // Phone fields have no null guard, so when a contact has two mobile numbers
                    // the last row read wins; types other than mobile, work and home are ignored.
                    if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE.toString()) {
                        c.phone = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA1
                        ))
                    }

                    if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_WORK.toString()) {
                        c.phone2 = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA1
                        ))
                    }

                    if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_HOME.toString()) {
                        // The home number, not the mobile one, is stored as smsPhone.
                        c.smsPhone = cur.getString(cur.getColumnIndex(
                                ContactsContract.RawContacts.Entity.DATA1
                        ))
                    }

                }

            } while (cur.moveToNext())

        }
        return c
    }

    /**
     * Every emission of the search results builds a new adapter, so the list never keeps items
     * from an earlier search.
     */
    private fun setContactsData(contacts: List<ContactRemote>) {

        rvContacts.adapter = SearchContactAdapter(contacts, object : ItemClickListener.OnOneClickListener<ContactRemote>{
            override fun onItemClicked(item: ContactRemote): Boolean {
                // The recent query is written on a new IO coroutine without waiting for it, while
                // the fetch starts at once.
                CoroutineScope(Dispatchers.IO).launch {
                    App.dataManager.addRecentQuery(RecentContactQuery(item.first_name + " " +item.last_name))
                }
                vLoading.show()
                // The first listener passes SearchContactFragmentSetContactsDataOpenLeadCallback
                // and the second SearchContactFragmentSetContactsDataOpenContactCallback; which
                // adapter action calls which listener is decided in SearchContactAdapter.
                contactDetailViewModel.fetchContact(
                    item.third_party_id,
                    SearchContactFragmentSetContactsDataOpenLeadCallback(contactDetailViewModel)
                )
                return true
            }
        }, object : ItemClickListener.OnOneClickListener<ContactRemote>{
            override fun onItemClicked(item: ContactRemote): Boolean {
                // Only this listener collapses the search action view before fetching; both show
                // the spinner and return true.
                main_toolbar.collapseActionView()
                vLoading.show()
                contactDetailViewModel.fetchContact(
                    item.third_party_id,
                    SearchContactFragmentSetContactsDataOpenContactCallback(contactDetailViewModel))
                return true
            }
        })
        rlNativeContainer.show()
        // An empty result hides the divider and the recent searches list; a non-empty one shows
        // the divider and moves focus to the results.
        if(contacts.isEmpty()){
            emptyDivider.gone()
            rvRecentSearches.gone()
        }
        if(contacts.isNotEmpty()){
            emptyDivider.show()
            rvContacts.requestFocus()
        }
    }

    private fun setRecentlyViewedData(){
        // Each call starts a new IO coroutine scope that runs a closure object given this
        // fragment.
        CoroutineScope(Dispatchers.IO).launch(block = SearchContactFragmentSetRecentlyViewedDataClosure(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_contacts_select, menu)
        // The cast fails if the fragment has no activity when the menu is built.
        val searchManager =
                activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Associate searchable configuration with the SearchView
        val searchView = menu.findItem(R.id.action_search)?.actionView as SearchView
        // Ties the SearchView to the activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        searchView.queryHint = "Jane Doe"
        searchView.imeOptions = EditorInfo.IME_ACTION_SEARCH


        mSearchView = searchView

        // Recent searches reload every time the search field gains focus and are hidden again when
        // it loses focus.
        searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                rvRecentSearches.show()
                //setup history
                setRecentlyViewedData()
            } else {
                rvRecentSearches.gone()
            }
        }
        // Expand and collapse both set the toolbar to white; returning true lets the action view
        // actually expand or collapse.
        menu.findItem(R.id.action_search)?.setOnActionExpandListener(
                object : MenuItem.OnActionExpandListener {
                    override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                        main_toolbar?.let { it.setBackgroundColor(Color.WHITE) }
                        return true
                    }

                    override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                        main_toolbar?.let { it.setBackgroundColor(Color.WHITE) }
                        return true
                    }
                })


    }


    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            22 -> {
                // grantResults is empty when the request is interrupted, so the index is read only
                // after that check; a denial does nothing.
                if (grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    activity?.let { pickContactNatively() }
                }
            }
        }
    }

    companion object {
        const val EXTRA_NATIVE = "extra:pick:native"

        /**
         * Stores shareType under "type", the key onCreate reads back with a default of 1.
         */
        fun newInstance(shareType: Int): SearchContactFragment {
            val args = Bundle().apply {
                putInt("type", shareType)
            }
            return SearchContactFragment().apply {
                arguments = args
            }
        }
    }

}
