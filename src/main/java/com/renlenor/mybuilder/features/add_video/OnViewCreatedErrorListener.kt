package com.renlenor.mybuilder.features.add_video

import android.media.MediaPlayer

/**
 * Hides the fragment's loading view when playback fails.
 */
internal class OnViewCreatedErrorListener internal constructor(
    private val observer: ActionsFragmentOnViewCreatedActionsObserver,
    val callToActions: List<ActionsFragment.CallToAction>
) :
    MediaPlayer.OnErrorListener {
    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        observer.fragment.hideLoadingView()
        // Returning false tells MediaPlayer the error was not handled, so its completion listener
        // is still called.
        return false
    }
}
