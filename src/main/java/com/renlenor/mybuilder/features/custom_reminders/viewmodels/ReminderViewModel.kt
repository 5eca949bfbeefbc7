/*
 * Gives reminder screens a lifecycle-scoped layer over the app-wide DataManager. Writes and
 * deletes pass straight through, and reads come back as LiveData that the UI can observe. Callers
 * may add Rx subscriptions to disposable, which is disposed when the ViewModel is cleared.
 */
package com.renlenor.mybuilder.features.custom_reminders.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.database.room.model.Reminder
import com.renlenor.mybuilder.data.managers.DataManager

import io.reactivex.disposables.CompositeDisposable

class ReminderViewModel : ViewModel() {
    private val dataManager: DataManager = App.dataManager
    val disposable = CompositeDisposable()
    /**
     * Reminder selected by the screen, kept across configuration changes with the ViewModel; it is
     * null until a caller sets it.
     */
    var currentReminder : Reminder? = null

    fun addReminder(reminder: Reminder): Long = dataManager.addReminder(reminder)

    fun updateReminder(reminder: Reminder) = dataManager.updateReminder(reminder)

    fun deleteReminder(reminder: Reminder) = dataManager.deleteReminder(reminder)


    fun getReminder(id: Int): LiveData<Reminder> = dataManager.getReminder(id)

    fun getReminders(): LiveData<List<Reminder>> = dataManager.getReminders()


    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
