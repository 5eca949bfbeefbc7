/*
 * Handles a tap on the contact image by showing a three-button dialog. The photo-source button
 * asks the fragment to check read-external-storage permission, the camera button asks it to check
 * camera permission, and cancel only closes the dialog. The dialog is dismissed after each choice.
 */
package com.renlenor.mybuilder.features.account_settings

import android.Manifest
import android.app.AlertDialog
import android.view.View

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager

internal class UserContactInformationFragmentInitOnContactImageClickListenerClosure(private val fragment: UserContactInformationFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        // Reads the fragment's context at tap time, so the fragment must still be attached when
        // the image is clicked.
        val builder = AlertDialog.Builder(fragment.context)
        builder.setNeutralButton(LocalizationManager.translate(fragment.getString(R.string.contact_info_photo_source))) { di, _ ->
            fragment.checkCameraPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            di.dismiss()
        }
        builder.setPositiveButton(LocalizationManager.translate(fragment.getString(R.string.contact_info_camera))) { di, _ ->
            fragment.checkCameraPermissions(Manifest.permission.CAMERA)
            di.dismiss()
        }
        builder.setNegativeButton(LocalizationManager.translate(fragment.getString(R.string.cancel))) { di, _ ->
            di.dismiss()
        }
        builder.create().show()
    }
}
