/*
 * Uploads a transcoded video or its metadata JSON to S3, and handles pause, resume and cancel
 * requests. Each work item first builds a TransferUtility from the credentials and bucket in
 * AppConfigManager. It then cancels all transfers, pauses or resumes a transfer by id, or starts a
 * new upload. A new upload records its transfer id on the stored CreateVideoManager. The shared
 * listener reports progress to the notification and RxBus, and on completion marks the video or
 * metadata upload finished and stops the service. mIsVideo and isUploading are shared between
 * onHandleWork and that listener.
 */
package com.renlenor.mybuilder.features.add_video.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.ObjectMetadata
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.remote.NfuszData
import com.renlenor.mybuilder.features.add_video.models.CreateVideoManager
import com.renlenor.mybuilder.utils.bus.RxBus
import com.renlenor.mybuilder.utils.bus.RxEvent
import java.io.File
import java.net.URI
import java.util.Date

class UploadS3Service : VideoManagerService() {

    private val TAG = "UploadS3Service"

    companion object {

        /**
         * Extra keys read by onHandleWork for a new upload; EXTRA_IS_EDITING turns notifications
         * off.
         */
        const val EXTRA_UUID = "uuid"
        const val EXTRA_FILE_PATH = "file_path"
        const val EXTRA_IS_VIDEO = "is_video"
        const val EXTRA_IS_EDITING = "is_editing"

        @JvmStatic
        fun enqueueWork(context: Context, intent: Intent) {
            // Job id 1 is used by cancel too, so every intent reaches the same work queue.
            JobIntentService.enqueueWork(
                context,
                UploadS3Service::class.java, 1, intent
            )
        }

        fun cancel(context: Context) {
            val intent = Intent()
            intent.putExtra("cancel", true)
            JobIntentService.enqueueWork(context, UploadS3Service::class.java, 1, intent)
        }

    }

    /**
     * Rebuilt by initTransferUtility at the start of every work item, so that call must come
     * before any other use.
     */
    private lateinit var transferUtility: TransferUtility
    /**
     * Observer of the latest started or resumed transfer; the listener reads its byte counts, so
     * it must be set before the listener fires.
     */
    private lateinit var uploadObserver: TransferObserver

    /**
     * Chooses which finish method runs on completion and what kind of transfer the notification
     * shows; pause and resume set it to true.
     */
    var mIsVideo = true
    /**
     * Switched by the PAUSED and IN_PROGRESS states and passed to the notification.
     */
    var isUploading = false

    override fun onHandleWork(intent: Intent) {
        // Without config data no utility can be built, so the intent is dropped.
        if (!initTransferUtility()) {
            return
        }

        val cancel = intent.getBooleanExtra("cancel", false);
        if (cancel) {
            // Cancels every transfer of any type known to this utility, not only the current one.
            transferUtility.cancelAllWithType(TransferType.ANY);
            stopSelf()
            return
        }

        val pause = intent.getBooleanExtra("action_pause", false);
        val resume = intent.getBooleanExtra("action_resume", false)
        // Read before the branches so that pause and resume notifications also respect it.
        isEditing = intent.getBooleanExtra(EXTRA_IS_EDITING, false)
        Log.d(TAG,"pause / resume: $pause/$resume")

        if (pause) {
            // Pause and resume take the transfer id and last percent from the intent, each
            // defaulting to 0.
            val transferId = intent.getIntExtra("transfer_id", 0)
            val percent = intent.getIntExtra("percent", 0)

            mIsVideo = true
            transferUtility.pause(transferId)
            updateNotification(percent, transferId, true, isUploading)
        } else if (resume) {
            val transferId = intent.getIntExtra("transfer_id", 0)
            val percent = intent.getIntExtra("percent", 0)
            mIsVideo = true

            // Resume returns a new observer, which needs the listener attached again.
            uploadObserver = transferUtility.resume(transferId)
            uploadObserver.setTransferListener(transferListener)
            updateNotification(percent, transferId, true, isUploading)
        } else {
            val filePath = intent.getStringExtra(UploadS3Service.EXTRA_FILE_PATH)!!
            val uuid = intent.getStringExtra(UploadS3Service.EXTRA_UUID)!!
            val isVideo = intent.getBooleanExtra(EXTRA_IS_VIDEO, false)
            uploadWithTransferUtility(filePath, uuid, isVideo)
        }
    }


