/*
 * Shows a short "Failed" toast using the fragment's context.
 */
package com.renlenor.mybuilder.features.add_video

import android.widget.Toast

class ConfigureFailedRunnable(private val callback: CameraPreviewStateCallback): Runnable {

    override fun run() {
        Toast.makeText(callback.fragment.context, "Failed", Toast.LENGTH_SHORT).show()
    }
}
