/*
 * Once the preview video is prepared, posts PreviewLayoutRunnable to the preview VideoView so it
 * runs later on that view's queue, and attaches InitVideoSeekCompleteListener to the player.
 */
package com.renlenor.mybuilder.features.add_video

import android.media.MediaPlayer
import android.widget.VideoView
import com.renlenor.mybuilder.R

internal class ActionsFragmentInitVideoPreparedListener internal constructor(val fragment: ActionsFragment) :
    MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        fragment.requireView().findViewById<VideoView>(R.id.preview_video).post(PreviewLayoutRunnable(this))
        player.setOnSeekCompleteListener(InitVideoSeekCompleteListener(this))
    }
}
