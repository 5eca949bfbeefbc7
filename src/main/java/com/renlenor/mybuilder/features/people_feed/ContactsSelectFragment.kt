/*
 * Lists contacts for selection, either device contacts or one group's contacts, with search and
 * per-contact add and remove. The presenter loads contacts by search text or group id and calls
 * back setContacts, showProgress, showError or showEmpty. setContacts fills the adapter and marks
 * checked rows from the shared view model's users set. Adapter callbacks write to that view model,
 * open the system contact viewer, or ask the host activity to show ContactsGroupsFragment. Group
 * mode is chosen by the arguments that newInstance builds; without them the screen shows device
 * contacts.
 */
package com.renlenor.mybuilder.features.people_feed

import android.app.ProgressDialog
import android.app.SearchManager
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.people_feed.adapters.ContactsSelectAdapter
import com.renlenor.mybuilder.features.people_feed.contracts.ContactsSelectMvpContract
import com.renlenor.mybuilder.features.people_feed.presenters.ContactsSelectPresenter
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.recycler.VerticalSpaceItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Collections
import java.util.concurrent.TimeUnit

class ContactsSelectFragment : BaseFragment(), ContactsSelectMvpContract.View {

    private var mAdapter: ContactsSelectAdapter? = null
    private var mPresenter: ContactsSelectPresenter? = null
    private var mDisposable: Disposable? = null

    private var mGroupId: String? = null
    private var mGroupTitle: String? = null

    private lateinit var model: ContactsSelectViewModel
    private var dialog: ProgressDialog? = null

    private var onItemClick: ItemClickListener.OnOneClickListener<Fragment>? = null

