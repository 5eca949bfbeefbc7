/*
 * Lists contact groups, filters them by search text, and turns taps into navigation or into sync
 * and delete calls on the activity-scoped ContactsSelectViewModel. The presenter is created and
 * attached in onCreateView. It loads groups on every onResume and again after each debounced
 * search query, then calls back setGroups, showProgress or showEmpty. setGroups fills the adapter
 * and subscribes to the view model's groups LiveData, so the adapter's selection follows the view
 * model. onDestroy ends the search subscription, closes any dialog and detaches the presenter.
 */
package com.renlenor.mybuilder.features.people_feed

import android.app.ProgressDialog
import android.app.SearchManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.renlenor.mybuilder.features.people_feed.adapters.ContactsGroupsAdapter
import com.renlenor.mybuilder.features.people_feed.contracts.ContactsGroupsMvpContract
import com.renlenor.mybuilder.features.people_feed.presenters.ContactsGroupsPresenter
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.recycler.VerticalSpaceItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_contacts_groups.*

import java.util.concurrent.TimeUnit

class ContactsGroupsFragment : BaseFragment(), ContactsGroupsMvpContract.View {

    private lateinit var presenter: ContactsGroupsPresenter
    private lateinit var model: ContactsSelectViewModel
    private var mAdapter: ContactsGroupsAdapter? = null
    private var onItemClick: ItemClickListener.OnOneClickListener<Fragment>? = null
    private var mDisposable: Disposable? = null
    private var dialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves onItemClick null when the host activity does not implement the
        // listener, and taps that open a group then do nothing.
        onItemClick = activity as? ItemClickListener.OnOneClickListener<Fragment>?
    }

    override fun onDetach() {
        super.onDetach()
        onItemClick = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity returns the same ViewModel instance to every fragment of that
        // activity that asks for it, so selections are shared between them.
        model = ViewModelProviders.of(activity!!).get(ContactsSelectViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contacts_groups, container, false).let {
            setHasOptionsMenu(true)
            // The presenter must exist before onResume and the search subscription call getGroups.
            presenter = ContactsGroupsPresenter(context!!)
            presenter.attachView(this)
            updateMenu(it, LocalizationManager.translate(getString(R.string.contacts_sync_groups)))
            return@let it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Passes no query, unlike the search path, which passes the typed text.
        presenter.getGroups(null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater!!.inflate(R.menu.menu_contacts_select, menu)
        val searchMenuItem = menu!!.findItem(R.id.action_search)
        searchMenuItem?.let {

            val searchView = it.actionView as SearchView
            // Returning true consumes the close event, so the SearchView skips its default
            // clearing and collapsing.
            searchView.setOnCloseListener { true }
            searchView.setOnSearchClickListener {

            }

            val searchPlate = searchView.findViewById<EditText>(R.id.search_src_text)
            searchPlate.hint = LocalizationManager.translate(getString(R.string.search))
            val searchPlateView = searchView.findViewById<View>(R.id.search_plate)
            searchPlateView.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.transparent))

            // skipInitialValue drops the text emitted on subscribe. debounce waits for 300 ms
            // without typing, so typing "abc" quickly sends one query, "abc". observeOn brings the
            // result back to the main thread before the presenter is called.
            mDisposable = RxSearchView.queryTextChanges(searchView)
                    .skipInitialValue()
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ query ->
                        presenter.getGroups(query.toString())
                    })

            val searchManager = context!!.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            // Connects the SearchView to the host activity's searchable configuration.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity!!.componentName))
        }
    }

    private fun initRecycler() {
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.setHasFixedSize(true)

        recycler_view.addItemDecoration(VerticalSpaceItemDecoration(1))

        mAdapter = ContactsGroupsAdapter()

        recycler_view.adapter = mAdapter

        // The three listeners handle opening a group, toggling all groups, and toggling one group.
        mAdapter?.setListeners(

                object : ItemClickListener.OnTwoClickListener<String, String> {

                    override fun onItemClicked(item1: String, item2: String): Boolean {
                        // Passes both strings from the tapped row to
                        // ContactsSelectFragment.newInstance, and the host activity handles
                        // showing the new fragment.
                        onItemClick?.onItemClicked(ContactsSelectFragment.newInstance(item1, item2))
                        return false
                    }

                },
                object : ItemClickListener.OnOneClickListener<Boolean> {

                    // true syncs all groups through the view model; false deletes all of them.
                    override fun onItemClicked(item: Boolean): Boolean {
                        if (item) {
                            model.syncAllGroups()
                        } else {
                            model.deleteAllGroups()
                        }
                        return true
                    }

                },
                object : ItemClickListener.OnTwoClickListener<String, Boolean> {

                    // item2 true syncs the group named by item1; false deletes it.
                    override fun onItemClicked(item1: String, item2: Boolean): Boolean {
                        if (item2) {
                            model.syncGroup(item1)
                        } else {
                            model.deleteGroup(item1)
                        }
                        return true
                    }

                }
        )


    }

    override fun showProgress(show: Boolean) {
        if (show) {
            // Closing the earlier dialog first keeps repeated show(true) calls from leaving an
            // older dialog on screen.
            dialog?.dismiss()
            dialog = ProgressDialog(activity)
            dialog?.setMessage(LocalizationManager.translate(getString(R.string.sync)))
            dialog?.show()
        } else {
            dialog?.dismiss()
        }
    }

    override fun setGroups(groups: MutableList<Group>) {
        mAdapter?.setData(groups)
        // setGroups runs after every load, including each search, so old observers are removed
        // first. Without this, each call would add another observer and update the selection
        // again. A null value is mapped to an empty set.
        model.groups.removeObservers(this)
        model.groups.observe(this, Observer {
            mAdapter?.setSelected(it ?: emptySet())
        })
    }

    override fun showEmpty() {
        Toast.makeText(context, "Empty for now", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops debounced search results from reaching the presenter after this fragment
        // is destroyed.
        mDisposable?.dispose()
        dialog?.dismiss()
        presenter.detachView()
    }

}
