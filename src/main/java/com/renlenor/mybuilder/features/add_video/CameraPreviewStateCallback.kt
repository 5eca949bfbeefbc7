/*
 * When the capture session for the fragment's camera is configured, stores it on the fragment. It
 * then sets continuous autofocus and auto flash on the fragment's shared preview builder and
 * starts a repeating preview request on the fragment's background handler. A configuration failure
 * is reported as a toast posted to the UI thread.
 */
package com.renlenor.mybuilder.features.add_video

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.util.Log
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils

class CameraPreviewStateCallback(val fragment: VideoFragment) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
        // The camera is already closed
        fragment.cameraDevice ?: return

        // When the session is ready, we start displaying the preview.
        fragment.captureSession = cameraCaptureSession
        // A camera closed or disconnected during setup raises either exception; both are only
        // logged, leaving the preview stopped.
        try {
            // Auto focus should be continuous for camera preview.
            fragment.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            // Flash is automatically enabled when necessary.
            fragment.setAutoFlash(fragment.previewRequestBuilder)

            // Finally, we start displaying the camera preview.
            fragment.previewRequest = fragment.previewRequestBuilder.build()
            fragment.captureSession?.setRepeatingRequest(fragment.previewRequest, null, fragment.backgroundHandler)
        } catch (e: CameraAccessException) {
            Log.e(VideoFragment.TAG, "CameraAccessException::: ${e}")
        } catch (e : IllegalStateException) {
            Log.e(VideoFragment.TAG, "IllegalStateException::: ${e}")
        }
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        // The Toast is shown from the UI thread, so the failure is handed to
        // ConfigureFailedRunnable there.
        ThreadUtils.runOnUiThread(ConfigureFailedRunnable(this))
    }
}