    fun initTransferUtility(): Boolean {
        // Returns false when no config data is loaded; otherwise the access key, secret key and
        // default bucket come from it.
        val nfuszData: NfuszData? = AppConfigManager.getInstance().nfuszData ?: return false

        val awsCreds: AWSCredentials = BasicAWSCredentials(nfuszData!!.accessKey, nfuszData.secretKey)
        transferUtility = TransferUtility.builder()
            .context(this)
            .awsConfiguration(AWSMobileClient.getInstance().configuration)
            .s3Client(AmazonS3Client(awsCreds))
            .defaultBucket(nfuszData.bucket)
            .build()
        return true
    }


    private fun uploadWithTransferUtility(filePath: String, uuid : String, isVideo: Boolean) {

        var nfuszData: NfuszData? = AppConfigManager.getInstance().nfuszData
        var uploadPath: File? = null

        // Object key is the part of the base URL after the bucket name
        var baseUrl = nfuszData?.baseUrl
        var key =
            if (nfuszData == null || baseUrl == null) null
            else baseUrl.split(nfuszData?.bucket + "/")[1]
        key = key?.replace("{uuid}",uuid)

        val objectMetadata = ObjectMetadata()

        // A video path is a plain file path, while the metadata path is a URI string, hence
        // File(URI); metadata is sent as uncached JSON that expires now.
        if (isVideo) {
            key += "video.mp4"
            uploadPath = File(filePath)
        } else {
            key += "metadata.json"
            uploadPath = File(URI.create(filePath))
            objectMetadata.contentType = "application/json"
            objectMetadata.cacheControl = "no-cache"
            objectMetadata.expirationTime = Date()
        }
        mIsVideo = isVideo

        // If the file is missing, no transfer starts and no notification is shown.
        if (uploadPath.exists()) {

            // Uploaded as publicly readable under the computed key in the default bucket.
            uploadObserver = transferUtility.upload(
                key, uploadPath,
                objectMetadata,
                CannedAccessControlList.PublicRead
            )
            uploadObserver.setTransferListener(transferListener)

            // The transfer id is saved on the stored manager so that later pause and resume
            // intents can refer to it.
            val createVideoManager = App.dataManager.getItem(CreateVideoManager::class.java,"id",uuid)
            if (isVideo) createVideoManager?.videoTransferId = uploadObserver.id
            else createVideoManager?.metadataTransferId = uploadObserver.id
            App.dataManager.addObject(createVideoManager)

            isUploading = true
            updateNotification(0, uploadObserver.id, isVideo, isUploading)
        }
    }


    private val transferListener: TransferListener =
        object : TransferListener {

            override fun onProgressChanged(id: Int, current: Long, total: Long) {
                // For 2,500,000 of 10,000,000 bytes this gives 25.
                val percent = ((current.toFloat() / total.toFloat()) * 100).toInt()
                updateNotification(percent, id, mIsVideo, isUploading)
                RxBus.publish(RxEvent.EventVideoProgress(percent))
                Log.d(TAG, "Percent $percent%")
            }

            override fun onStateChanged(id: Int, state: TransferState) {

                if (TransferState.COMPLETED == state) {
                    Log.v("Upload", "Completed")
                    // Takes the manager that is currently uploading rather than looking it up by
                    // uuid, then finishes the video or the metadata step as mIsVideo says.
                    val createVideoManager = CreateVideoManager.getUploadingVideo()
                    if (mIsVideo) createVideoManager?.finishVideoUpload(applicationContext)
                    else {
                        createVideoManager?.finishMetadataUpload()
                        // Removes metadata.json from the app's private files directory once it is
                        // uploaded.
                        deleteFile("metadata.json")
                    }
                    App.dataManager.addObject(createVideoManager)
                    stopSelf()

                } else {
                    if (state == TransferState.PAUSED) {
                        isUploading = false
                    }
                    if (state == TransferState.IN_PROGRESS) {
                        isUploading = true
                    }

                    // Percent from the observer's byte counts; for example, 512 of 2048 bytes
                    // gives 25.
                    val percentage: Float =
                        uploadObserver.bytesTransferred.toFloat() / uploadObserver.bytesTotal * 100
                    updateNotification(percentage.toInt(), id, mIsVideo, isUploading)
                    Log.v("Upload", "State: " + state.name)
                    // After a cancel, the notification that was just updated is removed.
                    if (state == TransferState.CANCELED) {
                        cancelNotification()
                    }
                }
            }

            override fun onError(id: Int, ex: Exception) {
                ex.printStackTrace()
            }
        }

    /**
     * Passes a notification action intent, with its pause or resume extras, to this service's work
     * queue.
     */
    class NotifiActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.setClass(context, NotifiActionReceiver::class.java)
            enqueueWork(context, intent)
        }
    }

}
