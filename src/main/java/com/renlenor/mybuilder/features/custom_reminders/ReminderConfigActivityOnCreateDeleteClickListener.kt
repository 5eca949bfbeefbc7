/*
 * Deletes the current reminder after the user confirms. The deletion runs on the io scheduler;
 * then, on the main thread, the reminder's schedule is cancelled and the screen is closed.
 */
package com.renlenor.mybuilder.features.custom_reminders

import android.content.DialogInterface
import android.view.View

import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.utils.ReminderUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

internal class ReminderConfigActivityOnCreateDeleteClickListener(private val activity: ReminderConfigActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        ConfirmationDialog.confirmDeleteReminder(activity, DialogInterface.OnClickListener { _, _ ->
            activity.reminderViewModel.disposable.add(
                    Observable.create<Int> {
                        // Observable.create delivers an exception thrown here to onError, so the
                        // cancel and the back press are then skipped.
                        activity.reminderViewModel.deleteReminder(activity.reminderViewModel.currentReminder!!)
                        it.onComplete()
                    }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableObserver<Int>() {
                                // Never called: the source emits no value and only completes, and
                                // Int is only its type parameter.
                                override fun onNext(t: Int) {}

                                override fun onComplete() {
                                    // Runs only after the deletion has finished; currentReminder
                                    // is read again here and must still be set.
                                    ReminderUtils.cancelReminder(activity, activity.reminderViewModel.currentReminder!!)
                                    activity.onBackPressed()
                                }

                                override fun onError(e: Throwable) {
                                    // A failed deletion is only logged, and the screen stays open.
                                    e.printStackTrace()
                                }

                            })
            )
        }).show()
    }
}
