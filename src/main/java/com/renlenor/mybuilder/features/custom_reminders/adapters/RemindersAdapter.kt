/*
 * RecyclerView adapter for the reminder list. Each row shows a title and content, a switch that
 * turns the reminder on or off, and a click target that opens ReminderConfigActivity. Toggling the
 * switch changes the shared Reminder object, saves it through the view model on an IO thread, then
 * schedules or cancels its alarm on the main thread. addReminders only swaps the backing list, so
 * rows redraw only when the caller notifies the adapter.
 */
package com.renlenor.mybuilder.features.custom_reminders.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.database.room.model.Reminder
import com.renlenor.mybuilder.features.custom_reminders.ReminderConfigActivity
import com.renlenor.mybuilder.features.custom_reminders.viewholders.ReminderHolder
import com.renlenor.mybuilder.features.custom_reminders.viewmodels.ReminderViewModel
import com.renlenor.mybuilder.utils.ReminderUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class RemindersAdapter(val reminderViewModel: ReminderViewModel) : RecyclerView.Adapter<ReminderHolder>() {
    private val TAG = RemindersAdapter::class.java.simpleName
    /**
     * The adapter owns this list, and RecyclerView positions index straight into it.
     */
    private val reminders: ArrayList<Reminder> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_reminders, parent, false)
        return ReminderHolder(view)
    }

    override fun getItemCount(): Int {
        return this.reminders.size
    }

    override fun onBindViewHolder(holder: ReminderHolder, position: Int) {
        val reminder = reminders[position]
        holder.title.text = reminder.title
        holder.content.text = reminder.getDisplayContent()
        // Drop the listener of a recycled holder so setting the state does not update its old reminder
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = reminder.enable

        // The lambda captures this row's Reminder object and changes it before the save starts, so
        // the in-memory flag follows the switch even if the save fails.
        holder.switch.setOnCheckedChangeListener { button, isChecked ->
            reminder.enable = isChecked

            // The create block runs on Schedulers.io(), so the switch is disabled through post on
            // the UI thread. This stops repeat toggles while the save runs, and the subscription
            // is added to the view model's disposable.
            reminderViewModel.disposable.add(Observable.create<Int> {
                holder.switch.post {
                    holder.switch.isEnabled = false
                }
                reminderViewModel.updateReminder(reminder)
                it.onComplete()

            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Int>() {
                    // This runs on the main thread after the save. isChecked is the value captured
                    // when the switch was toggled, so turning it on schedules the alarm and
                    // turning it off cancels it.
                    override fun onComplete() {
                        if (isChecked) {
                            ReminderUtils.scheduleReminder(button.context, reminder)
                        } else {
                            ReminderUtils.cancelReminder(button.context, reminder)
                        }
                        holder.switch.post {
                            holder.switch.isEnabled = true
                        }
                    }

                    // On failure the alarm is left as it was, and the switch is enabled again so
                    // it can be toggled once more.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        holder.switch.post {
                            holder.switch.isEnabled = true
                        }
                    }

                    override fun onNext(t: Int) {

                    }
                })
            )
        }

        // The whole Reminder goes in the intent under the "REMINDER" key, so the config activity
        // gets a copy of its current state.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(view.context, ReminderConfigActivity::class.java)
                intent.putExtra("REMINDER", reminder)
                view.context.startActivity(intent)
            }
        })
    }

    fun addReminders(reminders: List<Reminder>) {
        this.reminders.clear()
        this.reminders.addAll(reminders)
    }
}
