/*
 * A periodic TimerTask that copies the current playback position into the fragment and into the
 * playing audio row. It runs on the timer thread, so it switches to the UI thread before it reads
 * player state or touches views. A tick does nothing while the fragment has no player or no
 * playing row. It also does nothing when neither the local player nor the cast session's remote
 * client is playing.
 */
package com.renlenor.mybuilder.features.learn

import android.widget.SeekBar
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.utils.DateUtil

import java.util.TimerTask

class StartTimerTask(private val fragment: LessonDetailFragment) : TimerTask() {
    override fun run() {
        // Both mPlayer and playingHolder must be non-null, even while casting; otherwise the tick
        // does nothing.
        fragment.mPlayer?.let { mp ->
            fragment.playingHolder?.let {
                // If the fragment has no activity, the tick is dropped.
                fragment.activity?.runOnUiThread {
                    // Progress comes from the local player, or from the cast device while casting
                    if (mp.isPlaying || (fragment.mCastSession != null && fragment.mCastSession!!.remoteMediaClient != null && fragment.mCastSession!!.remoteMediaClient.isPlaying)) {
                        // The local position wins whenever the local player is playing; the cast
                        // position is used only when it is not.
                        val updatedPosition = if (mp.isPlaying) {
                            mp.currentPosition.toLong()
                        } else {
                            // This branch is reached only when the condition above held through
                            // the remote client, so the non-null assertions match that check.
                            fragment.mCastSession!!.remoteMediaClient.approximateStreamPosition
                        }
                        // The position is kept on the fragment in milliseconds for both sources.
                        fragment.updatedPosition = updatedPosition
                        // The view update is posted to the row's view queue, so it runs after work
                        // already pending for that row.
                        it.itemView.post {
                            val scrubber = it.itemView.findViewById<SeekBar>(R.id.scrubber)
                            scrubber.progress = updatedPosition.toInt()
                            // Long division drops the fraction, so 65400 ms is shown as 65
                            // seconds.
                            it.itemView.findViewById<TextView>(R.id.tvCurrentTime).text = DateUtil.convertSecondsToTime(updatedPosition / 1000)
                        }
                    }
                }
            }
        }
    }
}
