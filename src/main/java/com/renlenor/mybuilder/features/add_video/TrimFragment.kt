/*
 * Takes a picked video, lets the user choose a range of at least five seconds, and hands the
 * result to a CreateVideoManager for upload or transcoding. On save, the source's bitrate,
 * duration and size are read to decide whether trimming, bitrate reduction or resizing is needed.
 * A trim runs as an FFmpeg command in the background after an FFprobe pass. Otherwise the built
 * command goes straight to the manager. Spaces in file paths are replaced by a marker token so
 * commands can be split on spaces, and restored afterwards.
 */
package com.renlenor.mybuilder.features.add_video

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.arthenica.mobileffmpeg.AsyncFFprobeExecuteTask
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.ExecuteCallback
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.Statistics
import com.arthenica.mobileffmpeg.StatisticsCallback
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.add_video.models.CreateVideoManager
import com.renlenor.mybuilder.features.add_video.viewmodels.TrimViewModel
import com.renlenor.mybuilder.features.add_video.widget.VideoTrimmerView
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.utils.LogUtils

import java.io.File
import java.util.UUID

class TrimFragment: BaseFragment() {

    private val TAG = LogUtils.makeTag(TrimFragment::class.java)
    private lateinit var viewModel: TrimViewModel
    /**
     * Set from the "uri" argument in onViewCreated and replaced by the trimmed output after a
     * successful trim; later methods dereference it with !!.
     */
    private var videoUri: Uri? = null
    /**
     * Created in onViewCreated, shown while FFmpeg runs and dismissed from the execute callback.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Absolute path of the output file chosen by executeCutVideoCommand.
     */
    private var filePath: String? = null

    companion object {
        /**
         * Landscape video compares width to MAX_WIDTH and height to MAX_HEIGHT; portrait compares
         * height to MAX_WIDTH and width to MAX_HEIGHT.
         */
        const val MAX_WIDTH = 1960;
        const val MAX_HEIGHT = 1080;
        /**
         * Passed to -b:v in bits per second; 10_485_760 is 10 × 1024 × 1024.
         */
        const val MAX_BITRATE = 10_485_760; //10 Mbps

        /**
         * The Uri is stored under the "uri" key, which onViewCreated reads back.
         */
        fun newInstance(videoUri: Uri): TrimFragment{
            val f = TrimFragment()
            val args = Bundle()
            args.putParcelable("uri", videoUri)

            f.arguments = args
            return f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_trim, container, false)
        updateMenu(view, LocalizationManager.translate(getString(R.string.edit)), color = Color.parseColor(ThemeManager.M_HEADER_BACKGROUND()), textColor = Color.parseColor(ThemeManager.M_TITLE_TEXT()))
        setHasOptionsMenu(true)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the TrimViewModel instance is shared with other fragments of
        // that activity; openInfoPage reports the new job through it.
        viewModel = ViewModelProviders.of(activity!!).get(TrimViewModel::class.java)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_trim, menu)
        val s =  SpannableString(LocalizationManager.translate(getString(R.string.save)))
        s.setSpan(ForegroundColorSpan(Color.parseColor(ThemeManager.M_ACCENT_COLOR())), 0, s.length, 0)
        menu.findItem(R.id.trim_menu_item)?.title = s

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no "uri" argument videoUri stays null, and saving only shows a toast.
        arguments?.getParcelable<Uri>("uri")?.let {
            videoUri = it
            requireView().findViewById<VideoTrimmerView>(R.id.trimmer_view)
                    .initVideoByURI(videoUri)
        }

