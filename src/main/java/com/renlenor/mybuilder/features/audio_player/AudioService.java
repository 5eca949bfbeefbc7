/*
 * Runs one MediaPlayer inside a bound service for in-process clients. A client binds, hands over a
 * Bundle with audio_path, audio_title, pub_date, author and image_path, then calls playAudio.
 * prepareAsync leads to onPrepared, which calls go. go starts playback, a one-second progress
 * timer and a player notification, and broadcasts the duration. Every report goes out through
 * LocalBroadcastManager with the action "media_broadcast" and a "media_broadcast" extra naming its
 * kind: broadcast_duration, broadcast_progress or broadcast_close. onUnbind releases the player.
 */
package com.renlenor.mybuilder.features.audio_player;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Timer;
import java.util.TimerTask;

public class AudioService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private MediaPlayer mPlayer = null;
    private Timer mProgressTimer;
    /**
     * The same binder is returned for every bind, and it hands back this instance so clients call
     * its methods directly.
     */
    private final IBinder mAudioBinder = new AudioBinder();
    /**
     * Stays null until setAudioContext runs. If playAudio reads it while null, the resulting
     * NullPointerException is caught there and ends in closePlayer.
     */
    private Bundle mAudioContext;
    private AudioPlayerNotification mAudioNotification;

    public class AudioBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mPlayer = new MediaPlayer();
        // Listeners and wake mode are set once per player at creation. reset() in playAudio does
        // not require setting them again.
        initAudioPlayer();
    }

    public void initAudioPlayer() {
        // A partial wake lock keeps the CPU running during playback with the screen off.
        mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
    }

    public void setAudioContext(Bundle audioContext) {
        this.mAudioContext = audioContext;
    }

    public void playAudio() {
        // Reset returns the player to the idle state, which setDataSource requires even when a
        // previous track was loaded.
        mPlayer.reset();

        try {
            mPlayer.setDataSource(mAudioContext.getString("audio_path"));
            // Preparation is asynchronous, so playback does not start here; it starts in
            // onPrepared.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            closePlayer();
        }
    }

    private void startNotification() {
        String audioTitle = mAudioContext.getString("audio_title");
        String pubDate = mAudioContext.getString("pub_date");
        String author = mAudioContext.getString("author");

        // Missing parts become empty strings but the spaces remain, e.g. title "Talk", no pubDate
        // and author "Host" give "Talk  Host".
        String notificationDetail = audioTitle + " " + ((pubDate == null) ? "" : pubDate) + " " + ((author == null) ? "" : author);

        // A new notification object replaces the field on each go call. The duration is then
        // broadcast so the client can size its seek bar.
        mAudioNotification = new AudioPlayerNotification(getApplicationContext(), mAudioContext.getString("image_path"), notificationDetail);
        sendAudioDuration(getDuration());
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Stopping any running timer first keeps exactly one progress timer alive when go starts a
        // new one.
        stopTimer();
        go();
    }

    public void sendAudioDuration(int pDuration) {
        Intent audioDurationIntent = new Intent("media_broadcast");
        audioDurationIntent.putExtra("media_duration", pDuration);
        audioDurationIntent.putExtra("media_broadcast", "broadcast_duration");
        LocalBroadcastManager.getInstance(this).sendBroadcast(audioDurationIntent);
    }

    public void sendAudioProgress(int pProgress) {
        Intent broadcastIntentAudio = new Intent("media_broadcast");
        broadcastIntentAudio.putExtra("media_progress", pProgress);
        broadcastIntentAudio.putExtra("media_broadcast", "broadcast_progress");
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntentAudio);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mAudioBinder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Completion only tears down when playback has advanced past position 0; a completion
        // reported at 0 is ignored.
        if (mPlayer.getCurrentPosition() > 0) {
            stopTimer();
            closePlayer();
            mPlayer.reset();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        stopTimer();
        closePlayer();
        mediaPlayer.reset();
        // Returning false tells MediaPlayer the error was not handled, which makes it also call
        // onCompletion.
        return false;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops only when playing, since stop() is not allowed in every state. Release then frees
        // the native player. Returning false means onRebind will not be called for later binds.
        if (mPlayer.isPlaying()) mPlayer.stop();

        mPlayer.release();

        stopTimer();
        closePlayer();

        return false;
    }

    @Override
    public void onDestroy() {
        stopTimer();
        closePlayer();
        // Removes foreground status and any notification tied to it.
        stopForeground(true);
    }

    /*
        Player functions
     */
    public int getPosition() {
        // These getters turn an IllegalStateException from a player in the wrong state into 0 or
        // false, so callers get a neutral value instead of a crash.
        if (mPlayer != null) {
            try {
                return mPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    public int getDuration() {
        if (mPlayer != null) {
            try {
                return mPlayer.getDuration();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    public boolean isPlaying() {
        if (mPlayer != null) {
            try {
                return mPlayer.isPlaying();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public void pausePlayer() {
        mPlayer.pause();

        if (mAudioNotification != null) mAudioNotification.togglePlayPauseButton();

        stopTimer();
    }

    public void seek(int position) {
        mPlayer.seekTo(position);
    }

    public void go() {
        if (mAudioNotification != null) mAudioNotification.togglePlayPauseButton();

        mPlayer.start();

        startTimer();
        // The notification is built after start(), so the getDuration it broadcasts comes from a
        // prepared, playing player.
        startNotification();
    }

    private void startTimer() {
        mProgressTimer = new Timer();
        // First run is immediate, then every 1000 ms on the Timer's own thread. Progress is only
        // broadcast while the player is playing.
        mProgressTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        sendAudioProgress(getPosition());
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 0, 1000l);
    }

    private void stopTimer() {
        if (mProgressTimer != null) {
            mProgressTimer.cancel();
            // A cancelled Timer cannot be scheduled again, so the field is cleared and startTimer
            // creates a fresh one.
            mProgressTimer.purge();
            mProgressTimer = null;
        }
    }

    /**
     * PlaybackParams needs API 23. Setting a speed on a paused player makes it start playing, so
     * the earlier state is saved and the player is paused again if it was not playing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setRate(float speed) {
        boolean prevIsPlaying = mPlayer.isPlaying();
        try {
            mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(speed));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (!prevIsPlaying) {
            mPlayer.pause();
        }
    }

    private void closePlayer() {
        // The close broadcast tells listeners such as the mini player to tear down their side. The
        // player notification is then cancelled.
        Intent broadcastStopIntent = new Intent("media_broadcast");
        broadcastStopIntent.putExtra("media_broadcast", "broadcast_close");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastStopIntent);

        if (mAudioNotification != null) {
            mAudioNotification.notificationCancel();
        }
    }

    public void stopNotification() {
        if (mAudioNotification != null) {
            mAudioNotification.notificationCancel();
        }
    }
}
