/*
 * Builds the time zone settings screen. A switch stores the automatic choice in AppConfigManager,
 * and a row showing UserManager's current zone opens TimeZonesFragment in this fragment's place.
 * The row is enabled only while automatic is off, both when built and whenever the switch changes.
 */
package com.renlenor.mybuilder.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.UserManager

/**
 * The time zone settings: the device's zone (AppConfigManager.isAutoTimeZone, which MainPresenter
 * applies at each start) or, with that switched off, the zone picked from TimeZonesFragment.
 */
class TimeZonesPreferenceFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = TimeZonesPreferenceFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_time_zones_preference, container, false)
        setHasOptionsMenu(true)
        updateMenu(view, LocalizationManager.translate(getString(R.string.time_zone)))

        val auto = view.findViewById<Switch>(R.id.auto_time_zone)
        val pick = view.findViewById<TextView>(R.id.pick_time_zone)
        auto.text = LocalizationManager.translate(getString(R.string.time_zone_automatic))
        // The switch's state is set before its listener is attached, so setting it does not write
        // the setting back.
        auto.isChecked = AppConfigManager.getInstance().isAutoTimeZone
        // Read whenever the view is rebuilt, which happens on returning from TimeZonesFragment, so
        // the new zone shows.
        pick.text = UserManager.getTimezone()
        pick.isEnabled = !auto.isChecked
        auto.setOnCheckedChangeListener { _, checked ->
            AppConfigManager.getInstance().setAutoTimeZone(checked)
            pick.isEnabled = !checked
        }
        pick.setOnClickListener {
            // id is the container this fragment sits in, so the list takes its place, and the back
            // stack entry lets Back return here.
            parentFragmentManager.beginTransaction().replace(id, TimeZonesFragment.newInstance()).addToBackStack(null).commit()
        }
        return view
    }
}