        // Not cancellable, so the dialog stays up until the FFmpeg callback dismisses it.
        progressDialog = ProgressDialog(context)
        progressDialog?.setTitle(null)
        progressDialog?.setCancelable(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.trim_menu_item -> {
                if (videoUri != null) {
                    // Handle positions are in milliseconds, and the range must be at least 5000
                    // ms: left 2000, right 6500 gives 2000 > 1500, so the too-short dialog
                    // appears.
                    if (requireView().findViewById<VideoTrimmerView>(R.id.trimmer_view).getLeftProgressPos()!! >
                            (requireView().findViewById<VideoTrimmerView>(R.id.trimmer_view).getRightProgressPos()!! - 5_000)) {
                        ConfirmationDialog.showVideoTooShort(context).show()
                    } else {
                        requireView().findViewById<VideoTrimmerView>(R.id.trimmer_view).onVideoPause()
                        trimOrUpload()
                    }
                } else {
                    Toast.makeText(context, "Please upload a video", Toast.LENGTH_SHORT).show()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun trimOrUpload() {
        val mBitrate: Int
        val mDurationMs: Long
        val mWidth: Int
        val mHeight: Int

        val mmr = MediaMetadataRetriever()//Use this class to retrieve frames from a media file
        mmr.setDataSource(activity, videoUri)//Sets a data source (path or URI) to use when fetching frames from the input media data.

        // Each extractMetadata result is force-unwrapped, so a file missing any of these keys
        // throws here.
        mBitrate = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
        mDurationMs = java.lang.Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!)
        mWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
        mHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
        mmr.release()

        val isLandscape = mWidth > mHeight

        // A trim is needed when the left handle has left 0 or the right handle ends before the
        // full duration.
        val needsTrim = requireView().findViewById<VideoTrimmerView>(R.id.trimmer_view).getLeftProgressPos()!! > 0
                || requireView().findViewById<VideoTrimmerView>(R.id.trimmer_view).getRightProgressPos()!! < mDurationMs
        val needsDownSampling = mBitrate > MAX_BITRATE
        // For example, a portrait 1080×1920 clip has height 1920 ≤ 1960 and width 1080 ≤ 1080, so
        // no resize; a landscape 3840×2160 clip does need one.
        val needsResize = if (isLandscape) {
            mWidth > MAX_WIDTH || mHeight > MAX_HEIGHT
        } else {
            mHeight > MAX_WIDTH || mWidth > MAX_HEIGHT
        }

        if (needsTrim || needsDownSampling || needsResize) {
            executeCutVideoCommand(
                    requireView().findViewById<VideoTrimmerView>(R.id.trimmer_view).getLeftProgressPos()!!,
                    requireView().findViewById<VideoTrimmerView>(R.id.trimmer_view).getRightProgressPos()!!,
                    needsResize, needsDownSampling, needsTrim, isLandscape)
        } else {
            // No processing is needed, so the original file is only probed before being handed on
            // untranscoded.
            val cmd = arrayOf("-i", getFilePathFromVideoURI(context!!, videoUri!!))
            checkEncoding(cmd, justCheck = true)
        }
    }

    private fun showUnsupportedExceptionDialog() {
        AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, which -> activity?.finish() }
                .create()
                .show()
    }

    private fun executeCutVideoCommand(startMs: Long, endMs: Long, resize: Boolean,
                                       downSample: Boolean, needsTrim: Boolean, isLandscape: Boolean) {
        val moviesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES)

        // Picks the first free name: cut_video.mp4, then cut_video1.mp4, cut_video2.mp4 and so on.
        var f = File(moviesDir, "cut_video.mp4")
        var i = 0
        while (f.exists()) {
            i++
            f = File(moviesDir, "cut_video$i.mp4")
        }

        this.filePath = f.absolutePath

        // Reached through save, the range check guarantees this is at least 5000 ms.
        val duration = (endMs - startMs)

        // Times are cut to whole seconds by integer division: startMs 12_750 gives "-ss 12", and a
        // duration of 7_900 gives "-t 7".
        var cmdStr = "-ss ${startMs / 1000} " +
                "-y -i ${getFilePathFromVideoURI(context!!, videoUri!!)} "

        // Re-encodes video and sets audio to 48 kbit/s, two channels and 22050 Hz.
        if (resize || downSample) {
            cmdStr += "-t ${duration / 1000} " +
                    "-preset veryfast " +
                    "-b:a 48000 " +
                    "-ac 2 " +
                    "-ar 22050 "
            if (downSample) {
                cmdStr += "-b:v ${MAX_BITRATE} "
            }
            if (resize) {
                if (isLandscape) {
                    // -1 lets FFmpeg keep the aspect ratio. Landscape fixes the width at
                    // MAX_WIDTH; portrait fixes the height at MAX_WIDTH.
                    cmdStr += "-vf scale=${MAX_WIDTH}:-1 "
                } else {
                    cmdStr += "-vf scale=-1:${MAX_WIDTH} "
                }
            }
        } else {
            // Trim only: streams are copied without re-encoding, so the cut can only land where
            // the source allows.
            cmdStr += "-t ${duration / 1000} -vcodec copy -avoid_negative_ts 1 "
        }

        cmdStr += filePath
        LogUtils.d("COMMAND" , ">> $cmdStr")

        // Without a trim, the command is not run here; it goes to openInfoPage, which passes it to
        // CreateVideoManager.transcodeVideo.
        if (!needsTrim) {
            openInfoPage(Uri.parse(filePath), false, cmdStr)
        } else {
            executeFFmpegCommand(cmdStr, Uri.parse(filePath), duration)
        }
    }

    private fun executeFFmpegCommand(command: String, uri: Uri?, totalMs: Long) {
        try {
            // After splitting on spaces, each token has the marker restored to spaces, so a path
            // such as "/Movies/My Clip.mp4" stays one argument.
            val cmd = command.split(" ").toTypedArray()
            for (a in cmd.indices) {
                cmd[a] = cmd[a].replace("QWERTYYTREWQASDSAZXC", " ")
            }

            checkEncoding(cmd, totalMs, command, uri)

        } catch (e: Exception) {
            // Any failure is only logged; no dialog or toast tells the user.
            LogUtils.i(TAG, "executeFFmpegCommand error: " + e.localizedMessage)
        }
    }

