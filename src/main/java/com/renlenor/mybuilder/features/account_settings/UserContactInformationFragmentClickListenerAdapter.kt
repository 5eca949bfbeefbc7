/*
 * Wraps a Kotlin (View) -> Unit as a View.OnClickListener and passes the clicked view straight
 * through.
 */
package com.renlenor.mybuilder.features.account_settings

import android.view.View

internal class UserContactInformationFragmentClickListenerAdapter(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
