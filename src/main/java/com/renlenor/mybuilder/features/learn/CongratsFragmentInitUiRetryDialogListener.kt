/*
 * Handles the forced-retry quiz dialog. The positive button retries through the fragment, and the
 * negative button finishes the host activity with RESULT_OK.
 */
package com.renlenor.mybuilder.features.learn

import android.app.Activity
import android.content.DialogInterface

class CongratsFragmentInitUiRetryDialogListener(
    private val listener: CongratsFragmentInitUiRetryClickListener
    ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> listener.fragment.onRetryClick()
            DialogInterface.BUTTON_NEGATIVE -> {
                // If the fragment is detached, activity is null and both calls are skipped.
                listener.fragment.activity?.setResult(Activity.RESULT_OK)
                listener.fragment.activity?.finish()
            }
        }

        // Every button dismisses the dialog.
        dialog.dismiss()
    }
}
