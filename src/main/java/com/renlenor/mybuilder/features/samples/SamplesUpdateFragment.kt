/*
 * Builds the samples update screen, joins the options menu and sets a translated title through the
 * inherited updateMenu.
 */
package com.renlenor.mybuilder.features.samples

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.people_feed.FooterPolicyFragment

class SamplesUpdateFragment : FooterPolicyFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With attachToRoot false, the layout is not added to container, and inflate returns the
        // inflated layout itself for the fragment manager to attach.
        val view = inflater.inflate(R.layout.fragment_samples_update, container, false)

        setHasOptionsMenu(true)
        // The title string is run through LocalizationManager before it reaches updateMenu, so the
        // menu shows the translated text.
        val samples = LocalizationManager.translate(getString(R.string.samples_update))
        updateMenu(view, samples)
        return view
    }

}
