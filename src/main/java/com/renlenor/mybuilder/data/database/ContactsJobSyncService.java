/*
 * Runs an external contacts sync as a scheduled job, keeping the work off the main thread, showing
 * a progress notification and recording sync state in UserManager. onStartJob posts the
 * notification, marks the sync incomplete and subscribes to SyncExternal's Single. On success it
 * resets progress and marks the sync complete; on either outcome it disposes the subscription,
 * cancels the notification and finishes without rescheduling. onStopJob does the same cleanup when
 * the system stops the job.
 */
package com.renlenor.mybuilder.data.database;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import androidx.annotation.RequiresApi;

import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.services.ContactsSyncService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class ContactsJobSyncService extends JobService {

    private CompositeDisposable mDisposable;
    private ContactsSyncNotifications mNotificationManager;

    @SuppressLint("CheckResult")
    @Override
    public boolean onStartJob(JobParameters params) {
        mDisposable = new CompositeDisposable();

        mNotificationManager = new ContactsSyncNotifications(getApplicationContext());
        mNotificationManager.issueNotification();
        UserManager.setSyncCompleted(false);

        // True only when the extras hold "sync_type" equal to SYNC_API_SINCE_LAST_DATE; without
        // the key, the flag is false.
        boolean checkOnlySinceLastUpdate = params.getExtras().containsKey("sync_type") && params.getExtras().getInt("sync_type") == ContactsSyncService.SYNC_API_SINCE_LAST_DATE;

        // The sync runs on the io scheduler and delivers its result on the main thread, where
        // jobFinished is called; the notification object is passed in so the sync can report
        // progress.
        Disposable disposable = SyncExternal.Companion.syncExternal(getApplicationContext(), mNotificationManager, checkOnlySinceLastUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean synced) {
                        UserManager.setSyncProgress(0);
                        UserManager.setSyncCompleted(true);
                        // onStopJob is reused here as cleanup, disposing the composite that holds
                        // this observer and removing the notification.
                        onStopJob(params);
                        jobFinished(params, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onStopJob(params);
                        jobFinished(params, false);
                    }
                });
        mDisposable.add(disposable);

        // Returning true tells the system the work goes on asynchronously until jobFinished is
        // called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters parameters) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        if (mNotificationManager != null) {
            mNotificationManager.cancel();
        }

        // Returning false asks the system not to reschedule a job it stopped.
        return false;
    }
}
