/*
 * Works like OnViewCreatedPreparedListener's posted block but leaves the loading view alone. It
 * reaches the fragment through ActionsFragmentInitVideoPreparedListener, and each step looks the
 * views up again with findViewById.
 */
package com.renlenor.mybuilder.features.add_video

import android.widget.FrameLayout
import android.widget.VideoView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.ui.ScrubView

/**
 * Pins the preview's height to its measured height and sets up the views for the prepared video.
 */
internal class PreviewLayoutRunnable internal constructor(private val listener: ActionsFragmentInitVideoPreparedListener) :
    Runnable {
    override fun run() {
        // The cast assumes the preview's parent is a FrameLayout. Any other parent throws
        // ClassCastException.
        val layoutParams: FrameLayout.LayoutParams =
            listener.fragment.requireView().findViewById<VideoView>(R.id.preview_video).layoutParams as FrameLayout.LayoutParams
        // measuredHeight comes from the last measure pass, so this must run after the preview has
        // been laid out.
        layoutParams.height = listener.fragment.requireView().findViewById<VideoView>(R.id.preview_video).measuredHeight
        // Setting layoutParams again makes the view request a new layout with the fixed height.
        listener.fragment.requireView().findViewById<VideoView>(R.id.preview_video).layoutParams = layoutParams
        // initViews gets the preview's measured width and height in pixels.
        listener.fragment.initViews(
            listener.fragment.requireView().findViewById<VideoView>(R.id.preview_video).measuredWidth,
            listener.fragment.requireView().findViewById<VideoView>(R.id.preview_video).measuredHeight
        )
        // The duration comes from the preview VideoView at the moment run executes.
        listener.fragment.requireView().findViewById<ScrubView>(R.id.scrubberView)
            .setDuration(listener.fragment.requireView().findViewById<VideoView>(R.id.preview_video).duration)
    }
}
