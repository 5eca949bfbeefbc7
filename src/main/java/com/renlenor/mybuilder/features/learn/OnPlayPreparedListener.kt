/*
 * Once the local MediaPlayer finishes preparing, this listener starts playback from the beginning
 * and starts the progress timer through the fragment. It marks the lesson list adapter as playing
 * and points the fragment's playingHolder at this audio row, so later timer ticks update that row.
 * It then resets the row's scrubber, time labels and play icon for the new track.
 */
package com.renlenor.mybuilder.features.learn

import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.learn.adapters.LessonAdapter
import com.renlenor.mybuilder.utils.DateUtil

class OnPlayPreparedListener(
        private val mediaPlayer: MediaPlayer,
        private val fragment: LessonDetailFragment,
        private val ownerFragment: LessonDetailFragment,
        private val holder: LessonAdapter.LessonAudioViewHolder) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        fragment.play(0)
        fragment.startTimer()
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.rvLessonItems)
        (recyclerView.adapter as LessonAdapter).isPlaying = true
        // StartTimerTask skips every tick while playingHolder is null, so progress appears only in
        // the row stored here.
        fragment.playingHolder = holder
        val scrubber = holder.itemView.findViewById<SeekBar>(R.id.scrubber)
        // The scrubber range is in milliseconds, the same unit StartTimerTask writes into
        // progress.
        scrubber.max = mediaPlayer.duration
        holder.itemView.findViewById<TextView>(R.id.tvCurrentTime).text = fragment.getString(R.string.default_audio_time)
        // The duration is in milliseconds, so dividing by 1000 gives whole seconds before
        // formatting; for example, 185000 becomes 185.
        holder.itemView.findViewById<TextView>(R.id.tvTotalTime).text = DateUtil.convertSecondsToTime(mediaPlayer.duration.toLong() / 1000)
        holder.itemView.findViewById<ImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_mini_player_pause)
    }
}
