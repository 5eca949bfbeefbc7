/*
 * Hosts the profile screen and turns user choices into navigation. Activity-scoped
 * ProfileViewModel and SettingsViewModel publish a state or click value, and the two observers set
 * up in onCreate map each value to either a new activity or a fragment. Fragments go through
 * onItemClicked, which swaps them into the one container and records the swap on the back stack.
 * Opening and closing use matching bottom-slide animations, set in onCreate and onPause.
 */
package com.renlenor.mybuilder.features.profile

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.AnalyticsManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.account_settings.UserChangeNamePasswordFragment
import com.renlenor.mybuilder.features.account_settings.UserContactInformationActivity
import com.renlenor.mybuilder.features.account_settings.UserSettingsActivity
import com.renlenor.mybuilder.features.hidden_people.HiddenContactsFragment
import com.renlenor.mybuilder.features.localization_settings.LocalizationActivity
import com.renlenor.mybuilder.features.profile.ProfileViewModel.ProfileState
import com.renlenor.mybuilder.features.profile.awards.AwardsActivity
import com.renlenor.mybuilder.features.settings.CompanyPoliciesFragment
import com.renlenor.mybuilder.features.settings.ContactsSyncTypeFragment
import com.renlenor.mybuilder.features.settings.DeleteContactsFragment
import com.renlenor.mybuilder.features.settings.HiddenVsDeleteFragment
import com.renlenor.mybuilder.features.settings.QuickTipsActivity
import com.renlenor.mybuilder.features.settings.SettingsFragment
import com.renlenor.mybuilder.features.settings.TimeZonesPreferenceFragment
import com.renlenor.mybuilder.features.settings.viewholders.SettingsViewModel
import com.renlenor.mybuilder.features.settings.viewholders.SettingsViewModel.SettingsClick
import com.renlenor.mybuilder.features.terms_conditions.PolicyFragment

class ProfileActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any observer is attached, so the observer lambdas can rely on
     * it.
     */
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var settingsViewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)

        setContentView(R.layout.activity_off_main)
        // Both view models are scoped to this activity, so a configuration change keeps the same
        // instances, and every lookup with this activity as owner returns them.
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        settingsViewModel = ViewModelProviders.of(this).get(SettingsViewModel::class.java)

        // On recreation the fragment manager restores the existing fragment itself, so adding
        // ProfileFragment again here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfileFragment.newInstance())
                .commit()
        }

        // The checks below are independent ifs rather than when, but a state is a single subtype,
        // so at most one branch runs per emission.
        profileViewModel.state.observe(this, Observer { state ->
            if (state != null) {
                if (state is ProfileState.ProfileInfo) {
                    val intent = Intent(this, UserContactInformationActivity::class.java)
                    intent.putExtra("account_info_title", true)
                    startActivity(intent)
                }
                if (state is ProfileState.ProfileShareOptions) {
                    // An anonymous user has no account to share yet, so both avatar URLs are
                    // cleared and the contact screen opens in create-account mode.
                    if (UserManager.isUserAnonymous()) {
                        UserManager.setAvatarHttp("")
                        UserManager.setAvatarHttps("")

                        val intent = Intent(this@ProfileActivity, UserContactInformationActivity::class.java)
                        intent.putExtra("extra_create_account", true)
                        startActivity(intent)

                    } else
                        startActivity(Intent(this, UserSettingsActivity::class.java))
                    // Logged after either branch, so anonymous and signed-in users are both
                    // counted.
                    AnalyticsManager.settingsShareSetup()
                }
                if (state is ProfileState.ProfileAwards) {
                    startActivity(Intent(this, AwardsActivity::class.java))
                }
                if (state is ProfileState.ProfileQuickTips) {
                    startActivity(Intent(this, QuickTipsActivity::class.java))
                }
                if (state is ProfileState.ProfileMarketLanguage) {
                    // The analytics event is sent before the activity starts, in the same pass.
                    AnalyticsManager.settingsMarket()
                    startActivity(Intent(this, LocalizationActivity::class.java))
                }
                if (state is ProfileState.ProfileSettings) {
                    // Settings is shown as a fragment in this activity rather than as a new
                    // activity, so its clicks reach settingsViewModel below.
                    onItemClicked(SettingsFragment.newInstance())
                }
            }
        })

        settingsViewModel.getClick().observe(this, Observer { click ->
            click?.let {
                if (it is SettingsClick.AccountPreferencesClick) {
                    onItemClicked(UserChangeNamePasswordFragment.newInstance())
                }
                if (it is SettingsClick.ContactSyncClick) {
                    onItemClicked(ContactsSyncTypeFragment.newInstance())
                }
                if (it is SettingsClick.ClientPoliciesClick) {
                    onItemClicked(CompanyPoliciesFragment.newInstance())
                }
                if (it is SettingsClick.DataProcessingClick) {
                    // The policy screens share one fragment class, and only the POLICY_TYPE
                    // argument differs, giving five variants across these branches.
                    onItemClicked(PolicyFragment.newInstanceWithActionbar(PolicyFragment.POLICY_TYPE.DATA_PROCESSING))
                }
                if (it is SettingsClick.PrivacyPolicyClick) {
                    onItemClicked(PolicyFragment.newInstanceWithActionbar(PolicyFragment.POLICY_TYPE.PRIVACY))
                }
                if (it is SettingsClick.PrivacyPolicyClientClick) {
                    onItemClicked(PolicyFragment.newInstanceWithActionbar(PolicyFragment.POLICY_TYPE.PRIVACY_CLIENT))
                }
                if (it is SettingsClick.TermsConditionsClientClick) {
                    onItemClicked(PolicyFragment.newInstanceWithActionbar(PolicyFragment.POLICY_TYPE.TERMS_CLIENT))
                }
                if (it is SettingsClick.TermsConditionsClick) {
                    onItemClicked(PolicyFragment.newInstanceWithActionbar(PolicyFragment.POLICY_TYPE.TERMS))
                }
                if (it is SettingsClick.HiddenPeopleClick) {
                    onItemClicked(HiddenContactsFragment.newInstance())
                }
                if (it is SettingsClick.HiddenDeleteClick) {
                    onItemClicked(HiddenVsDeleteFragment.newInstance())
                }
                if (it is SettingsClick.DeleteContactsClick) {
                    onItemClicked(DeleteContactsFragment.newInstance())
                }
                // This click type is recognised but deliberately leads nowhere from this activity.
                if (it is SettingsClick.DeleteContactsConfirmationClick) {
                    // Nothing is opened for the confirmation click
                }
                if (it is SettingsClick.TimezoneClick) {
                    onItemClicked(TimeZonesPreferenceFragment.newInstance())
                }
            }

        })

    }


    override fun onPause() {
        super.onPause()
        // Only a real finish gets the slide-out-bottom exit, mirroring the slide-in-bottom entry
        // in onCreate. A pause without finishing, such as opening another activity, keeps the
        // default transition.
        if (isFinishing)
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }

    /**
     * Replaces whatever fragment is in R.id.container with item. The null back-stack name means
     * Back pops one step to the previous fragment rather than closing the activity.
     */
    fun onItemClicked(item: Fragment): Boolean {
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so Back plays
        // the slide in reverse.
        supportFragmentManager.beginTransaction().addToBackStack(null)
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.container, item).commit()
        // Always true, whatever the fragment.
        return true
    }
}
