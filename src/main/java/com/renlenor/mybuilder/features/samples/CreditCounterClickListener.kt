/*
 * Opens CreditsActivity when the credit counter is tapped, passing the observer's key as
 * "extra_sample" and sliding the new screen in from the bottom; it reads the fragment and key from
 * the CreditCounterObserver that created it.
 */
package com.renlenor.mybuilder.features.samples

import android.content.Intent
import android.view.View

import com.renlenor.mybuilder.R

internal class CreditCounterClickListener(private val observer: CreditCounterObserver) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(observer.fragment.context, CreditsActivity::class.java)
        intent.putExtra("extra_sample", observer.key)
        observer.fragment.startActivity(intent)
        // If the fragment is no longer attached, activity is null and the transition is skipped.
        observer.fragment.activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }
}