    /**
     * The host is used for navigation only if it implements the click callback. Otherwise
     * onItemClick stays null and the groups button does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is ItemClickListener.OnOneClickListener<*>) {
            onItemClick = activity as ItemClickListener.OnOneClickListener<Fragment>
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so no reference to the departed activity is kept.
        onItemClick = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the activity rather than the fragment, so it is the same
        // instance the activity observes. Selections made here reach the activity result.
        model = ViewModelProviders.of(activity!!).get(ContactsSelectViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_contacts_select, container, false)

        setHasOptionsMenu(true)
        // A presenter is created and attached each time the view is built, and detached in
        // onDestroyView.
        mPresenter = ContactsSelectPresenter(context!!)
        mPresenter?.attachView(this)

        mGroupId = arguments?.getString(ContactsSelectActivity.GROUP_ID)
        mGroupTitle = arguments?.getString(ContactsSelectActivity.GROUP_TITLE)

        // Without a group title argument, the device-contacts string is used; both pass through
        // translate.
        val title = LocalizationManager.translate(
                mGroupTitle ?: getString(R.string.contacts_sync_device))
        updateMenu(view, title)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecycler()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, so returning from the contact viewer or the groups
        // screen refreshes it.
        mPresenter?.getContacts(null, mGroupId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater!!.inflate(R.menu.menu_contacts_select, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        if (searchItem != null) {
            val searchView = searchItem.actionView as SearchView

            // Returning true consumes the close event, so the search view does not clear and
            // collapse itself.
            searchView.setOnCloseListener { true }
            searchView.setOnSearchClickListener { }

            val searchText = searchView.findViewById<EditText>(R.id.search_src_text)
            searchText.hint = LocalizationManager.translate(getString(R.string.search))
            val searchPlate = searchView.findViewById<View>(R.id.search_plate)
            searchPlate.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.transparent))

            // skipInitialValue drops the current text emitted on subscribe. The 300 ms debounce
            // means quickly typing "ann" triggers one load, not three. Searches pass a null group
            // id, so results are not limited to the group.
            mDisposable = RxSearchView.queryTextChanges(searchView)
                    .skipInitialValue()
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : io.reactivex.functions.Consumer<CharSequence> {
                        override fun accept(sequence: CharSequence) {
                            mPresenter!!.getContacts(sequence.toString(), null)
                        }
                    })

            val searchManager = context!!.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            // Links the search view to the searchable configuration of the host activity's
            // component.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity!!.componentName))
        }
    }

    private fun initRecycler() {
        view!!.findViewById<RecyclerView>(R.id.recycler_view_contacts).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recycler_view_contacts).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recycler_view_contacts).addItemDecoration(
                VerticalSpaceItemDecoration(1))

        mAdapter = ContactsSelectAdapter()
        view!!.findViewById<RecyclerView>(R.id.recycler_view_contacts).adapter = mAdapter

        // The adapter is switched to group mode before any data arrives.
        if (mGroupId != null) {
            mAdapter?.setHasGroup()
        }

        // Listeners are given in this order: add a contact, remove a contact, toggle the whole
        // group, open a contact, and open the groups screen.
        mAdapter?.setListeners(
                object : ItemClickListener.OnClickListener<String> {
                    override fun onItemCounted(id: String) {
                        model.addUser(id)
                    }
                },
                object : ItemClickListener.OnClickListener<String> {
                    override fun onItemCounted(countId: String) {
                        // Removal also passes the group id, which is null on the device-contacts
                        // screen.
                        model.deleteUser(countId, mGroupId)
                    }
                },
                object : ItemClickListener.OnClickListener<Boolean> {
                    override fun onItemCounted(isChecked: Boolean) {
                        if (isChecked) {
                            model.syncGroup(mGroupId)
                        } else {
                            model.deleteGroup(mGroupId)
                        }
                        // Reloads after the group toggle so the rows reflect the synced or deleted
                        // group.
                        mPresenter?.getContacts(null, mGroupId)
                    }
                },
                object : ItemClickListener.OnClickListener<String> {
                    override fun onItemCounted(lookUp: String) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The value is appended as a path segment to the Contacts content URI. The
                        // resolveActivity check means nothing starts when no app can view it.
                        val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, lookUp)
                        intent.data = uri
                        if (intent.resolveActivity(context?.packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                },
                object : ItemClickListener.OnSimpleClickListener {
                    override fun onClick() {
                        // The activity receives a new ContactsGroupsFragment and swaps it into the
                        // container with back-stack navigation.
                        onItemClick?.onItemClicked(ContactsGroupsFragment())
                    }
                }
        )
    }

    override fun showError(e: Throwable) {
        Toast.makeText(context,
                LocalizationManager.translate(getString(R.string.error)) + ": " + e,
                Toast.LENGTH_LONG).show()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            // Each show request replaces any earlier dialog with a new one; a hide request
            // dismisses the current one.
            dialog?.dismiss()
            dialog = ProgressDialog(activity)
            dialog?.setMessage(LocalizationManager.translate(getString(R.string.sync)))
            dialog?.show()
        } else {
            dialog?.dismiss()
        }
    }

    override fun setContacts(contactList: MutableList<Contact>) {
        mAdapter?.setData(contactList)
        // The observer fires with the current users set and then on every change, keeping the
        // adapter's checkmarks in step with the view model. A null set is treated as empty, so
        // every row is unchecked.
        model.users.removeObservers(this)
        if (mGroupId == null) model.users.observe(this, androidx.lifecycle.Observer {
            mAdapter?.setSelected(it ?: Collections.emptySet())
        })
        else model.users.observe(this, androidx.lifecycle.Observer {
            mAdapter?.setSelected(it ?: Collections.emptySet())
        })
    }

    override fun showEmpty() {
        Toast.makeText(context, "Empty for now", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is disposed and the presenter detached together with the view, so late
        // search emissions or presenter callbacks do not reach a destroyed view.
        mDisposable?.dispose()
        mPresenter?.detachView()
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        /**
         * Packs the group id and title into the arguments that onCreateView reads, which puts the
         * fragment in group mode.
         */
        fun newInstance(id: String, title: String): ContactsSelectFragment {
            val fragment = ContactsSelectFragment()
            val args = Bundle()
            args.putString(ContactsSelectActivity.GROUP_ID, id)
            args.putString(ContactsSelectActivity.GROUP_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }
}
