/*
 * Shows the manage-subscription screen: onCreate inflates the layout, styles the toolbar with
 * theme colors and a translated title, then fills a text view with a translated message that names
 * the app.
 */
package com.renlenor.mybuilder.features.subscribe.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager

import kotlinx.android.synthetic.main.activity_manage_subscription.*

class ManageSubscriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initToolbar and initContent, which reach its views through
        // synthetic accessors.
        setContentView(R.layout.activity_manage_subscription)
        initToolbar()
        initContent()
    }

    private fun initToolbar() {
        setSupportActionBar(main_toolbar)
        supportActionBar!!.title = LocalizationManager.translate(getString(R.string.subscription_manage))
        // Color.parseColor throws IllegalArgumentException if the theme value is not a parsable
        // color string.
        main_toolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()))
        main_toolbar.navigationIcon?.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
    }

    private fun initContent() {
        // Swaps the literal CLIENT_NAME placeholder in the translated text for the app name.
        client_name_tv.setText(LocalizationManager.translate(getString(R.string.subscription_cancel_upgrade)).replace("CLIENT_NAME", getString(R.string.app_name)))
    }
}
