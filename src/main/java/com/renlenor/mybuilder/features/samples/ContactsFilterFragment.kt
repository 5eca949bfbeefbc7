/*
 * Shows a filter screen with two vertical lists, one of samples and one of contact-field toggles,
 * both backed by a ContactsFilterViewModel shared across the host activity. Clicks in either list
 * go to the model through setState, and the model's state LiveData then pushes the selection back
 * into both adapters, so the lists always reflect the model rather than their own click handling.
 * The adapters are created only once a sampleId arrives, and the samples and state observers are
 * registered after that. The OK menu item just closes the screen, because every selection is
 * already stored in the model.
 */
package com.renlenor.mybuilder.features.samples

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import com.renlenor.mybuilder.features.samples.adapters.FilterContactsAdapter
import com.renlenor.mybuilder.features.samples.adapters.FilterSamplesAdapter
import com.renlenor.mybuilder.features.samples.data.Sample
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsFilterViewModel
import com.renlenor.mybuilder.interfaces.ItemClickListener

class ContactsFilterFragment: BaseFragment(), ItemClickListener.OnOneClickListener<ContactsFilterFragment.SamplesAdapterSelect>, ItemClickListener.OnClickListener<ContactsFilterFragment.ContactsAdapterSelect> {

    private lateinit var filterAdapter: FilterSamplesAdapter
    private lateinit var contactsAdapter: FilterContactsAdapter
    private lateinit var contactsFilterModel: ContactsFilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the ViewModel to the activity rather than this fragment means the selection
        // survives this fragment and is visible to anything else in the activity that asks for the
        // same class.
        contactsFilterModel = ViewModelProviders.of(activity!!).get(ContactsFilterViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contacts_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name= LocalizationManager.translate(getString(R.string.news_filter))

        updateMenu(view, name)
        setHasOptionsMenu(true)

        // The samples and state observers are nested here so they are registered after
        // initRecycler, because both touch lateinit adapters that would throw
        // UninitializedPropertyAccessException if used earlier.
        contactsFilterModel.getSampleId().observe(this, Observer { id ->
            id?.let {
                initRecycler(it)
            }

            contactsFilterModel.getSamples().observe(this, Observer {samples ->
                samples?.let {
                    filterAdapter.addSamples(it)
                }
            })

            // One state emission updates both lists, the sample position and the email/address
            // toggles, keeping them consistent with each other.
            contactsFilterModel.getState().observe(this, Observer {filterState ->
                filterState?.let{

                    filterAdapter.setPosition(it)
                    contactsAdapter.setSelection(it.email, it.address)
                }
            })
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater?.inflate(R.menu.menu_contacts_filter, menu)

        val okItem = menu?.findItem(R.id.action_ok)
        val ssBuilder = SpannableString(LocalizationManager.translate(getString(R.string.okay)))
        // The span runs from 0 to the full length, so the whole title takes the accent colour;
        // Color.parseColor throws IllegalArgumentException if the theme value is not a parseable
        // colour string.
        ssBuilder.setSpan(ForegroundColorSpan(Color.parseColor(ThemeManager.ACCENT_COLOR())), 0, ssBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        okItem?.title = ssBuilder
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item != null -> when(item.itemId){
                R.id.action_ok -> {
                    // Nothing is saved here, since each click has already gone to the model.
                    activity?.onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Requires the fragment's view to exist because of view!!, which holds when this is called
     * from the sampleId observer set up in onViewCreated.
     */
    fun initRecycler(sampleId: Int) {

        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerview).setHasFixedSize(true)
        filterAdapter = FilterSamplesAdapter(this@ContactsFilterFragment, sampleId)
        view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter = filterAdapter

        view!!.findViewById<RecyclerView>(R.id.recyclerview_info).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerview_info).setHasFixedSize(true)
        contactsAdapter = FilterContactsAdapter(this@ContactsFilterFragment)
        view!!.findViewById<RecyclerView>(R.id.recyclerview_info).adapter = contactsAdapter
    }

    fun showError(message: String?) = Toast.makeText(context, "${LocalizationManager.translate(getString(R.string.error))} $message", Toast.LENGTH_SHORT).show()

    fun showEmpty() = Toast.makeText(context, LocalizationManager.translate(getString(R.string.empty)), Toast.LENGTH_SHORT).show()

    /**
     * Always returns true, reporting the click as handled even when item is null.
     */
    override fun onItemClicked(item: SamplesAdapterSelect?): Boolean {
        item?.let {
            contactsFilterModel.setState(it)
        }

        return true
    }

    /**
     * Contact toggles use the same setState entry point as sample clicks, with the
     * ContactsAdapterSelect type choosing which part of the state changes.
     */
    override fun onItemCounted(item: ContactsAdapterSelect?) {
        item?.let {
            contactsFilterModel.setState(it)
        }
    }

    data class SamplesAdapterSelect (val selectPosition: Int, val sample: Sample? = null)
    data class ContactsAdapterSelect (val email: Boolean, val address: Boolean)

    companion object {
        @JvmStatic
        fun newInstance(): ContactsFilterFragment {
            // The bundle is empty, so the fragment takes no arguments and gets its data from the
            // shared model.
            val fragment = ContactsFilterFragment()
            val bundle: Bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

}
