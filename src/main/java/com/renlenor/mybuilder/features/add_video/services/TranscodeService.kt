/*
 * Runs an FFmpeg command in the background for a video being created, reports its progress and
 * marks the transcode finished. Work arrives through enqueueWork under job id 2. A cancel intent
 * stops any running FFmpeg execution and clears the notification. For a normal intent, the
 * duration is read from the command text, and a statistics callback turns elapsed time into a
 * percentage for the notification and the RxBus. The completion callback then updates the stored
 * CreateVideoManager found by uuid and stops the service.
 */
package com.renlenor.mybuilder.features.add_video.services

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.ExecuteCallback
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.Statistics
import com.arthenica.mobileffmpeg.StatisticsCallback
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.features.add_video.models.CreateVideoManager
import com.renlenor.mybuilder.utils.bus.RxBus
import com.renlenor.mybuilder.utils.bus.RxEvent

class TranscodeService : VideoManagerService() {

    private val TAG = "TranscodeService"

    companion object {
        @JvmStatic
        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(
                context,
                TranscodeService::class.java, 2, intent
            )
        }

        fun cancel(context: Context) {
            val intent = Intent()
            intent.putExtra("cancel", true)
            JobIntentService.enqueueWork(context, TranscodeService::class.java, 2, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        Log.d(TAG, "Handling")
        val cancel = intent.getBooleanExtra("cancel", false);
        Log.d(TAG, "Handling: $cancel")
        if (cancel) {
            Log.d(TAG, "overall canceling")
            try {
                // Stops the FFmpeg execution that is running, if any; errors are only logged, so
                // the notification is still cleared and the service stopped.
                FFmpeg.cancel()
            } catch (e : Exception){
                Log.d("Transcode", "EXception no controlada : $e")
            }
            cancelNotification()
            stopSelf()
            return
        }

        // The command extra must be present or this line throws.
        val command:String = intent.getStringExtra("command")!!
        val uuid:String? = intent.getStringExtra("uuid")

        // Duration in seconds sits between "-t " and " -c" in the command
        var startIndex = command.indexOf("-t ",0, true)
        val endIndex = command.indexOf(" -c",0,true)
        var totalMs = 0L
        // For "-i in.mp4 -t 15 -c copy out.mp4", startIndex moves past "-t " and the substring
        // "15" gives totalMs 15000; if either marker is missing, totalMs stays 0 and progress is
        // reported as 0.
        if(startIndex != -1 && endIndex != -1) {
            startIndex += 3
            totalMs = command.substring(startIndex, endIndex).toLong()*1000
        }

        try{
            // Registered before execution starts so that statistics from this run reach it.
            Config.enableStatisticsCallback(object : StatisticsCallback {
                override fun apply(newStatistics: Statistics) {
                    Log.d(TAG, "progress : $newStatistics")

                    // Statistics time is elapsed milliseconds, so 7500 against totalMs 15000 gives
                    // 50.
                    var percent = getPercentFromProgress(newStatistics.time, totalMs);

                    updateNotification(percent,0,false,false,true)
                    RxBus.publish(RxEvent.EventVideoTranscodeProgress(percent))
                }
            });

            // Returns at once, so onHandleWork ends while FFmpeg keeps running; the service is
            // stopped from this callback instead.
            FFmpeg.executeAsync(command, object : ExecuteCallback {
                override fun apply(executionId: Long, returnCode: Int) {

                    if (returnCode != Config.RETURN_CODE_SUCCESS) {
                        Log.d(TAG, "FAILED with output : " + Config.getLastCommandOutput());
                    } else {
                        Log.d(
                            TAG,
                            "Success: " + Config.getLastCommandOutput()
                        );
                    }
                    Log.d(TAG, "Finished command : ffmpeg $command");

                    // Runs on failure as well as success, so finishTranscode is called either way,
                    // and the changed manager is saved back through addObject.
                    val createVideoManager = App.dataManager.getItem(CreateVideoManager::class.java,"id", uuid)
                    createVideoManager?.finishTranscode(this@TranscodeService)
                    App.dataManager.addObject(createVideoManager)

                    stopSelf();
                }
            })

        }
        catch(e : Exception){
            Log.d(TAG, "Exception no controlada : $e");
            stopSelf()
        }
    }

    /**
     * Integer percent of elapsed time over totalMs, or 0 when no duration was parsed, which avoids
     * dividing by zero.
     */
    private fun getPercentFromProgress(current: Int, totalMs: Long):Int {
        return if(totalMs == 0L) 0 else ((current.toFloat() / totalMs) * 100).toInt()
    }

}
