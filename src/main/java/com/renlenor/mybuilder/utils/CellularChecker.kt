/*
 * Runs an action only after checking the user's cellular-data preference. When the device is on
 * mobile data and the in-app cellular setting is off, it shows either a one-time confirmation
 * dialog or a notice pointing to settings, and done may never run. In every other case done runs
 * at once.
 */
package com.renlenor.mybuilder.utils

import android.content.Context
import android.content.DialogInterface

import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.ui.ConfirmationDialog

object CellularChecker {
    fun checkCellular(context: Context, done: () -> Unit, onSettingsClicked: () -> Unit) {
        // A prompt is needed only when both conditions hold: the device is on data and the
        // cellular setting is off.
        if (Utils.isConnectedToData(context) && !UserManager.isCellularDataEnabled()) {
            if (AppConfigManager.getInstance().showCellularDialog()) {
                // Marks the dialog as viewed before it is shown, whichever button the user later
                // picks.
                AppConfigManager.getInstance().cellularDialogViewed = true
                ConfirmationDialog.confirmCellularData(context, DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            // do nothing
                        }
                        DialogInterface.BUTTON_POSITIVE -> {
                            // Accepting records the choice in both managers and then continues
                            // with done; declining leaves done uncalled.
                            AppConfigManager.getInstance().forceCellularData()
                            UserManager.enableUseCellularData(true)
                            done()
                        }
                    }
                }).show()
            } else if (!AppConfigManager.getInstance().userHasForcedCellular()) {
                // Only the negative button acts here, handing off to onSettingsClicked; this
                // dialog never calls done.
                ConfirmationDialog.useCellularDataDisabled(context, DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            // Open Settings
                            onSettingsClicked()
                        }
                    }
                }).show()

            } else {
                // The user forced cellular earlier, so proceed without asking.
                done()
            }
        } else {
            done()
        }
    }
}
