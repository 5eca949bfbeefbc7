/*
 * Shows an alert dialog with a message taken from its arguments. Pressing OK finishes the hosting
 * activity.
 */
package com.renlenor.mybuilder.features.add_video

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ErrorDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context!!)
            .setMessage(arguments?.getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok,
                DialogInterface.OnClickListener { dialog, which -> activity?.finish() })
            .create()
    }

    companion object {
        private const val ARG_MESSAGE = "message"
        @JvmStatic
        fun newInstance(message: String): ErrorDialog {
            val dialog = ErrorDialog()
            val args = Bundle()
            args.putString(ARG_MESSAGE, message)
            dialog.arguments = args
            return dialog
        }
    }
}
