/*
 * Holds one reminder row's title, content and switch views, looked up once when the holder is
 * built so that binding can reuse them.
 */
package com.renlenor.mybuilder.features.custom_reminders.viewholders

import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.ui.widgets.AccentedSwitch

class ReminderHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.reminder_title_et)
    val content: TextView = view.findViewById(R.id.reminder_content_tv)
    /**
     * Looked up as AccentedSwitch but typed as a plain Switch.
     */
    val switch: Switch = view.findViewById<AccentedSwitch>(R.id.reminder_switch_btn)

}
