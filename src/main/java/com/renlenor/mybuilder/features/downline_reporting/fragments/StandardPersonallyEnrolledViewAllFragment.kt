/*
 * Shows a full-screen vertical list of personally enrolled members for one pagination record
 * stored on the device. Only an id travels in the activity's intent. The record itself is loaded
 * from App.dataManager by its uId field and handed to StandardPersonallyEnrolledAdapter, which
 * fills rvItems in the shared leaderboard view-all layout. The title is the translated personally
 * enrolled string.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.downline_reporting.adapters.StandardPersonallyEnrolledAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Pagination

class StandardPersonallyEnrolledViewAllFragment : BaseFragment() {

    companion object {
        const val PAGINATION_ID = "pagination_id"
        const val PAGINATION = "pagination"

        fun newInstance() = StandardPersonallyEnrolledViewAllFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leaderboard_view_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = LocalizationManager.translate(getString(R.string.personally_enrolled))
        updateMenu(view, title)

        activity?.intent?.run {
            // Only PAGINATION_ID is checked here. Without it, or when no stored record matches the
            // id, the list gets no adapter and stays empty.
            if (hasExtra(PAGINATION_ID)) {

                val paginationId = getLongExtra(PAGINATION_ID, 0)
                // The Long id is narrowed with toInt for the lookup, so it must lie within Int
                // range to match the right record; for example, 4294967297 becomes 1.
                val pagination = App.dataManager.getItem(Pagination::class.java,
                    "uId", paginationId.toInt())

                if (pagination != null) {

                    val mLayoutManager = LinearLayoutManager(context)
                    mLayoutManager.orientation = LinearLayoutManager.VERTICAL

                    requireView().findViewById<RecyclerView>(R.id.rvItems).layoutManager = mLayoutManager
                    requireView().findViewById<RecyclerView>(R.id.rvItems).isNestedScrollingEnabled = false

                    requireView().findViewById<RecyclerView>(R.id.rvItems).adapter = StandardPersonallyEnrolledAdapter(pagination)
                }
            }
        }
    }

}
