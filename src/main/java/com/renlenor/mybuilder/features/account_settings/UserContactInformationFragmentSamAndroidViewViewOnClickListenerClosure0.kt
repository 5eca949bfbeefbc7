package com.renlenor.mybuilder.features.account_settings

import android.view.View

internal class UserContactInformationFragmentSamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
