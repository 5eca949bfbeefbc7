/*
 * Serves as the shared base for the transcode and upload services and keeps one progress
 * notification per service instance. The first updateNotification call creates the
 * UploadNotification, and later calls update that same object; nothing is shown while isEditing is
 * true. cancelNotification removes the notification posted under
 * UploadNotification.NOTIFICATION_ID through the system NotificationManager.
 */
package com.renlenor.mybuilder.features.add_video.services

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.JobIntentService
import com.renlenor.mybuilder.features.add_video.UploadNotification

abstract class VideoManagerService : JobIntentService() {

    private var mUploadNotification: UploadNotification? = null
    var isEditing = false

    fun updateNotification(percent: Int, transferId: Int, isVideo: Boolean, isUploading: Boolean, isTranscoding:Boolean = false) {

        if (isEditing) return

        if (mUploadNotification != null) {
            mUploadNotification?.updateNotification(
                percent, transferId, isVideo, isUploading,isTranscoding
            )
        } else {
            mUploadNotification = UploadNotification(
                this, percent, transferId, isVideo, isUploading, isTranscoding
            )
        }
    }

    fun cancelNotification() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(UploadNotification.NOTIFICATION_ID)
    }

}
