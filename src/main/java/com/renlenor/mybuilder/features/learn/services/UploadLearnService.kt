/*
 * Uploads a user-state JSON file to an S3 bucket in the background. Callers queue work through
 * enqueueWork with the file's URI string in the EXTRA_FILE_PATH extra. onHandleWork first builds
 * transferUtility from the LMS config's keys and bucket, then starts an upload whose key is built
 * from the user's UUID. The shared transferListener follows the transfer; when it completes, the
 * listener removes the local JSON named after that UUID and stops the service.
 */
package com.renlenor.mybuilder.features.learn.services

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.ObjectMetadata
import com.renlenor.mybuilder.data.managers.AppConfigManager

import java.io.File
import java.net.URI
import java.util.Date

class UploadLearnService : JobIntentService() {
    private val TAG = "UploadLearnService"
    private lateinit var transferUtility: TransferUtility
    private lateinit var uploadObserver: TransferObserver
    /**
     * One listener object is attached to each upload started here; it only logs, except on
     * completion.
     */
    private val transferListener: TransferListener = object : TransferListener {

        override fun onStateChanged(id: Int, state: TransferState) {
            if (TransferState.COMPLETED == state) {
                Log.v("Upload", "Completed")
                // deleteFile looks up the name in the app's private files directory, so only a
                // file named after the user UUID there is removed.
                deleteFile("${AppConfigManager.getInstance().userUUID}.json")
                stopSelf()
            }else{
                Log.v("Upload", "State: " + state.name)
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

        }

        override fun onError(id: Int, ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns without uploading when no LMS config is loaded; otherwise the caller must set the
     * path extra, because a missing extra throws at the !! below.
     */
    override fun onHandleWork(intent: Intent) {
        if (!initTransferUtility()) {
            return
        }

        val filePath = intent.getStringExtra(EXTRA_FILE_PATH)

        uploadWithTransferUtility(filePath!!)
    }

    /**
     * Must run before uploadWithTransferUtility because transferUtility is lateinit; it returns
     * false, leaving transferUtility unset, when no LMS config exists.
     */
    fun initTransferUtility(): Boolean {
        val lmsConfig = AppConfigManager.getInstance().lmsConfig

        if (lmsConfig == null)
            return false

        val awsCredentials = BasicAWSCredentials(lmsConfig.access_key, lmsConfig.secret_key)
        transferUtility = TransferUtility.builder()
            .context(this)
            .awsConfiguration(AWSMobileClient.getInstance().configuration)
            .s3Client(AmazonS3Client(awsCredentials))
            .defaultBucket(lmsConfig.bucket)
            .build()

        return true
    }

    private fun uploadWithTransferUtility(filePath: String) {
        // For example, a user UUID of abc gives the key user_state/abc.json in the configured
        // default bucket.
        val awsKey = "user_state/${AppConfigManager.getInstance().userUUID}.json"
        Log.d("learn", "Key: $awsKey")

        val file = File(URI.create(filePath))

        val metadata = ObjectMetadata()
        metadata.contentType = "application/json"
        metadata.cacheControl = "no-cache"
        metadata.expirationTime = Date()

        // A missing file skips the upload, so no listener is attached and nothing gets deleted.
        if(file.exists()) {
            uploadObserver = transferUtility.upload(awsKey, file, metadata, CannedAccessControlList.Private)
            uploadObserver.setTransferListener(transferListener)
        }
    }


    companion object {
        const val EXTRA_FILE_PATH = "file_path"

        @JvmStatic
        fun enqueueWork(context: Context, intent: Intent) {
            // Job ID 1 is used for every intent queued for this service, and those intents are
            // handled one after another.
            enqueueWork(context, UploadLearnService::class.java, 1, intent)
        }
    }

}
