/*
 * When the player is prepared, work is posted to the preview VideoView and runs later on the UI
 * thread. It pins the preview's height to its measured height, passes the measured size to the
 * fragment's initViews, hides the loading view and gives the scrubber the video's duration.
 */
package com.renlenor.mybuilder.features.add_video

import android.media.MediaPlayer
import android.widget.FrameLayout
import android.widget.VideoView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.ui.ScrubView

internal class OnViewCreatedPreparedListener internal constructor(
    private val observer: ActionsFragmentOnViewCreatedActionsObserver,
    val callToActions: List<ActionsFragment.CallToAction>
) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        // The posted block runs later. requireView throws IllegalStateException if the fragment's
        // view is gone by then.
        observer.fragment.requireView().findViewById<VideoView>(R.id.preview_video).post {
            val layoutParams: FrameLayout.LayoutParams =
                observer.fragment.requireView().findViewById<VideoView>(R.id.preview_video).layoutParams as FrameLayout.LayoutParams
            // Replaces the declared height with the measured pixel value.
            layoutParams.height = observer.fragment.requireView().findViewById<VideoView>(R.id.preview_video).measuredHeight
            observer.fragment.requireView().findViewById<VideoView>(R.id.preview_video).layoutParams = layoutParams
            observer.fragment.initViews(
                observer.fragment.requireView().findViewById<VideoView>(R.id.preview_video).measuredWidth,
                observer.fragment.requireView().findViewById<VideoView>(R.id.preview_video).measuredHeight
            )
            observer.fragment.hideLoadingView()
            // The scrubber takes VideoView's duration, in milliseconds.
            observer.fragment.requireView().findViewById<ScrubView>(R.id.scrubberView)
                .setDuration(observer.fragment.requireView().findViewById<VideoView>(R.id.preview_video).duration)
        }
    }
}
