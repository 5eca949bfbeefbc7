/*
 * Hides the keyboard, then creates the video. For the default user a confirmation dialog comes
 * first, and createVideo runs only from the dialog's click callback.
 */
package com.renlenor.mybuilder.features.add_video

import android.content.DialogInterface
import android.view.View

import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.ui.ConfirmationDialog

class InfoPageFragmentOnViewCreatedSaveClickListener(private val fragment: InfoPageFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.hideKeyboard()
        if(UserManager.isDefaultUser()) {
            ConfirmationDialog.confirmSaveAddTool(fragment.activity!!, DialogInterface.OnClickListener { _, _ ->
                fragment.createVideo()
            }).show()
        } else {
            fragment.createVideo()
        }
    }
}
