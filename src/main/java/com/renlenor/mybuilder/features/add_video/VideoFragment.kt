/*
 * Camera lifecycle: onResume starts a background HandlerThread and opens the camera once the
 * TextureView has a surface. stateCallback then stores the device and starts a preview session.
 * onPause stops any recording, then closes the session, the device and the thread, in that order.
 * Recording replaces the session with one that also targets the MediaRecorder surface, and
 * stopping switches back to preview only. Either a finished recording's file Uri or a picked
 * video's content Uri is passed as a string to TrimViewModel.setStartTrimFragment.
 */
package com.renlenor.mybuilder.features.add_video

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.add_video.adapters.VideoAdapter
import com.renlenor.mybuilder.features.add_video.models.Video
import com.renlenor.mybuilder.features.add_video.viewmodels.TrimViewModel
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.utils.LocalizationUtils
import java.io.File

/**
 * First step of adding a video: records one with the camera (camera2 preview, MediaRecorder) or picks one of the
 * device's videos from a grid. Either way the video goes to TrimViewModel, which opens the trim screen.
 */
class VideoFragment : BaseFragment() {

    /**
     * Set only by stateCallback.onOpened and cleared on disconnect, on error and in onPause.
     * startSession and startRecording do nothing while it is null.
     */
    var cameraDevice: CameraDevice? = null
    /**
     * Closed by startSession before the next session is built and by onPause, so this class keeps
     * at most one session open.
     */
    var captureSession: CameraCaptureSession? = null
    lateinit var previewRequestBuilder: CaptureRequest.Builder
    lateinit var previewRequest: CaptureRequest
    /**
     * Runs on backgroundThread; camera opening and session callbacks are delivered there. It is
     * null outside the onResume-to-onPause span.
     */
    var backgroundHandler: Handler? = null
    private var backgroundThread: HandlerThread? = null
    /**
     * Non-null from a successful prepare until stopRecording or a failed start; the record button
     * and onPause test it to choose between start and stop.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Output of the latest recording. stopRecording deletes it and nulls it if stop fails, so only
     * a finished file is passed to trimming.
     */
    private var videoFile: File? = null
    private lateinit var viewModel: TrimViewModel
    /**
     * Maps each file path from MediaStore's DATA column to its content Uri; loadVideos fills it,
     * and a picked video is sent with this Uri when its path is present.
     */
    private val contentUris = HashMap<String, Uri>()
    /**
     * Set once a permission is denied; openCamera then stops asking again for the life of this
     * fragment instance.
     */
    private var permissionsDenied = false

