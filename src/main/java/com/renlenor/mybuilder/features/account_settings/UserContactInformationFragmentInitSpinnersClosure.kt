/*
 * Fills the countries spinner each time the observed country list changes. It builds an adapter
 * over the list, sets a translated prompt, and writes the chosen entry into the fragment's
 * address. The fragment's context and view are force-unwrapped, so this must only run while the
 * fragment is attached and has a view.
 */
package com.renlenor.mybuilder.features.account_settings

import androidx.lifecycle.Observer
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager

internal class UserContactInformationFragmentInitSpinnersClosure<T>(private val fragment: UserContactInformationFragment) : Observer<List<String>> {
    override fun onChanged(countries: List<String>) {

        countries?.let {
            // Each emission replaces the spinner's adapter and listener, so a new list resets the
            // choices.
            val adapter = ArrayAdapter<String>(fragment.context!!, android.R.layout.simple_spinner_dropdown_item, countries)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            fragment.view!!.findViewById<Spinner>(R.id.spinner_countries).prompt = LocalizationManager.translate(fragment.getString(R.string.country_select))
            fragment.view!!.findViewById<Spinner>(R.id.spinner_countries).adapter = adapter
            fragment.view!!.findViewById<Spinner>(R.id.spinner_countries).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // the first entry is not a country
                    if (position > 0) {
                        // The position maps straight onto the list: for [header, France, Italy],
                        // picking position 2 stores "Italy". Picking the header leaves the address
                        // country unchanged.
                        fragment.address.country = adapter.getItem(position) as String
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

}