    private fun trimVideo(cmd: Array<String>, totalMs: Long, command: String, uri: Uri?, needsTrim: Boolean = false) {
        // Registered globally on Config before execution; every statistics update forwards the
        // encoded time so far.
        Config.enableStatisticsCallback(object : StatisticsCallback {
            override fun apply(newStats: Statistics) {
                showEncodingProgress(newStats.time, totalMs)
            }
        })
        // executeAsync returns at once, and the callback runs off the main thread, so UI work
        // below goes through runOnUiThread.
        FFmpeg.executeAsync(cmd, object : ExecuteCallback {
            override fun apply(executionId: Long, returnCode: Int) {

                if (returnCode != RETURN_CODE_SUCCESS) {
                    LogUtils.d(TAG, "FAILED with output : " + Config.getLastCommandOutput())
                } else {
                    LogUtils.d(TAG, "Success: " + Config.getLastCommandOutput())
                }

                LogUtils.d(TAG, "Finished command : ffmpeg $command")
                // If the fragment is detached, activity is null and neither the dismissal nor the
                // navigation happens.
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        progressDialog?.dismiss()
                        if (returnCode != RETURN_CODE_SUCCESS) {
                            Toast.makeText(context, "Unable to trim video", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // On success the output file becomes the current video; openInfoPage is
                        // then called with needsTrim left at false, so the manager transcodes with
                        // an empty command.
                        videoUri = uri
                        openInfoPage(uri, needsTrim, "")
                    }
                })
            }
        })
        // Shown after the async start; showEncodingProgress then rewrites the message with a
        // percentage.
        progressDialog?.setMessage(LocalizationManager.translate(getString(R.string.trimming)) + "...")
        progressDialog?.show()
    }

    private fun checkEncoding(cmd: Array<String>, totalMs: Long = 0, command: String = "", uri: Uri? = null, justCheck: Boolean = false) {
        // Probes the original videoUri, not cmd. The callback ignores returnCode, so the flow
        // continues even if probing fails.
        AsyncFFprobeExecuteTask(arrayOf("-i", getFilePathFromVideoURI(activity!!, videoUri!!).replace("QWERTYYTREWQASDSAZXC", " ")),
                object : ExecuteCallback {
                    override fun apply(executionId: Long, returnCode: Int) {
                        if (justCheck) {
                            openInfoPage(videoUri, false, "")
                        } else {
                            trimVideo(cmd, totalMs, command, uri)
                        }
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private fun showEncodingProgress(current: Int, totalMs: Long) {
        activity?.runOnUiThread {
            // Statistics time and totalMs are both milliseconds: 3000 of 12000 gives 25%.
            val progress: Float = (current.toFloat() / totalMs.toFloat()) * 100
            progressDialog?.setMessage(LocalizationManager.translate(getString(R.string.trimming)) + "... (${progress.toInt()}%)")

        }
    }

    /**
     * Creates a manager under a random UUID, starts either an upload or a transcode, registers the
     * manager in App.dataManager, and tells the view model the id.
     */
    fun openInfoPage(video: Uri? = videoUri, skipTranscode: Boolean, command: String) {

        val id = UUID.randomUUID().toString()
        val manager = CreateVideoManager(id)
        // The source path comes from videoUri, not from the video parameter, which is used only as
        // videoPath when transcoding is skipped.
        val path = getFilePathFromVideoURI(activity!!, videoUri!!).replace("QWERTYYTREWQASDSAZXC", " ")
        if (skipTranscode) {
            manager.skipTranscode()
            manager.videoPath = video.toString()
            manager.uploadVideo(path, activity!!)
        } else {
            manager.transcodeVideo(path, command, activity!!)
        }
        App.dataManager.addObject(manager)
        // The path passed here is still in masked form, unlike the one given to the manager.
        viewModel.setActionsFragment(
                getFilePathFromVideoURI(context!!, videoUri!!), id)
    }

    // Spaces in the path are masked so the command can be split on spaces later
    private fun getFilePathFromVideoURI(context: Context, contentUri: Uri): String {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Video.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            // Falls back to -1 when the cursor is null or has no DATA column, which leads to the
            // Uri string being used as the path.
            val column_index = cursor?.getColumnIndex(MediaStore.Video.Media.DATA) ?: -1
            val hasRow = cursor?.moveToFirst() == true
            val path = (if (hasRow && column_index >= 0) cursor?.getString(column_index) else null) ?: contentUri.toString()
            return path.replace(" ", "QWERTYYTREWQASDSAZXC")
        } finally {
            // Closed in finally, so it is released even when the query or read throws.
            cursor?.close()
        }
    }
}
