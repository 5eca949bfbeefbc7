package com.renlenor.mybuilder.features.add_video

import android.media.MediaPlayer

/**
 * Clears the fragment's seeking flag when a seek completes, reaching the fragment through the
 * prepared listener.
 */
internal class InitVideoSeekCompleteListener internal constructor(private val listener: ActionsFragmentInitVideoPreparedListener) :
    MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(player: MediaPlayer) {
        listener.fragment.seeking = false
    }
}
