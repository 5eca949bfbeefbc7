/*
 * Fills a "learn more" screen with cards for three social apps, revealing each card only if its
 * package is installed. onViewCreated calls initApps, which checks every package with
 * isPackageInstalled. For each installed package it hands the matching card, logo view and name
 * view to setLogo, which shows the card and fills in the installed icon and label. Cards for
 * absent apps keep whatever visibility the layout gives them.
 */
package com.renlenor.mybuilder.features.asset_detail

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.cardview.widget.CardView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class LearMoreShareFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() =
            LearMoreShareFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_learn_more_share, container, false)
        setHasOptionsMenu(true)
        updateMenu(view, LocalizationManager.translate(getString(R.string.learn_more)))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initApps()
    }

    private fun initApps() {
        // When there is no context, nothing is checked and every card keeps its layout state.
        context?.let {
            val packageManager = it.packageManager

            // Comparing with true makes a null package manager count as not installed. This
            // package name is a literal, while the other two reuse LearMoreAppFragment's
            // constants.
            if (packageManager?.isPackageInstalled("com.facebook.katana") == true) {
                val facebook = view!!.findViewById<CardView>(R.id.facebook)
                val facebookLogo = view!!.findViewById<ImageView>(R.id.facebook_logo)
                val facebookName = view!!.findViewById<TranslatedText>(R.id.facebook_name)
                setLogo(packageManager, "com.facebook.katana", facebook, facebookLogo, facebookName)
            }
            if (packageManager?.isPackageInstalled(LearMoreAppFragment.INSTAGRAM) == true) {
                val instagram = view!!.findViewById<CardView>(R.id.instagram)
                val instagramLogo = view!!.findViewById<ImageView>(R.id.instagram_logo)
                val instagramName = view!!.findViewById<TranslatedText>(R.id.instagram_name)
                setLogo(packageManager, LearMoreAppFragment.INSTAGRAM, instagram, instagramLogo, instagramName)
            }
            if (packageManager?.isPackageInstalled(LearMoreAppFragment.TWITTER) == true) {
                val twitter = view!!.findViewById<CardView>(R.id.twitter)
                val twitterLogo = view!!.findViewById<ImageView>(R.id.twitter_logo)
                val twitterName = view!!.findViewById<TranslatedText>(R.id.twitter_name)
                setLogo(packageManager, LearMoreAppFragment.TWITTER, twitter, twitterLogo, twitterName)
            }
        }
    }

    /**
     * Callers reach this only after isPackageInstalled returned true, so the lookups find the
     * package. The card is made visible first, before any lookup runs.
     */
    private fun setLogo(packMan: PackageManager?, packageName: String, mainView: View, logoView: ImageView, title: TextView) {
        mainView.visibility = View.VISIBLE
        val icon = packMan?.getApplicationIcon(packageName)
        val logo = packMan?.getApplicationLogo(packageName)
        logoView.setImageDrawable(icon ?: logo)
        // If packMan were null, the safe call would give null, and toString would turn it into the
        // text "null".
        title.text = packMan?.getApplicationLabel(packMan.getApplicationInfo(packageName, 0)).toString()
    }

}
