/*
 * Runs contact sync work off the main thread as a started service, with each start request
 * becoming one sync job. onStartCommand reads a sync type from the intent and posts a message
 * carrying the start id and that type to a handler on a background HandlerThread. The handler
 * dispatches to a quick, long or API-only sync. Each sync is an Rx Single run on the io scheduler,
 * observed on the main thread and held in the shared CompositeDisposable, and each ends by calling
 * stopSelf with its own start id. The companion object reports whether a service instance is alive
 * and whether the update job is pending in JobScheduler.
 */
package com.renlenor.mybuilder.data.services

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process

import com.renlenor.mybuilder.data.database.ContactsSyncNotifications
import com.renlenor.mybuilder.data.database.SyncExternal
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.utils.ContactsDbUtils

import hugo.weaving.DebugLog

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

class ContactsSyncService : Service() {

    /**
     * Created in onCreate, so it is null only before onCreate has run.
     */
    private var serviceHandler: ServiceHandler? = null
    /**
     * Replaced on every API sync; onDestroy cancels whichever notification was created last.
     */
    var mNotificationManager: ContactsSyncNotifications? = null
    /**
     * Holds every sync subscription so that onDestroy can dispose them and no result is delivered
     * to a destroyed service.
     */
    private lateinit var disposable: CompositeDisposable

    override fun onCreate() {
        super.onCreate()
        disposable = CompositeDisposable()
        // Cleared again in onDestroy, so isInstanceCreated is true only while the service is
        // alive.
        instance = this

        // Start up the thread running the service. Note that we create a
        // separate thread because the service normally runs in the process's
        // main thread, which we don't want to block. We also make it
        // background priority so CPU-intensive work will not disrupt our UI.
        HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND).apply {
            start()

            // Get the HandlerThread's Looper and use it for our Handler
            serviceHandler = ServiceHandler(looper)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a START_STICKY restart, or a missing extra both fall back to
        // SYNC_ALL_QUICK.
        val syncType = intent?.getIntExtra(SYNC_TYPE, SYNC_ALL_QUICK) ?: SYNC_ALL_QUICK
        // For each start request, send a message to start a job and deliver the
        // start ID so we know which request we're stopping when we finish the job
        serviceHandler?.obtainMessage()?.also { msg ->
            msg.arg1 = startId
            // arg1 carries the start id and arg2 the sync type; handleMessage reads them back in
            // swapped order for syncContacts.
            msg.arg2 = syncType
            serviceHandler?.sendMessage(msg)
        }
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        // Quitting the looper ends the background thread, and any messages still queued are
        // dropped.
        serviceHandler?.looper?.quit()
        instance = null
        mNotificationManager?.cancel()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    // Handler that receives messages from the thread
    private inner class ServiceHandler(looper: Looper?) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            syncContacts(msg.arg2, msg.arg1)
        }

        @DebugLog
        private fun syncContacts(syncType: Int, jobNumber: Int) {
            // Any value other than these four is ignored, so no stopSelf is issued for that start
            // id.
            when (syncType) {
                SYNC_ALL_QUICK -> quickSync(jobNumber)
                SYNC_ALL_LONG -> longSync(jobNumber)
                SYNC_SELECT -> syncApiContactsOnly(jobNumber)
                SYNC_API_SINCE_LAST_DATE -> syncApiContactsOnly(jobNumber, true)
            }
        }

        @DebugLog
        private fun quickSync(jobNumber: Int) {
            // Updates the internal database with added set to true; success and failure both stop
            // this start id, and the Boolean result is ignored.
            disposable.add(
                syncInternalContacts(true, jobNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                        override fun onSuccess(isSuccess: Boolean) {
                            stopSelf(jobNumber)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            stopSelf(jobNumber)
                        }
                    }))
        }

        @DebugLog
        private fun longSync(jobNumber: Int) {
            // Runs the internal update with added set to false. Only on success does it go on to
            // the API sync, which then stops the job; an empty result arrives as an error and
            // skips the API sync.
            disposable.add(syncInternalContacts(false, jobNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(isSuccess: Boolean) {
                        syncApiContactsOnly(jobNumber)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        stopSelf(jobNumber)
                    }
                }))

        }

        @DebugLog
        private fun syncApiContactsOnly(jobNumber: Int, checkOnlySinceLastDate: Boolean = false) {
            // Cleared before starting; only the success path sets it back to true, so a failed
            // sync leaves it false.
            UserManager.setSyncCompleted(false)

            // A fresh notification is created on each call, and the non-null assertion below
            // relies on this assignment.
            mNotificationManager = ContactsSyncNotifications(applicationContext)
            mNotificationManager?.issueNotification()

            disposable.add(
                SyncExternal.syncExternal(baseContext, mNotificationManager!!, checkOnlySinceLastDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                        override fun onSuccess(isSuccess: Boolean) {
                            // Progress is reset to 0 before the sync is marked complete.
                            UserManager.setSyncProgress(0)
                            UserManager.setSyncCompleted(true)
                            stopSelf(jobNumber)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            stopSelf(jobNumber)
                        }
                    }))
        }


        /**
         * Wraps the blocking database update. A false result is turned into an IOException("No
         * contacts"), so callers treat an empty update as a failure.
         */
        private fun syncInternalContacts(added: Boolean, jobNumber: Int): Single<Boolean> {
            return Single.create { emitter: SingleEmitter<Boolean> ->
                try {
                    val updated = ContactsDbUtils.updateInternalDatabase(baseContext, added)
                    if (updated) {
                        emitter.onSuccess(true)
                    } else {
                        emitter.onError(IOException("No contacts"))
                    }
                } catch (exception: Exception) {
                    // clear() disposes every subscription in the shared composite, including other
                    // running syncs. If that disposes this emitter, the error cannot be delivered,
                    // so it is logged and the job is stopped here instead.
                    disposable.clear()
                    if (!emitter.isDisposed)
                        emitter.onError(exception)
                    else {
                        exception.printStackTrace()
                        stopSelf(jobNumber)
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Matched against the scheduler's pending jobs in isJobServiceOn.
         */
        const val JOB_UPDATE_ID = 99124
        /**
         * Values expected under the SYNC_TYPE intent extra.
         */
        const val SYNC_ALL_QUICK = 0
        const val SYNC_ALL_LONG = 1
        const val SYNC_SELECT = 3
        const val SYNC_API_SINCE_LAST_DATE = 5

        const val SYNC_TYPE = "sync_type"

        /**
         * Written on the main thread, and volatile so that reads from other threads see the latest
         * value.
         */
        @Volatile
        private var instance: ContactsSyncService? = null

        fun isInstanceCreated(): Boolean {
            return instance != null
        }

        /**
         * Returns false for a null context, on API level 21 or lower (the check is strictly
         * greater than LOLLIPOP) or when no scheduler is available; otherwise it returns true if
         * any pending job has JOB_UPDATE_ID.
         */
        fun isJobServiceOn(context: Context?): Boolean {
            var hasBeenScheduled = false

            context ?: return hasBeenScheduled

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                val scheduler =
                    context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
                scheduler ?: return hasBeenScheduled
                for (jobInfo in scheduler.allPendingJobs) {
                    if (jobInfo.id == JOB_UPDATE_ID) {
                        hasBeenScheduled = true
                        break
                    }
                }
            }

            return hasBeenScheduled
        }
    }
}