    /**
     * Open results arrive on backgroundHandler. On success it keeps the device and starts a
     * preview; on disconnect or error it closes the device and forgets it, so later calls see no
     * camera.
     */
    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            startSession(null)
        }

        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
            cameraDevice = null
        }
    }

    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        // Covers the case where onResume found the texture not yet ready.
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = openCamera()
        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}
        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true
        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video, container, false)
        updateMenu(view, LocalizationManager.translate(getString(R.string.record_or_add_video)))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(requireActivity()).get(TrimViewModel::class.java)
        val videos = view.findViewById<RecyclerView>(R.id.videos)
        // Column count from the argument set by newInstance; 2 is used only when the fragment has
        // no arguments bundle at all.
        videos.layoutManager = GridLayoutManager(context, arguments?.getInt(COLUMNS) ?: 2)
        // Prefers the MediaStore content Uri for the path; a path missing from contentUris is sent
        // as a file Uri built from the path instead.
        videos.adapter = VideoAdapter(loadVideos(), ItemClickListener.OnOneClickListener<Video> { video ->
            viewModel.setStartTrimFragment(contentUris[video.path]?.toString() ?: Uri.fromFile(File(video.path)).toString())
            true
        })
        view.findViewById<ImageView>(R.id.record).setOnClickListener {
            // One button toggles: with no recorder it starts recording, and with an active
            // recorder it stops.
            if (mediaRecorder == null) startRecording() else stopRecording()
        }
    }

    /** The device's videos, newest first. */
    private fun loadVideos(): ArrayList<Video> {
        // Queries MediaStore for path, duration and id, newest DATE_ADDED first. For each row it
        // stores the content Uri in contentUris and adds a Video with the duration formatted as
        // minutes and seconds. use closes the cursor, and a null context or cursor gives an empty
        // list.
        val videos = ArrayList<Video>()
        val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media._ID)
        context?.contentResolver?.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is DATA, 1 is DURATION and 2 is _ID.
                // DURATION is in milliseconds, so an Int holds up to about 24.8 days.
                val duration = cursor.getInt(1)
                contentUris[cursor.getString(0)] = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(2))
                videos.add(Video(cursor.getString(0), LocalizationUtils.getFormattedTimeMinutesSeconds(duration), duration))
            }
        }
        return videos
    }

    override fun onResume() {
        super.onResume()
        // A new thread for each resume, ended in onPause, so camera callbacks run off the main
        // thread.
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
        val texture = requireView().findViewById<AutoFitTextureView>(R.id.texture)
        // If the texture already has a surface, as when resuming after a pause, the camera opens
        // now; otherwise surfaceListener opens it once the surface appears.
        if (texture.isAvailable) openCamera() else texture.surfaceTextureListener = surfaceListener
    }

    override fun onPause() {
        // An active recording is finished first, so its file is closed and passed to trimming
        // before the camera is closed.
        if (mediaRecorder != null) stopRecording()
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        // quitSafely lets messages that are already queued run before the thread ends.
        backgroundThread?.quitSafely()
        backgroundThread = null
        backgroundHandler = null
        super.onPause()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        // Returns quietly when the fragment is not attached.
        val context = context ?: return
        // Both CAMERA and RECORD_AUDIO must be granted. If either is missing, it asks once with
        // request code 1 unless a denial was already seen, then returns;
        // onRequestPermissionsResult calls back here when all are granted.
        if (PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }) {
            if (!permissionsDenied) requestPermissions(PERMISSIONS, 1)
            return
        }
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Picks the first back-facing camera, or else the first camera of any kind; with no
        // cameras, nothing opens.
        val cameraId = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: manager.cameraIdList.firstOrNull() ?: return
        // The result arrives in stateCallback on backgroundHandler.
        manager.openCamera(cameraId, stateCallback, backgroundHandler)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty result, from an interrupted request, changes nothing; any denial sets
        // permissionsDenied, so openCamera won't ask again.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) openCamera()
        else if (grantResults.isNotEmpty()) permissionsDenied = true
    }

    /** A preview session, or a recording one when the recorder's surface is given. */
    private fun startSession(recorderSurface: Surface?) {
        // Needs both an open camera and a texture with a surface, and returns quietly without
        // either.
        val camera = cameraDevice ?: return
        val texture = view?.findViewById<AutoFitTextureView>(R.id.texture)?.surfaceTexture ?: return
        // The old session is closed before the next one is created, so a preview and a recording
        // session never both stay open from here.
        captureSession?.close()
        val previewSurface = Surface(texture)
        // Uses TEMPLATE_RECORD while recording and TEMPLATE_PREVIEW otherwise. Both target the
        // preview surface, so the screen keeps showing frames while recording.
        previewRequestBuilder = camera.createCaptureRequest(
                if (recorderSurface == null) CameraDevice.TEMPLATE_PREVIEW else CameraDevice.TEMPLATE_RECORD)
        previewRequestBuilder.addTarget(previewSurface)
        recorderSurface?.let { previewRequestBuilder.addTarget(it) }
        // listOfNotNull drops the null recorder surface for a preview-only session;
        // CameraPreviewStateCallback receives this fragment to continue once the session is
        // configured.
        camera.createCaptureSession(listOfNotNull(previewSurface, recorderSurface), CameraPreviewStateCallback(this), backgroundHandler)
    }

    /**
     * Sets auto-exposure to the mode that fires the flash automatically when needed, on whatever
     * builder is passed in.
     */
    fun setAutoFlash(requestBuilder: CaptureRequest.Builder) {
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
    }

    private fun startRecording() {
        // Without an open camera there is nothing to record from, so the tap is ignored.
        if (cameraDevice == null) return
        // The app's own Movies directory on external storage, or the internal files directory when
        // that returns null.
        val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: requireContext().filesDir
        // Named from currentTimeMillis, so each recording gets a new file.
        videoFile = File(dir, "video_${System.currentTimeMillis()}.mp4")
        try {
            // The MediaRecorder calls must keep this order: sources, output format, file, encoding
            // settings and encoders, then prepare. Reordering them throws IllegalStateException.
            mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(videoFile!!.absolutePath)
                // 10 Mbit/s at 30 fps and 1920x1080 comes to about 1.25 MB per second of video, or
                // 75 MB per minute.
                setVideoEncodingBitRate(10_000_000)
                setVideoFrameRate(30)
                setVideoSize(1920, 1080)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                prepare()
            }
            // The recorder's surface is valid only after prepare(), so the recording session is
            // built at this point and start() follows.
            startSession(mediaRecorder!!.surface)
            mediaRecorder!!.start()
            requireView().findViewById<ImageView>(R.id.record).isSelected = true
        } catch (e: Exception) {
            Log.e(TAG, "recording: $e")
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    private fun stopRecording() {
        try {
            // stop() throws RuntimeException when no valid data was recorded, for example when
            // stopping right after start; the partial file is deleted in that case.
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            Log.e(TAG, "stop: $e")
            videoFile?.delete()
            videoFile = null
        }
        // Released in every case and nulled, so the toggle starts fresh and onPause sees no
        // recording.
        mediaRecorder?.release()
        mediaRecorder = null
        view?.findViewById<ImageView>(R.id.record)?.isSelected = false
        // Returns to a preview-only session that no longer includes the released recorder's
        // surface.
        startSession(null)
        // Only a file that exists after a successful stop is sent to trimming, as a file Uri.
        videoFile?.takeIf { it.exists() }?.let { viewModel.setStartTrimFragment(Uri.fromFile(it).toString()) }
    }

    companion object {
        const val TAG = "VideoFragment"
        private const val COLUMNS = "columns"
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        /**
         * The column count is kept in the arguments, so it survives when the fragment is
         * re-created.
         */
        fun newInstance(columns: Int) = VideoFragment().apply {
            arguments = Bundle().apply { putInt(COLUMNS, columns) }
        }
    }
}
