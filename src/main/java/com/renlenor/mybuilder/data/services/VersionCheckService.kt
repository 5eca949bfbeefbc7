/*
 * Checks whether a newer build of the app is listed on the Play Store and, if so, posts a
 * notification that links to it. onStartJob reads the installed version name and scrapes the store
 * page on an IO thread, then hands a true/false result to an observer on the main thread. A true
 * result calls issueNotification, which creates the notification channel when needed and posts the
 * notification. Both the completion and error paths call jobFinished, which ends the job.
 */
package com.renlenor.mybuilder.data.services

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import android.util.Log

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.ApiRequest
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.utils.FlavorUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import org.jsoup.Jsoup

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class VersionCheckService : JobService() {

    companion object {
        /**
         * Public so scheduling code can use the same job ID to register or cancel this job.
         */
        const val JOB_UPDATE_ID = 99123
        private const val NOTIFICATION_ID = 437312
        /**
         * Used as the builder's channel ID and as the created channel's ID, so both must stay
         * equal or the notification has no channel on Android O and later.
         */
        private const val APP_VERSION_CHECK = "app_version_check"
    }

    @SuppressLint("CheckResult")
    override fun onStartJob(params: JobParameters): Boolean {

        // Errors go to onError and results to onNext, both delivered on the main thread because of
        // observeOn below.
        Observable.create(ObservableOnSubscribe<Boolean> { subscriber ->
            var currentVersion = ""

            try {
                // If the package lookup fails, currentVersion stays empty, so any non-empty store
                // version counts as different and triggers the notification.
                currentVersion = packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            try {
                val versionSelector = "div[itemprop=softwareVersion]"
                // Takes the own text of the first element matching the selector. If nothing
                // matches, first() yields null and the call throws, which the catch below turns
                // into onError.
                val playStoreVersion = Jsoup.connect(ApiRequest.buildUrl(this, "https://play.google.com/store/apps/details?id=$packageName&hl=it"))
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(versionSelector)
                        .first()
                        .ownText()

                // An empty scraped value emits nothing and only completes, so no notification is
                // posted.
                if (!playStoreVersion.isNullOrEmpty()) {
                    Log.v("update", "Current version $currentVersion, playstore version $playStoreVersion")
                    // Plain string inequality, not ordering: "1.2.0" vs "1.2" counts as new, and
                    // so does a store version older than the installed one.
                    if (currentVersion != playStoreVersion) {
                        subscriber.onNext(true)
                    } else {
                        subscriber.onNext(false)
                    }
                }
                subscriber.onComplete()

            } catch (e: Exception) {
                // Errors are passed on only while the observer is still subscribed; otherwise they
                // are just printed.
                if(!subscriber.isDisposed) {
                    subscriber.onError(e)
                } else {
                    e.printStackTrace()
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Boolean>() {

                    override fun onNext(newVersion: Boolean) {
                        if (newVersion) {
                            issueNotification()
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Passing false means the system does not reschedule the job after a
                        // failure.
                        jobFinished(params, false)
                    }

                    override fun onComplete() {
                        jobFinished(params, false)
                    }
                })

        // Returning true tells JobScheduler that work continues on another thread until
        // jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Returning false means the system does not retry the job if it is stopped early.
        return false
    }

    private fun issueNotification() {
        val packageID  = applicationContext.packageName

        // Tapping the notification body opens the app's launch activity.
        var notifyIntent = applicationContext.packageManager.getLaunchIntentForPackage(packageID)
        val pendingIntent: PendingIntent = PendingIntent.getActivity(applicationContext, 0, notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        // The action button opens the store listing through the market URI, separate from the
        // body's launch intent.
        notifyIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageID"))
        val playIntent = PendingIntent.getActivity(applicationContext, 0, notifyIntent,
                PendingIntent.FLAG_CANCEL_CURRENT)

        val description = LocalizationManager.translate(getString(R.string.update_description))

        val mBuilder = NotificationCompat.Builder(applicationContext, APP_VERSION_CHECK)
                .setSmallIcon(FlavorUtils.getLauncherIcon(true))
                .setContentTitle(LocalizationManager.translate(getString(R.string.update_title)))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(description))
                .addAction(R.drawable.ic_campaigns_icon, LocalizationManager.translate(getString(R.string.update_button)), playIntent)
                .setContentIntent(pendingIntent)
                .setContentText(description)

        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Must run before notify: on Android O and later, a notification posted to a channel that
        // does not exist is not shown.
        setNotificationsChannel(mNotificationManager, LocalizationManager.translate(applicationContext.getString(R.string.update_button)))

        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build())
    }

    private fun setNotificationsChannel(notificationManager: NotificationManager?, channelName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val mChannel = NotificationChannel(APP_VERSION_CHECK, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.description = channelName
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            // Platform pattern of off/on durations in ms: wait 0, vibrate 1000, pause 500, vibrate
            // 1000.
            mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            mChannel.enableVibration(true)

            // This runs on every notification. Re-creating an existing channel ID keeps the
            // settings the user already chose.
            notificationManager?.run {
                createNotificationChannel(mChannel)
            }
        }
    }
}
