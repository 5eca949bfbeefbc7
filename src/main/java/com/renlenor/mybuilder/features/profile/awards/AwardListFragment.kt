/*
 * Shows the award list kept in the activity's shared LearnViewModel. onViewCreated opens a
 * blocking progress dialog, then observes the awards: each emission is sorted by sort_order,
 * handed to the AwardAdapter, toggles the empty view, and closes the dialog. initUI installs the
 * adapter and routes adapter clicks back to openAward on the view model. The observer is
 * registered before initUI runs, but LiveData only delivers once the view lifecycle is started, so
 * the adapter already exists when the observer casts to it.
 */
package com.renlenor.mybuilder.features.profile.awards

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.extensions.hide
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.features.learn.LearnViewModel
import com.renlenor.mybuilder.features.learn.models.Award

class AwardListFragment : BaseFragment() {
    private lateinit var learnViewModel: LearnViewModel

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so this fragment shares one LearnViewModel instance with the
        // activity's other fragments.
        learnViewModel = ViewModelProviders.of(activity!!).get(LearnViewModel::class.java)
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup? , savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_award_list, container, false)
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)

        val title = LocalizationManager.translate(getString(R.string.title_awards))
        updateMenu(view, title)

        initProgress()
        showProgress()
        learnViewModel.getAllAwards().observe(viewLifecycleOwner, Observer<List<Award>> {
            // sort awards list according to sort order field in each item
            val awards = it.sortedBy { it.sort_order }

            // update recycler view state
            requireView().findViewById<RecyclerView>(R.id.rvAwards).also {
                (it.adapter as AwardAdapter).items = awards
                // The whole list is replaced, so every row is redrawn rather than diffed.
                it.adapter?.notifyDataSetChanged()
            }

            // update view state, if no items, show empty views, else hide them
            if (it.isEmpty()) {
                // Checks the unsorted list, which has the same size as the sorted one.
                requireView().findViewById<RelativeLayout>(R.id.rlEmptyView).show()
            } else {
                requireView().findViewById<RelativeLayout>(R.id.rlEmptyView).hide()
            }

            hideProgress()
        })

        initUI()
    }

    private fun initProgress() {
        progressDialog = ProgressDialog(context)
        progressDialog?.setTitle(null)
        // Not cancelable, so the dialog stays up until the first emission calls hideProgress.
        progressDialog?.setCancelable(false)
    }

    private fun showProgress() {
        progressDialog?.setMessage(LocalizationManager.translate(getString(R.string.loading)))
        progressDialog?.show()
    }

    private fun hideProgress() {
        progressDialog?.dismiss()
    }

    private fun initUI() {
        // setup recycler view for awards and open each award emitted by the adapter
        requireView().findViewById<RecyclerView>(R.id.rvAwards).also {
            // Starts empty so the cast in the observer always finds an AwardAdapter.
            it.adapter = AwardAdapter(listOf())
            (it.adapter as AwardAdapter).award.subscribe { award ->
                learnViewModel.openAward(award)
            }
        }
    }

    companion object {
        fun newInstance(): AwardListFragment {
            val fragment = AwardListFragment()

            val args = Bundle()
            // No arguments are passed; the bundle is empty.
            fragment.arguments = args

            return fragment
        }
    }
}
