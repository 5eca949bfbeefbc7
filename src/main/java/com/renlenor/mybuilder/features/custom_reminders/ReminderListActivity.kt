/*
 * Lists the user's custom reminders and lets them add new ones, up to a fixed cap. onCreate wires
 * the view model into the adapter and sets up the list and the add button. onResume asks the view
 * model for reminders again and pushes each emitted list into the adapter. The add button checks
 * the adapter's current item count, so the cap is judged by the list the adapter last received.
 */
package com.renlenor.mybuilder.features.custom_reminders

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.database.room.model.Reminder
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.custom_reminders.adapters.RemindersAdapter
import com.renlenor.mybuilder.features.custom_reminders.viewmodels.ReminderViewModel
import com.renlenor.mybuilder.ui.ConfirmationDialog

import kotlinx.android.synthetic.main.activity_reminders_list.*

class ReminderListActivity : BaseActivity() {
    private lateinit var reminderViewModel: ReminderViewModel
    // The add button compares the adapter's item count against this cap.
    private val MAXIMUM_REMINDERS = 3
    private lateinit var remindersAdapter: RemindersAdapter
    // Kept so that the next onResume can detach this activity's observer from it before
    // subscribing again.
    private var remindersLiveData: LiveData<List<Reminder>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminders_list)
        initToolbar()
        reminderViewModel = ViewModelProviders.of(this).get(ReminderViewModel::class.java)
        remindersAdapter = RemindersAdapter(reminderViewModel)
        reminder_list_recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        reminder_list_recycler_view.adapter = remindersAdapter
        reminder_list_recycler_view.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        reminder_list_recycler_view.setEmptyView(reminder_empty_view)

        fab.supportImageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        fab.setColorFilter(Color.parseColor("#FFFFFF"))
        fab.backgroundTintList = ColorStateList.valueOf(Color.parseColor(ThemeManager.ACCENT_COLOR()))
        fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // With 3 reminders shown, 3 >= 3 and the warning appears; with 2 reminders, the
                // config screen opens.
                if (remindersAdapter.itemCount >= MAXIMUM_REMINDERS) {
                    ConfirmationDialog.warningMaximumReminders(this@ReminderListActivity).show()
                } else {
                    startActivity(Intent(this@ReminderListActivity, ReminderConfigActivity::class.java))
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Without this, each return to the screen would leave the earlier LiveData's observer
        // attached as well, and its updates would keep reaching the adapter.
        remindersLiveData?.removeObservers(this)
        reminderViewModel.getReminders().also { remindersLiveData = it }.observe(this, object : Observer<List<Reminder>> {
            override fun onChanged(reminders: List<Reminder>) {
                reminder_list_recycler_view.also {
                    remindersAdapter.addReminders(reminders)
                    // The adapter is handed the whole list each time, so the whole list is
                    // refreshed.
                    remindersAdapter.notifyDataSetChanged()

                }
            }
        })
    }

    fun initToolbar() {
        setSupportActionBar(this.main_toolbar)
        // The !! relies on the bar having just been set on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = LocalizationManager.translate(getString(R.string.custom_reminder))
        this.main_toolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()))
        // The tint is applied only when the toolbar has a navigation icon.
        main_toolbar.navigationIcon?.let {
            it.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }

    }

}
