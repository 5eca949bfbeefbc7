/*
 * Previews the drip campaigns a sample starts for its recipient (when the order is placed, shipped
 * and delivered): one tab each, listing the campaign's messages (DripListFragment). The campaigns
 * come in the arguments or, hosted by DripPreviewActivity, in its intent ("associated_drip").
 */
package com.renlenor.mybuilder.features.samples

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.drips_campaign.DripListActivity
import com.renlenor.mybuilder.features.drips_campaign.DripListFragment
import com.renlenor.mybuilder.features.samples.data.AssociatedDrips

class DripPreviewFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_drip_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenu(view, LocalizationManager.translate(getString(R.string.campaign_preview)))

        // Arguments take precedence over the host activity's intent. When neither carries the
        // extra, drips stays null and the pager gets no pages.
        val drips = arguments?.getParcelable<AssociatedDrips>(EXTRA) ?: activity?.intent?.getParcelableExtra(EXTRA)
        // Tabs keep the order ordered, shipped, delivered, and absent campaigns or ones without an
        // id are dropped. With shipped null and delivered lacking an id, only one tab remains.
        val campaigns = listOfNotNull(drips?.ordered, drips?.shipped, drips?.delivered).filter { it.id != null }
        val pager = view.findViewById<ViewPager>(com.renlenor.teamneolife.R.id.viewpager)
        // The child fragment manager makes the pages belong to this fragment, and the behavior
        // flag resumes only the page on screen.
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = campaigns.size

            override fun getItem(position: Int): Fragment = DripListFragment.newInstance(Bundle().apply {
                // Each page gets "drip_" followed by its campaign's id under the same EXTRA key,
                // so id 12 becomes "drip_12".
                putString(EXTRA, "drip_" + campaigns[position].id)
                putBoolean(DripListActivity.INNER_PAGER, true)
            })

            override fun getPageTitle(position: Int) = campaigns[position].title
        }
        // The tabs are built from the adapter's count and page titles, so this call must come
        // after the adapter is set.
        view.findViewById<TabLayout>(R.id.sliding_tabs).setupWithViewPager(pager)
    }

    companion object {
        const val EXTRA = "associated_drip"

        @JvmStatic
        fun newInstance(drips: AssociatedDrips) = DripPreviewFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA, drips) }
        }
    }
}
