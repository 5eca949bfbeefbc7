/*
 * Shows the full list for one dashboard tile, chosen by which extra the host activity's intent
 * carries. A new-enrollments item, an ActiveDownline or an OrdersExigo each get their own adapter,
 * built with its view-all flag. The extras are tested in order, so an intent carrying several of
 * them uses the first match. With no intent or no known extra, it sets up the default toolbar and
 * shows a download error. initToolbar and initMonth use requireView, so they only work after
 * onCreateView has returned the layout.
 */
package com.renlenor.mybuilder.features.downline_reporting

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.downline_reporting.adapters.ActiveDownlineAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.NewEnrollmentsAdapter
import com.renlenor.mybuilder.features.downline_reporting.adapters.OrderExigoAdapter
import com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData
import com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo
import com.renlenor.mybuilder.ui.widgets.AccentedText
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.LocalizationUtils

class TilesAllFragment: BaseFragment()
{

    companion object {

        /**
         * These are intent extra keys; the launching code puts exactly one parcelable under one of
         * them to pick a list.
         */
        const val ACTIVE_DOWNLINE    = "active_downline"
        const val ORDERS_EXIGO   = "orders_exigo"
        const val TILE_ITEM_DATA_KEY = "tileitemdatakey"

        fun newInstance(): TilesAllFragment
        {
            return TilesAllFragment()
        }
    }

    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val rootView = inflater.inflate(R.layout.fragment_enrollments_all, container, false)
        // This lets onOptionsItemSelected receive the toolbar's home item.
        this.setHasOptionsMenu(true)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        if ( activity?.intent != null )
        {
            val intent = activity?.intent

            // The list gets a vertical LinearLayoutManager in every branch that has an intent, the
            // error branch included.
            with(requireView().findViewById<RecyclerView>(R.id.recycler_view))
            {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                setNestedScrollingEnabled(false)
            }

            if (intent!!.hasExtra(TILE_ITEM_DATA_KEY))
            {
                // In this branch the counter views are hidden, and neither initToolbar nor
                // initMonth is called.
                val tileitem = intent.getParcelableExtra<NewEnrollmentsItem>(TILE_ITEM_DATA_KEY)
                // The item's generic data is treated as a List of NewEnrollmentsData.
                val data     = tileitem.data as List<NewEnrollmentsData>

                val adapter  = NewEnrollmentsAdapter(data)
                adapter.setViewAll(true)

                requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
                requireView().findViewById<TranslatedText>(R.id.active).visibility = View.GONE
                requireView().findViewById<AccentedText>(R.id.active_number).visibility = View.GONE
            }
            else if (intent!!.hasExtra(ACTIVE_DOWNLINE))
            {
                val ad_parcelable = intent.getParcelableExtra<ActiveDownline>(ACTIVE_DOWNLINE)
                val adapter       = ActiveDownlineAdapter(ad_parcelable, true)

                requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
                requireView().findViewById<TranslatedText>(R.id.active).text = LocalizationManager.translate(getString(R.string.active_designers))
                // A null personally sponsored total falls back to 0, so the counter reads "0"
                // rather than "null".
                requireView().findViewById<AccentedText>(R.id.active_number).text = (ad_parcelable.personallySponsoredTotal ?: 0).toString()

                // The title replaces the default enrollments title, and the month header is then
                // shown under it.
                initToolbar(LocalizationManager.translate(getString(R.string.personally_sponsored)))
                initMonth()
            }
            else if (intent!!.hasExtra(ORDERS_EXIGO))
            {
                val orders_parcelable = intent.getParcelableExtra<OrdersExigo>(ORDERS_EXIGO)
                val adapter           = OrderExigoAdapter(orders_parcelable, true)

                requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
                requireView().findViewById<TranslatedText>(R.id.active).text = LocalizationManager.translate(getString(R.string.month_to_date))
                // A null month-to-date total is shown as the literal text "0.0".
                requireView().findViewById<AccentedText>(R.id.active_number).text = orders_parcelable.totalMonthToDate ?: "0.0"

                initToolbar(LocalizationManager.translate(getString(R.string.personal_pv)))
                initMonth()
            }
            else
            {
                initToolbar()
                // Reached when the intent has none of the three keys.
                requireView().findViewById<TextView>(R.id.txtViewError).text = getString(R.string.download_error)
            }
        }
        else
        {
            initToolbar()
            // Reached when the host activity has no intent.
            requireView().findViewById<TextView>(R.id.txtViewError).text = getString(R.string.download_error)
        }
    }

    /**
     * Shows the month dividers and labels and fills month_text with LocalizationUtils' current
     * month and year; only the downline and orders branches call it.
     */
    private fun initMonth()
    {
        requireView().findViewById<View>(R.id.month_divider_top).visibility       = View.VISIBLE
        requireView().findViewById<View>(R.id.month_divider_bottom).visibility    = View.VISIBLE
        requireView().findViewById<TranslatedText>(R.id.month).visibility         = View.VISIBLE
        requireView().findViewById<TextView>(R.id.month_text).visibility          = View.VISIBLE
        requireView().findViewById<TextView>(R.id.month_text).text                = LocalizationUtils.getCurrentMonthYear()
    }

    /**
     * The default title is the translated enrollments title, which the error branches use. Tapping
     * anywhere on the toolbar smooth-scrolls the list back to position 0.
     */
    private fun initToolbar(title : String =LocalizationManager.translate(getString(R.string.title_activity_enrollments)))
    {
        requireView().findViewById<Toolbar>(R.id.main_toolbar).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v:View) {
                val recyclerView: RecyclerView? = requireView().findViewById<RecyclerView>(R.id.recycler_view)
                recyclerView?.smoothScrollToPosition(0)
            }
        })

        requireView().findViewById<Toolbar>(R.id.main_toolbar).setTitle(title)
        // Color.parseColor throws IllegalArgumentException if ThemeManager returns a string it
        // cannot parse.
        requireView().findViewById<Toolbar>(R.id.main_toolbar).setTitleTextColor(Color.parseColor(ThemeManager.HEADER_TEXT()))

        // The navigation icon is tinted with the accent colour if the toolbar has one.
        requireView().findViewById<Toolbar>(R.id.main_toolbar).navigationIcon?.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)

        // A null activity fails the `is` check, so the toolbar is only installed as the support
        // action bar in an AppCompatActivity.
        activity.let {

            if (it is AppCompatActivity) {
                it.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.main_toolbar))
            }
        }
    }

    /**
     * The home item is consumed and triggers the activity's back press; any other item goes to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item?.itemId)
        {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
