/*
 * Shows the list of learning paths from a LearnViewModel shared with the host activity, and lets
 * the user open a path, visit the profile or pick a market. Clicks emitted by the adapter go to
 * the view model, while observed path and banner data refill that same adapter. Choosing a market
 * starts a picker for a result; on success the returned market and language are saved to
 * AppConfigManager and paths are fetched again. Paths are also fetched on every resume.
 */
package com.renlenor.mybuilder.features.learn

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.SubscribableFragment
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.learn.adapters.PathsAdapter
import com.renlenor.mybuilder.features.localization_settings.Language
import com.renlenor.mybuilder.features.profile.ProfileActivity
import com.renlenor.mybuilder.helpers.MarketHelper
import com.renlenor.mybuilder.helpers.MarketPickActivity
import com.renlenor.mybuilder.interfaces.BannerAdapter
import kotlinx.android.synthetic.main.fragment_path_list.view.*

class PathListFragment : SubscribableFragment() {

    private lateinit var learnViewModel: LearnViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives this fragment the same LearnViewModel instance as other
        // screens of that activity; activity!! throws if the fragment is not attached.
        learnViewModel = ViewModelProviders.of(activity!!)[LearnViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_path_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /* adapter */
        requireView().rvPaths.adapter = PathsAdapter(emptyList())
        (requireView().rvPaths.adapter as PathsAdapter).getPath().subscribe {
            // Each path the adapter emits on click is handed to the view model to open.
            learnViewModel.openPath(it)
        }

        /* observables */
        learnViewModel.getPaths().observe(viewLifecycleOwner, Observer {
            // Null emissions are skipped, leaving the current list on screen.
            if (it != null) {
                // An empty list shows the empty-state container but is still assigned below,
                // clearing old rows.
                if (it.isEmpty()) {
                    requireView().rlEmptyContainer.show()
                } else {
                    requireView().rlEmptyContainer.gone()
                }

                (requireView().rvPaths.adapter as PathsAdapter).items = it
                // The whole item list is replaced, so the full data set is redrawn.
                requireView().rvPaths.adapter?.notifyDataSetChanged()
            }
        })

        // Banners are pushed into the same adapter that holds the paths.
        learnViewModel.getBanners().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (requireView().rvPaths.adapter as BannerAdapter).setLearnBanners(it)
            }
        })

        /* buttons */
        requireView().bProfile.setOnClickListener {
            val intent = Intent(activity, ProfileActivity::class.java)
            startActivity(intent)
        }

        requireView().bChangeMarket.setOnClickListener{
            // The current market id is passed to the picker; 1300 is the request code checked in
            // onActivityResult.
            val intent = MarketPickActivity.createIntent(activity, AppConfigManager.MARKET_ID())

            startActivityForResult(intent, 1300)
        }

        /* header */
        requireView().main_toolbar.title = LocalizationManager.translate(getString(R.string.title_courses_list))

        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // color.
        requireView().main_toolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()))
        requireView().main_toolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Only an OK result for request 1300 is handled; a cancelled picker leaves settings
            // unchanged.
            requestCode == 1300 && resultCode == RESULT_OK -> {
                // Market and language are read separately, so either may be absent and only the
                // present one overwrites its saved settings.
                val market = data?.getParcelableExtra("market") as MarketHelper?
                if (market != null) {
                    AppConfigManager.MARKET_URL(market.flagUrl)
                    AppConfigManager.MARKET_ID(market.id)
                    AppConfigManager.MARKET_NAME(market.name)
                }

                val language = data?.getParcelableExtra<Language>("language")
                if (language != null) {
                    AppConfigManager.MEDIA_LANGUAGE_ID(language.id)
                    AppConfigManager.MEDIA_LANGUAGE_NAME(language.name)
                }

                // Paths are refetched even if neither extra was returned.
                learnViewModel.fetchPaths()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Avatar and paths are reloaded on every resume.
        initAvatarPhoto(requireView().bProfile)
        learnViewModel.fetchPaths()
    }

    companion object {
        fun newInstance(): PathListFragment {
            return PathListFragment()
        }
    }
}
