/*
 * Shows a screen that slides up from the bottom, sets tvContent to the url of a Cta passed in the
 * launch intent, and titles the toolbar from a second extra. Both extras are optional. A missing
 * link leaves the text as laid out. A missing title skips toolbar setup altogether. When the
 * activity finishes, it slides back down.
 */
package com.renlenor.mybuilder.features.downline_reporting.activities

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Cta

class StandardLearnMoreActivity: BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slide in from below while the previous screen stays in place.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        setContentView(R.layout.activity_standard_base)

        intent.extras?.also {
            val link = it.getParcelable<Cta>(EXTRA_LINK)
            val title = it.getString(EXTRA_TITLE)
            link?.let { nonNullLink ->
                findViewById<TextView>(R.id.tvContent).text = nonNullLink.url
            }


            // Without a title the toolbar never becomes the action bar, so it gets no up arrow and
            // no theme colours.
            title?.let {nonNullTitle ->
                initToolbar(nonNullTitle)
            }

        }

    }

    private fun initToolbar(title : String) {
        val mainToolbar = findViewById<Toolbar>(R.id.main_toolbar)
        setSupportActionBar(mainToolbar)
        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = title
        }
        // Colours come from ThemeManager strings at runtime, and Color.parseColor throws if a
        // string is not a valid colour.
        mainToolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()))

        mainToolbar.navigationIcon?.setColorFilter(
            Color.parseColor(ThemeManager.ACCENT_COLOR()),
            PorterDuff.Mode.SRC_ATOP)

    }

    override fun onPause() {
        super.onPause()
        // Only when finishing, so moving to the background does not play the exit slide.
        if (isFinishing) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
        }
    }

    companion object {
        const val EXTRA_LINK = "extra:link"
        const val EXTRA_TITLE = "extra_title"
    }
}
