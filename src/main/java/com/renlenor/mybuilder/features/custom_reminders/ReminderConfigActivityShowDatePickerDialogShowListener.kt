/*
 * Each time a date picker dialog is shown, turns off all-caps on its three buttons and changes
 * their order.
 */
package com.renlenor.mybuilder.features.custom_reminders

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.Button

internal object ReminderConfigActivityShowDatePickerDialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val d: DatePickerDialog = di as DatePickerDialog

        val button1: Button = d.findViewById<Button>(android.R.id.button1)!!
        button1.isAllCaps = false
        val button2: Button = d.findViewById<Button>(android.R.id.button2)!!
        button2.isAllCaps = false
        val button3: Button = d.findViewById<Button>(android.R.id.button3)!!
        button3.isAllCaps = false
        // All three buttons are removed first. They are then put back at positions 1 to 3 as
        // button2, button3 and button1 (negative, neutral, positive). Whatever child is left at
        // position 0 stays in front, and inserting at 1 needs that child to exist.
        val group = button1.parent as ViewGroup
        group.removeView(button1)
        group.removeView(button2)
        group.removeView(button3)
        group.addView(button2, 1)
        group.addView(button3, 2)
        group.addView(button1, 3)
    }
}
